/*
 * Binds the fragment_login layout: two EditTexts (edEmail, edPass), an AppCompatButton, two
 * TextViews and the root FrameLayout, all exposed as final fields. inflate creates the tree and
 * delegates to bind, which resolves each ID in turn and throws a NullPointerException naming the
 * first one it cannot find.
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

public final class FragmentLoginBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EditText edEmail;

  @NonNull
  public final EditText edPass;

  @NonNull
  public final AppCompatButton loginBtn;

  /**
   * The same object as rootView, not a separate child.
   */
  @NonNull
  public final FrameLayout loginFragmentContainer;

  @NonNull
  public final TextView restoreTxt;

  @NonNull
  public final TextView status;

  /**
   * Arguments are positional, and the two EditTexts and two TextViews share types, so swapped
   * arguments would compile and put views in the wrong fields.
   */
  private FragmentLoginBinding(@NonNull FrameLayout rootView, @NonNull EditText edEmail,
      @NonNull EditText edPass, @NonNull AppCompatButton loginBtn,
      @NonNull FrameLayout loginFragmentContainer, @NonNull TextView restoreTxt,
      @NonNull TextView status) {
    this.rootView = rootView;
    this.edEmail = edEmail;
    this.edPass = edPass;
    this.loginBtn = loginBtn;
    this.loginFragmentContainer = loginFragmentContainer;
    this.restoreTxt = restoreTxt;
    this.status = status;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used here only for layout params; the attach comes next and needs a non-null
    // parent when attachToParent is true, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup breaks out with id set to the failing ID. For example, a layout without
    // ed_pass passes the first lookup, fails the second, and the message names ed_pass.
    missingId: {
      id = R.id.ed_email;
      // The generic result is cast to EditText at this assignment, so a view with this ID of
      // another type throws ClassCastException here.
      EditText edEmail = ViewBindings.findChildViewById(rootView, id);
      if (edEmail == null) {
        break missingId;
      }

      id = R.id.ed_pass;
      EditText edPass = ViewBindings.findChildViewById(rootView, id);
      if (edPass == null) {
        break missingId;
      }

      id = R.id.loginBtn;
      AppCompatButton loginBtn = ViewBindings.findChildViewById(rootView, id);
      if (loginBtn == null) {
        break missingId;
      }

      // The root cast sits between lookups, so a root that is not a FrameLayout throws
      // ClassCastException before restoreTxt and status are checked.
      FrameLayout loginFragmentContainer = (FrameLayout) rootView;

      id = R.id.restoreTxt;
      TextView restoreTxt = ViewBindings.findChildViewById(rootView, id);
      if (restoreTxt == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      return new FragmentLoginBinding((FrameLayout) rootView, edEmail, edPass, loginBtn,
          loginFragmentContainer, restoreTxt, status);
    }
    // Only reached by a break; the message carries the full resource name of the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
