/*
 * Gives typed access to the views of the gender layout: the female and male text views,
 * genderStatus and nextBtn. Either inflate overload leads to bind. It looks each child up by ID in
 * a fixed order and builds the binding only when all are found; otherwise it throws, naming the
 * first missing ID. genderFragCont is the root FrameLayout itself, the same object getRoot
 * returns.
 */
package com.valdador.dev.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valdador.dev.R;

public final class FragmentGenderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView female;

  @NonNull
  public final FrameLayout genderFragCont;

  @NonNull
  public final TextView genderStatus;

  @NonNull
  public final TextView male;

  @NonNull
  public final AppCompatButton nextBtn;

  private FragmentGenderBinding(@NonNull FrameLayout rootView, @NonNull TextView female,
      @NonNull FrameLayout genderFragCont, @NonNull TextView genderStatus, @NonNull TextView male,
      @NonNull AppCompatButton nextBtn) {
    this.rootView = rootView;
    this.female = female;
    this.genderFragCont = genderFragCont;
    this.genderStatus = genderStatus;
    this.male = male;
    this.nextBtn = nextBtn;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGenderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container, and it comes back detached
    // from any view tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGenderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_gender, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGenderBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.female;
      TextView female = ViewBindings.findChildViewById(rootView, id);
      if (female == null) {
        break missingId;
      }

      // Taken from the root by cast, not by lookup. If female is present but the root is not a
      // FrameLayout, a ClassCastException is thrown here instead of a missing-view error.
      FrameLayout genderFragCont = (FrameLayout) rootView;

      // If genderStatus and nextBtn are both absent, bind stops at genderStatus, so the message
      // names only that ID.
      id = R.id.genderStatus;
      TextView genderStatus = ViewBindings.findChildViewById(rootView, id);
      if (genderStatus == null) {
        break missingId;
      }

      id = R.id.male;
      TextView male = ViewBindings.findChildViewById(rootView, id);
      if (male == null) {
        break missingId;
      }

      id = R.id.nextBtn;
      AppCompatButton nextBtn = ViewBindings.findChildViewById(rootView, id);
      if (nextBtn == null) {
        break missingId;
      }

      return new FragmentGenderBinding((FrameLayout) rootView, female, genderFragCont, genderStatus,
          male, nextBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
