/*
 * Binds the fragment_open_account layout: the root FrameLayout, exposed as openAccountFragCont,
 * plus an open button and a terms TextView. inflate hands the new tree to bind, which checks both
 * children and throws with the name of whichever is missing.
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

public final class FragmentOpenAccountBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Holds the root view itself, the same object getRoot returns.
   */
  @NonNull
  public final FrameLayout openAccountFragCont;

  @NonNull
  public final AppCompatButton openBtn;

  @NonNull
  public final TextView terms;

  private FragmentOpenAccountBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout openAccountFragCont, @NonNull AppCompatButton openBtn,
      @NonNull TextView terms) {
    this.rootView = rootView;
    this.openAccountFragCont = openAccountFragCont;
    this.openBtn = openBtn;
    this.terms = terms;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOpenAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOpenAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that the layout root is what gets bound; addView attaches it
    // afterwards when requested, and parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_open_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOpenAccountBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Taken from the root by cast before id is first set; this step cannot break out, so id is
      // always assigned before the exception path reads it.
      FrameLayout openAccountFragCont = (FrameLayout) rootView;

      id = R.id.openBtn;
      AppCompatButton openBtn = ViewBindings.findChildViewById(rootView, id);
      if (openBtn == null) {
        break missingId;
      }

      id = R.id.terms;
      TextView terms = ViewBindings.findChildViewById(rootView, id);
      if (terms == null) {
        break missingId;
      }

      return new FragmentOpenAccountBinding((FrameLayout) rootView, openAccountFragCont, openBtn,
          terms);
    }
    // Example: if terms is missing from the layout, id is R.id.terms and the message names that
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
