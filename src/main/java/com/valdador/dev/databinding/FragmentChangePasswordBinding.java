/*
 * Gives typed access to the views of the fragment_change_password layout: three password inputs, a
 * status text and a change button. Creating it always passes through bind, which finds each of
 * those views under the root in a fixed order. Bind throws on the first missing view, so callers
 * get either every view or an exception. The FrameLayout root is stored as rootView and as
 * changePasswordCont.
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

public final class FragmentChangePasswordBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatButton changeBtn;

  @NonNull
  public final FrameLayout changePasswordCont;

  @NonNull
  public final EditText confirmPass;

  @NonNull
  public final EditText newPass;

  @NonNull
  public final TextView passStatus;

  @NonNull
  public final EditText retype;

  private FragmentChangePasswordBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatButton changeBtn, @NonNull FrameLayout changePasswordCont,
      @NonNull EditText confirmPass, @NonNull EditText newPass, @NonNull TextView passStatus,
      @NonNull EditText retype) {
    this.rootView = rootView;
    this.changeBtn = changeBtn;
    this.changePasswordCont = changePasswordCont;
    this.confirmPass = confirmPass;
    this.newPass = newPass;
    this.passStatus = passStatus;
    this.retype = retype;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the inflated root has no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from the parent if one is given, but attaching is left to addView so the
    // view is never added twice.
    View root = inflater.inflate(R.layout.fragment_change_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChangePasswordBinding bind(@NonNull View rootView) {
    // Records the lookup in progress, which the error after the block reports.
    int id;
    missingId: {
      id = R.id.changeBtn;
      AppCompatButton changeBtn = ViewBindings.findChildViewById(rootView, id);
      if (changeBtn == null) {
        break missingId;
      }

      // Cast after the changeBtn lookup, so a missing changeBtn is reported even if the root is
      // not a FrameLayout.
      FrameLayout changePasswordCont = (FrameLayout) rootView;

      id = R.id.confirmPass;
      EditText confirmPass = ViewBindings.findChildViewById(rootView, id);
      if (confirmPass == null) {
        break missingId;
      }

      id = R.id.newPass;
      EditText newPass = ViewBindings.findChildViewById(rootView, id);
      if (newPass == null) {
        break missingId;
      }

      id = R.id.passStatus;
      TextView passStatus = ViewBindings.findChildViewById(rootView, id);
      if (passStatus == null) {
        break missingId;
      }

      id = R.id.retype;
      EditText retype = ViewBindings.findChildViewById(rootView, id);
      if (retype == null) {
        break missingId;
      }

      return new FragmentChangePasswordBinding((FrameLayout) rootView, changeBtn,
          changePasswordCont, confirmPass, newPass, passStatus, retype);
    }
    // Reached only through a break. With changeBtn, confirmPass and newPass found but passStatus
    // missing, id is R.id.passStatus and retype is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
