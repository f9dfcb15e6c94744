/*
 * Wraps the fragment_congratelation layout, whose only bound view is its FrameLayout root, stored
 * both as rootView and as congratulationFragCont. The inflate overloads create the tree and pass
 * the root to bind. Bind needs no child lookups, so it can fail only on a null or wrongly typed
 * root.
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

public final class FragmentCongratelationBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout congratulationFragCont;

  private FragmentCongratelationBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout congratulationFragCont) {
    this.rootView = rootView;
    this.congratulationFragCont = congratulationFragCont;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCongratelationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCongratelationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_congratelation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCongratelationBinding bind(@NonNull View rootView) {
    // With no child lookups there is no missing-id path. This check is the only explicit failure,
    // and its message names the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    FrameLayout congratulationFragCont = (FrameLayout) rootView;

    return new FragmentCongratelationBinding((FrameLayout) rootView, congratulationFragCont);
  }
}
