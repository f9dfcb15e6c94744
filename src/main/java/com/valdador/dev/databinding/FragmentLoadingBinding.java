/*
 * Exposes the fragment_loading layout as a data-binding object whose one view field,
 * loadingFragCont, is a FrameLayout. The class is abstract and never constructed here: each
 * inflate and bind overload ends in a static ViewDataBinding helper keyed by
 * R.layout.fragment_loading, and the overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.valdador.dev.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valdador.dev.R;

public abstract class FragmentLoadingBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout loadingFragCont;

  /**
   * _localFieldCount and the component go straight to ViewDataBinding; this constructor only
   * records the container view.
   */
  protected FragmentLoadingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout loadingFragCont) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadingFragCont = loadingFragCont;
  }

  @NonNull
  public static FragmentLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentLoadingBinding>inflateInternal(inflater, R.layout.fragment_loading, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the root comes back detached, just as with the one-argument
    // inflate.
    return ViewDataBinding.<FragmentLoadingBinding>inflateInternal(inflater, R.layout.fragment_loading, null, false, component);
  }

  public static FragmentLoadingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLoadingBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout ID tells the helper which binding to produce, and the result is cast to this
    // type.
    return (FragmentLoadingBinding)bind(component, view, R.layout.fragment_loading);
  }
}
