/*
 * Binds the fragment_register layout, a FrameLayout root with one required text view,
 * text_dashboard. inflate creates the views and passes the root to bind, which checks that
 * text_dashboard exists before building the binding. RegisterFragCont and rootView are the same
 * root view.
 */
package com.valdador.dev.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valdador.dev.R;

public final class FragmentRegisterBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout RegisterFragCont;

  @NonNull
  public final TextView textDashboard;

  private FragmentRegisterBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout RegisterFragCont, @NonNull TextView textDashboard) {
    this.rootView = rootView;
    this.RegisterFragCont = RegisterFragCont;
    this.textDashboard = textDashboard;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false so bind receives the layout root. addView below needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRegisterBinding bind(@NonNull View rootView) {
    // Leaving the block means the view with the current id is missing.
    int id;
    missingId: {
      // The cast runs before id is ever assigned; the only break comes after id gets
      // text_dashboard, so the name lookup after the block always has an id. A non-FrameLayout
      // root throws ClassCastException here.
      FrameLayout RegisterFragCont = (FrameLayout) rootView;

      id = R.id.text_dashboard;
      TextView textDashboard = ViewBindings.findChildViewById(rootView, id);
      if (textDashboard == null) {
        break missingId;
      }

      return new FragmentRegisterBinding((FrameLayout) rootView, RegisterFragCont, textDashboard);
    }
    // With a single lookup, any exception thrown here always names text_dashboard.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
