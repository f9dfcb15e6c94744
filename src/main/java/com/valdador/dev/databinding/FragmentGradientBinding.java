/*
 * Gives typed access to the ten TextViews d1 to d10 of the gradient layout. Both inflate overloads
 * end in bind. It looks the ten IDs up one by one and builds the binding only if every one is
 * found; otherwise it throws, naming the first absent ID. The root FrameLayout serves as both
 * rootView and gradientCont, so getRoot and gradientCont return the same object.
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

public final class FragmentGradientBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView d1;

  @NonNull
  public final TextView d10;

  @NonNull
  public final TextView d2;

  @NonNull
  public final TextView d3;

  @NonNull
  public final TextView d4;

  @NonNull
  public final TextView d5;

  @NonNull
  public final TextView d6;

  @NonNull
  public final TextView d7;

  @NonNull
  public final TextView d8;

  @NonNull
  public final TextView d9;

  @NonNull
  public final FrameLayout gradientCont;

  /**
   * Arguments are positional and run d1, d10, d2 through d9, matching the call in bind. All share
   * the type TextView, so reordering them would wire fields to the wrong views with no error.
   */
  private FragmentGradientBinding(@NonNull FrameLayout rootView, @NonNull TextView d1,
      @NonNull TextView d10, @NonNull TextView d2, @NonNull TextView d3, @NonNull TextView d4,
      @NonNull TextView d5, @NonNull TextView d6, @NonNull TextView d7, @NonNull TextView d8,
      @NonNull TextView d9, @NonNull FrameLayout gradientCont) {
    this.rootView = rootView;
    this.d1 = d1;
    this.d10 = d10;
    this.d2 = d2;
    this.d3 = d3;
    this.d4 = d4;
    this.d5 = d5;
    this.d6 = d6;
    this.d7 = d7;
    this.d8 = d8;
    this.d9 = d9;
    this.gradientCont = gradientCont;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGradientBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGradientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params to the inflater, and attaching happens below. A true
    // attachToParent with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_gradient, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGradientBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      // IDs are checked in string order, so d10 comes before d2. If d2 and d10 are both missing,
      // the message names d10.
      id = R.id.d1;
      TextView d1 = ViewBindings.findChildViewById(rootView, id);
      if (d1 == null) {
        break missingId;
      }

      id = R.id.d10;
      TextView d10 = ViewBindings.findChildViewById(rootView, id);
      if (d10 == null) {
        break missingId;
      }

      id = R.id.d2;
      TextView d2 = ViewBindings.findChildViewById(rootView, id);
      if (d2 == null) {
        break missingId;
      }

      id = R.id.d3;
      TextView d3 = ViewBindings.findChildViewById(rootView, id);
      if (d3 == null) {
        break missingId;
      }

      id = R.id.d4;
      TextView d4 = ViewBindings.findChildViewById(rootView, id);
      if (d4 == null) {
        break missingId;
      }

      id = R.id.d5;
      TextView d5 = ViewBindings.findChildViewById(rootView, id);
      if (d5 == null) {
        break missingId;
      }

      id = R.id.d6;
      TextView d6 = ViewBindings.findChildViewById(rootView, id);
      if (d6 == null) {
        break missingId;
      }

      id = R.id.d7;
      TextView d7 = ViewBindings.findChildViewById(rootView, id);
      if (d7 == null) {
        break missingId;
      }

      id = R.id.d8;
      TextView d8 = ViewBindings.findChildViewById(rootView, id);
      if (d8 == null) {
        break missingId;
      }

      id = R.id.d9;
      TextView d9 = ViewBindings.findChildViewById(rootView, id);
      if (d9 == null) {
        break missingId;
      }

      // Unlike the other bindings' early cast, this one comes after all ten IDs are found. A
      // missing child is therefore reported before a root that is not a FrameLayout causes
      // ClassCastException.
      FrameLayout gradientCont = (FrameLayout) rootView;

      return new FragmentGradientBinding((FrameLayout) rootView, d1, d10, d2, d3, d4, d5, d6, d7,
          d8, d9, gradientCont);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
