/*
 * Binds the fragment_ad_view layout, a FrameLayout root holding one AppCompatImageView, to typed
 * fields. inflate builds the tree and passes it to bind, which casts the root and throws if the
 * showImg child is absent.
 */
package com.valdador.dev.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valdador.dev.R;

public final class FragmentAdViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout adFrame;

  @NonNull
  public final AppCompatImageView showImg;

  private FragmentAdViewBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout adFrame,
      @NonNull AppCompatImageView showImg) {
    this.rootView = rootView;
    this.adFrame = adFrame;
    this.showImg = showImg;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAdViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAdViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params that suit parent.
    // Callers passing attachToParent true need a non-null parent.
    View root = inflater.inflate(R.layout.fragment_ad_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAdViewBinding bind(@NonNull View rootView) {
    // adFrame and the root are the same object. A root of another type throws ClassCastException
    // here, before the lookup.
    FrameLayout adFrame = (FrameLayout) rootView;

    int id = R.id.showImg;
    AppCompatImageView showImg = ViewBindings.findChildViewById(rootView, id);
    if (showImg == null) {
      // With only one required child, the error is raised inline and names the resource id of
      // showImg.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new FragmentAdViewBinding((FrameLayout) rootView, adFrame, showImg);
  }
}
