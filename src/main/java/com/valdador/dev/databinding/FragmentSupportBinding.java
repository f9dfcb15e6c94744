/*
 * Ties the fragment_support layout to typed fields: email, title and body inputs, a send button
 * and the root container. The inflate methods build the view tree and pass its root to bind. bind
 * finds each child in a fixed order and either returns the binding or throws, naming the first
 * missing id.
 */
package com.valdador.dev.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valdador.dev.R;

/**
 * Holds the views of the fragment_support layout.
 */
public final class FragmentSupportBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EditText body;

  @NonNull
  public final EditText email;

  @NonNull
  public final AppCompatButton sendBtn;

  @NonNull
  public final FrameLayout supportFragCont;

  @NonNull
  public final EditText title;

  /**
   * Reached only through bind once every view is found, so every field is non-null.
   */
  private FragmentSupportBinding(@NonNull FrameLayout rootView, @NonNull EditText body, @NonNull EditText email, @NonNull AppCompatButton sendBtn, @NonNull FrameLayout supportFragCont, @NonNull EditText title) {
    this.rootView = rootView;
    this.body = body;
    this.email = email;
    this.sendBtn = sendBtn;
    this.supportFragCont = supportFragCont;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSupportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSupportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, and attaching is done by hand afterwards. attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_support, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSupportBinding bind(@NonNull View rootView) {
    int id;
    // The order of lookups is body, email, sendBtn, title. For example, with email and title both
    // missing, the search stops at email and only email is named.
    missingId: {
      id = R.id.body;
      EditText body = ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      id = R.id.email;
      EditText email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.sendBtn;
      AppCompatButton sendBtn = ViewBindings.findChildViewById(rootView, id);
      if (sendBtn == null) {
        break missingId;
      }

      // The root FrameLayout itself, which carries this id. It is cast rather than searched for,
      // because the child lookup does not match the root.
      FrameLayout supportFragCont = (FrameLayout) rootView;

      id = R.id.title;
      EditText title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a FrameLayout.
      return new FragmentSupportBinding((FrameLayout) rootView, body, email, sendBtn, supportFragCont, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
