/*
 * Binds the no_net_view layout, which requires no child views. bind only checks the root for null
 * and wraps it, exposing the same FrameLayout through getRoot and sendViewFragCont.
 */
package com.valdador.dev.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valdador.dev.R;

public final class NoNetViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout sendViewFragCont;

  private NoNetViewBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout sendViewFragCont) {
    this.rootView = rootView;
    this.sendViewFragCont = sendViewFragCont;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoNetViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoNetViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching. The explicit addView is the only path that attaches the view,
    // and it needs a non-null parent.
    View root = inflater.inflate(R.layout.no_net_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoNetViewBinding bind(@NonNull View rootView) {
    // With no child lookups there is no resource id to report, so a null root gives a
    // NullPointerException whose message is just "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    FrameLayout sendViewFragCont = (FrameLayout) rootView;

    return new NoNetViewBinding((FrameLayout) rootView, sendViewFragCont);
  }
}
