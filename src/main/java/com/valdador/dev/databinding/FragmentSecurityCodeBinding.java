/*
 * Ties the fragment_security_code layout to typed fields: a status text, a counter, a button, the
 * code input and the root container. Both inflate methods build the view tree and pass its root to
 * bind. bind looks up each required child in a fixed order and either returns a binding holding
 * them all or throws, naming the first missing id.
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

/**
 * Holds the views of the fragment_security_code layout.
 */
public final class FragmentSecurityCodeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView SecCodeStatus;

  /**
   * The same object as the root view, because the layout's top FrameLayout carries this id.
   */
  @NonNull
  public final FrameLayout SecurityCodeFragCont;

  @NonNull
  public final TextView counter;

  @NonNull
  public final AppCompatButton enterBtn;

  @NonNull
  public final EditText secCode;

  private FragmentSecurityCodeBinding(@NonNull FrameLayout rootView, @NonNull TextView SecCodeStatus, @NonNull FrameLayout SecurityCodeFragCont, @NonNull TextView counter, @NonNull AppCompatButton enterBtn, @NonNull EditText secCode) {
    this.rootView = rootView;
    this.SecCodeStatus = SecCodeStatus;
    this.SecurityCodeFragCont = SecurityCodeFragCont;
    this.counter = counter;
    this.enterBtn = enterBtn;
    this.secCode = secCode;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSecurityCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSecurityCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached, and the root is added by hand afterwards, so bind gets the
    // layout's own root. A null parent works only when attachToParent is false.
    View root = inflater.inflate(R.layout.fragment_security_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSecurityCodeBinding bind(@NonNull View rootView) {
    int id;
    // The order of lookups is SecCodeStatus, counter, enterBtn, secCode, and a break leaves id at
    // the failing one. For example, with counter and secCode both missing, the message names
    // counter.
    missingId: {
      id = R.id.SecCodeStatus;
      TextView SecCodeStatus = ViewBindings.findChildViewById(rootView, id);
      if (SecCodeStatus == null) {
        break missingId;
      }

      // Taken from the root by cast, not looked up, because findChildViewById searches below the
      // root and would not match the root's own id.
      FrameLayout SecurityCodeFragCont = (FrameLayout) rootView;

      id = R.id.counter;
      TextView counter = ViewBindings.findChildViewById(rootView, id);
      if (counter == null) {
        break missingId;
      }

      id = R.id.enterBtn;
      AppCompatButton enterBtn = ViewBindings.findChildViewById(rootView, id);
      if (enterBtn == null) {
        break missingId;
      }

      id = R.id.secCode;
      EditText secCode = ViewBindings.findChildViewById(rootView, id);
      if (secCode == null) {
        break missingId;
      }

      return new FragmentSecurityCodeBinding((FrameLayout) rootView, SecCodeStatus, SecurityCodeFragCont, counter, enterBtn, secCode);
    }
    // Reached only through a break, so id is always a real view id here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
