/*
 * Gives typed access to the views of the first and last name layout: the two EditText inputs,
 * nameStatus and nextBtn. Both inflate overloads end in bind. It resolves each required child by
 * ID, throws on the first one that is absent, and only then runs the private constructor. The
 * FrameLayout root is kept both as rootView behind getRoot and as firstLastNameFragCont, so both
 * refer to one object.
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

public final class FragmentFirstLastNameBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EditText first;

  @NonNull
  public final FrameLayout firstLastNameFragCont;

  @NonNull
  public final EditText last;

  @NonNull
  public final TextView nameStatus;

  @NonNull
  public final AppCompatButton nextBtn;

  private FragmentFirstLastNameBinding(@NonNull FrameLayout rootView, @NonNull EditText first,
      @NonNull FrameLayout firstLastNameFragCont, @NonNull EditText last,
      @NonNull TextView nameStatus, @NonNull AppCompatButton nextBtn) {
    this.rootView = rootView;
    this.first = first;
    this.firstLastNameFragCont = firstLastNameFragCont;
    this.last = last;
    this.nameStatus = nameStatus;
    this.nextBtn = nextBtn;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFirstLastNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFirstLastNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only to build layout params and never attaches the root; attaching
    // is done below. When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_first_last_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFirstLastNameBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      // Checks run in this order, so if both last and nextBtn are absent, the exception names
      // last.
      id = R.id.first;
      EditText first = ViewBindings.findChildViewById(rootView, id);
      if (first == null) {
        break missingId;
      }

      // This line is reached only after first is found. A root that is not a FrameLayout fails
      // here with ClassCastException before the remaining IDs are checked.
      FrameLayout firstLastNameFragCont = (FrameLayout) rootView;

      id = R.id.last;
      EditText last = ViewBindings.findChildViewById(rootView, id);
      if (last == null) {
        break missingId;
      }

      id = R.id.nameStatus;
      TextView nameStatus = ViewBindings.findChildViewById(rootView, id);
      if (nameStatus == null) {
        break missingId;
      }

      id = R.id.nextBtn;
      AppCompatButton nextBtn = ViewBindings.findChildViewById(rootView, id);
      if (nextBtn == null) {
        break missingId;
      }

      return new FragmentFirstLastNameBinding((FrameLayout) rootView, first, firstLastNameFragCont,
          last, nameStatus, nextBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
