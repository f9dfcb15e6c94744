/*
 * Binds the fragment_refferral_code layout, a FrameLayout root holding a ref_code text field, a
 * ref_status text view and a next button. The inflate overloads inflate the layout and delegate to
 * bind. bind looks each child up by id and constructs the binding only when all three are found.
 * referralCodeFragCont and rootView refer to the same root view.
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

public final class FragmentRefferralCodeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatButton nextBtn;

  @NonNull
  public final EditText refCode;

  @NonNull
  public final TextView refStatus;

  @NonNull
  public final FrameLayout referralCodeFragCont;

  private FragmentRefferralCodeBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatButton nextBtn, @NonNull EditText refCode, @NonNull TextView refStatus,
      @NonNull FrameLayout referralCodeFragCont) {
    this.rootView = rootView;
    this.nextBtn = nextBtn;
    this.refCode = refCode;
    this.refStatus = refStatus;
    this.referralCodeFragCont = referralCodeFragCont;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRefferralCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is neither attached nor given layout params generated from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRefferralCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout's own root for bind. When attachToParent is
    // true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.fragment_refferral_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRefferralCodeBinding bind(@NonNull View rootView) {
    // Leaving the block means the view with the current id is missing.
    int id;
    missingId: {
      // Each id is stored before its lookup so that the failure message can report it. The order
      // nextBtn, ref_code, ref_status decides which id is named when several are missing.
      id = R.id.nextBtn;
      AppCompatButton nextBtn = ViewBindings.findChildViewById(rootView, id);
      if (nextBtn == null) {
        break missingId;
      }

      id = R.id.ref_code;
      EditText refCode = ViewBindings.findChildViewById(rootView, id);
      if (refCode == null) {
        break missingId;
      }

      id = R.id.ref_status;
      TextView refStatus = ViewBindings.findChildViewById(rootView, id);
      if (refStatus == null) {
        break missingId;
      }

      // The container is the root itself; a root that is not a FrameLayout throws
      // ClassCastException here.
      FrameLayout referralCodeFragCont = (FrameLayout) rootView;

      return new FragmentRefferralCodeBinding((FrameLayout) rootView, nextBtn, refCode, refStatus,
          referralCodeFragCont);
    }
    // Only a break reaches this line, so id is the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
