/*
 * Gives typed access to the views of the fragment_birthdate layout: a status text, day, month and
 * year inputs, and a next button. Either inflate overload builds the tree and calls bind. Bind
 * requires each of those views under the root and otherwise throws, so a returned binding never
 * holds a null child. The FrameLayout root is kept as rootView and again as birthdateFragCont.
 */
package com.valdador.dev.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valdador.dev.R;

public final class FragmentBirthdateBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout birthdateFragCont;

  @NonNull
  public final TextView birthdateStatus;

  @NonNull
  public final EditText day;

  @NonNull
  public final EditText month;

  @NonNull
  public final AppCompatButton nextBtn;

  @NonNull
  public final EditText year;

  private FragmentBirthdateBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout birthdateFragCont, @NonNull TextView birthdateStatus,
      @NonNull EditText day, @NonNull EditText month, @NonNull AppCompatButton nextBtn,
      @NonNull EditText year) {
    this.rootView = rootView;
    this.birthdateFragCont = birthdateFragCont;
    this.birthdateStatus = birthdateStatus;
    this.day = day;
    this.month = month;
    this.nextBtn = nextBtn;
    this.year = year;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBirthdateBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the result is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBirthdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the inflater from attaching, so the explicit addView is the only place where the
    // root joins the parent.
    View root = inflater.inflate(R.layout.fragment_birthdate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBirthdateBinding bind(@NonNull View rootView) {
    // Assigned before each findChildViewById call; a break leaves it pointing at the missing view.
    int id;
    missingId: {
      // Taken straight from the root without a lookup, so it cannot be missing. A root of another
      // type throws ClassCastException here.
      FrameLayout birthdateFragCont = (FrameLayout) rootView;

      id = R.id.birthdateStatus;
      TextView birthdateStatus = ViewBindings.findChildViewById(rootView, id);
      if (birthdateStatus == null) {
        break missingId;
      }

      id = R.id.day;
      EditText day = ViewBindings.findChildViewById(rootView, id);
      if (day == null) {
        break missingId;
      }

      id = R.id.month;
      EditText month = ViewBindings.findChildViewById(rootView, id);
      if (month == null) {
        break missingId;
      }

      id = R.id.nextBtn;
      AppCompatButton nextBtn = ViewBindings.findChildViewById(rootView, id);
      if (nextBtn == null) {
        break missingId;
      }

      id = R.id.year;
      EditText year = ViewBindings.findChildViewById(rootView, id);
      if (year == null) {
        break missingId;
      }

      return new FragmentBirthdateBinding((FrameLayout) rootView, birthdateFragCont, birthdateStatus,
          day, month, nextBtn, year);
    }
    // If, for example, day and month exist but nextBtn does not, id is R.id.nextBtn and year is
    // never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
