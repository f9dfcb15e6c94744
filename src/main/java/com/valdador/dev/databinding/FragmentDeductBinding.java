/*
 * Gives typed access to the views of the fragment_deduct layout: an amount input, an email input,
 * a request button, a status text and two more texts, history and newAcc. Both inflate overloads
 * route through bind, which requires all six children under the root and throws on the first
 * absent one. A returned binding therefore holds no null child. The FrameLayout root is stored as
 * rootView and as deductCont.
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

public final class FragmentDeductBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout deductCont;

  @NonNull
  public final AppCompatButton deductRequestBtn;

  @NonNull
  public final TextView deductStatus;

  @NonNull
  public final EditText edAmount;

  @NonNull
  public final TextView history;

  @NonNull
  public final TextView newAcc;

  @NonNull
  public final EditText userEmail;

  private FragmentDeductBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout deductCont,
      @NonNull AppCompatButton deductRequestBtn, @NonNull TextView deductStatus,
      @NonNull EditText edAmount, @NonNull TextView history, @NonNull TextView newAcc,
      @NonNull EditText userEmail) {
    this.rootView = rootView;
    this.deductCont = deductCont;
    this.deductRequestBtn = deductRequestBtn;
    this.deductStatus = deductStatus;
    this.edAmount = edAmount;
    this.history = history;
    this.newAcc = newAcc;
    this.userEmail = userEmail;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeductBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached view with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends its layout params to the root here, and the single attach happens through
    // addView below.
    View root = inflater.inflate(R.layout.fragment_deduct, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeductBinding bind(@NonNull View rootView) {
    // Always holds the last id looked up, so the error after the block names the view that broke
    // the chain.
    int id;
    missingId: {
      // The root is cast before any child is searched, so a root of the wrong type throws
      // ClassCastException first.
      FrameLayout deductCont = (FrameLayout) rootView;

      id = R.id.deductRequestBtn;
      AppCompatButton deductRequestBtn = ViewBindings.findChildViewById(rootView, id);
      if (deductRequestBtn == null) {
        break missingId;
      }

      id = R.id.deductStatus;
      TextView deductStatus = ViewBindings.findChildViewById(rootView, id);
      if (deductStatus == null) {
        break missingId;
      }

      id = R.id.edAmount;
      EditText edAmount = ViewBindings.findChildViewById(rootView, id);
      if (edAmount == null) {
        break missingId;
      }

      id = R.id.history;
      TextView history = ViewBindings.findChildViewById(rootView, id);
      if (history == null) {
        break missingId;
      }

      // The layout id is new_acc while the field is newAcc; a missing view is reported under the
      // id name.
      id = R.id.new_acc;
      TextView newAcc = ViewBindings.findChildViewById(rootView, id);
      if (newAcc == null) {
        break missingId;
      }

      id = R.id.userEmail;
      EditText userEmail = ViewBindings.findChildViewById(rootView, id);
      if (userEmail == null) {
        break missingId;
      }

      return new FragmentDeductBinding((FrameLayout) rootView, deductCont, deductRequestBtn,
          deductStatus, edAmount, history, newAcc, userEmail);
    }
    // For example, if every view up to history exists but new_acc does not, the message ends with
    // id/new_acc and userEmail is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
