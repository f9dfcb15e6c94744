/*
 * Ties the fragment_set_pass layout to typed fields: two password inputs, a next button, a status
 * text and the root container. The inflate methods build the tree and pass its root to bind. bind
 * finds each child in a fixed order and either returns the binding or throws, naming the first id
 * it could not find.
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
 * Holds the views of the fragment_set_pass layout.
 */
public final class FragmentSetPassBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EditText edRepass;

  @NonNull
  public final EditText newPass;

  @NonNull
  public final AppCompatButton nextBtn;

  @NonNull
  public final TextView passStatus;

  @NonNull
  public final FrameLayout setPassFragCont;

  /**
   * Reached only through bind once every view is found, so every field is non-null.
   */
  private FragmentSetPassBinding(@NonNull FrameLayout rootView, @NonNull EditText edRepass, @NonNull EditText newPass, @NonNull AppCompatButton nextBtn, @NonNull TextView passStatus, @NonNull FrameLayout setPassFragCont) {
    this.rootView = rootView;
    this.edRepass = edRepass;
    this.newPass = newPass;
    this.nextBtn = nextBtn;
    this.passStatus = passStatus;
    this.setPassFragCont = setPassFragCont;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSetPassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSetPassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, and attaching is done by hand afterwards. attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_set_pass, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSetPassBinding bind(@NonNull View rootView) {
    int id;
    // The order of lookups is edRepass, newPass, nextBtn, passStatus. If only passStatus is
    // missing, the first three are found, id is left at passStatus, and the exception names it.
    missingId: {
      id = R.id.edRepass;
      EditText edRepass = ViewBindings.findChildViewById(rootView, id);
      if (edRepass == null) {
        break missingId;
      }

      id = R.id.newPass;
      EditText newPass = ViewBindings.findChildViewById(rootView, id);
      if (newPass == null) {
        break missingId;
      }

      id = R.id.nextBtn;
      AppCompatButton nextBtn = ViewBindings.findChildViewById(rootView, id);
      if (nextBtn == null) {
        break missingId;
      }

      id = R.id.passStatus;
      TextView passStatus = ViewBindings.findChildViewById(rootView, id);
      if (passStatus == null) {
        break missingId;
      }

      // Same object as the root, whose FrameLayout carries this id. It is cast rather than
      // searched for, because the child lookup does not match the root itself.
      FrameLayout setPassFragCont = (FrameLayout) rootView;

      // Throws ClassCastException if the layout's root is not a FrameLayout.
      return new FragmentSetPassBinding((FrameLayout) rootView, edRepass, newPass, nextBtn, passStatus, setPassFragCont);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
