/*
 * Gives typed access to the views of the fragment_levels layout. inflate builds the view tree and
 * passes it to bind, which finds twenty TextViews by resource ID and stores them, with the root
 * FrameLayout, in one holder whose fields are set once by the private constructor. bind stops at
 * the first absent ID and throws a NullPointerException naming it, so a layout edit that drops or
 * renames a view shows up on the first bind.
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

public final class FragmentLevelsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * l1 to l20 are declared in string order of their names (l1, l10 to l19, l2, l20, l3 to l9), and
   * the constructor and bind follow that same order.
   */
  @NonNull
  public final TextView l1;

  @NonNull
  public final TextView l10;

  @NonNull
  public final TextView l11;

  @NonNull
  public final TextView l12;

  @NonNull
  public final TextView l13;

  @NonNull
  public final TextView l14;

  @NonNull
  public final TextView l15;

  @NonNull
  public final TextView l16;

  @NonNull
  public final TextView l17;

  @NonNull
  public final TextView l18;

  @NonNull
  public final TextView l19;

  @NonNull
  public final TextView l2;

  @NonNull
  public final TextView l20;

  @NonNull
  public final TextView l3;

  @NonNull
  public final TextView l4;

  @NonNull
  public final TextView l5;

  @NonNull
  public final TextView l6;

  @NonNull
  public final TextView l7;

  @NonNull
  public final TextView l8;

  @NonNull
  public final TextView l9;

  /**
   * Holds the same FrameLayout as rootView, because bind casts the root itself instead of looking
   * up a child.
   */
  @NonNull
  public final FrameLayout levelsCont;

  /**
   * Arguments are positional and twenty of them share the TextView type, so swapping two would
   * compile and silently wire a view to the wrong field; keep this order matched with the call in
   * bind.
   */
  private FragmentLevelsBinding(@NonNull FrameLayout rootView, @NonNull TextView l1,
      @NonNull TextView l10, @NonNull TextView l11, @NonNull TextView l12, @NonNull TextView l13,
      @NonNull TextView l14, @NonNull TextView l15, @NonNull TextView l16, @NonNull TextView l17,
      @NonNull TextView l18, @NonNull TextView l19, @NonNull TextView l2, @NonNull TextView l20,
      @NonNull TextView l3, @NonNull TextView l4, @NonNull TextView l5, @NonNull TextView l6,
      @NonNull TextView l7, @NonNull TextView l8, @NonNull TextView l9,
      @NonNull FrameLayout levelsCont) {
    this.rootView = rootView;
    this.l1 = l1;
    this.l10 = l10;
    this.l11 = l11;
    this.l12 = l12;
    this.l13 = l13;
    this.l14 = l14;
    this.l15 = l15;
    this.l16 = l16;
    this.l17 = l17;
    this.l18 = l18;
    this.l19 = l19;
    this.l2 = l2;
    this.l20 = l20;
    this.l3 = l3;
    this.l4 = l4;
    this.l5 = l5;
    this.l6 = l6;
    this.l7 = l7;
    this.l8 = l8;
    this.l9 = l9;
    this.levelsCont = levelsCont;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLevelsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLevelsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the parent supply layout params for the root
    // without adding it. The add happens next and only on request, so attachToParent true needs a
    // non-null parent or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_levels, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if it throws, the root has already been added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentLevelsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup breaks out of this block with id still holding the ID that failed. For
    // example, if R.id.l12 is absent, l1, l10 and l11 are found, the fourth lookup breaks, and the
    // exception names l12.
    missingId: {
      id = R.id.l1;
      // findChildViewById is generic, so its result is cast to TextView at this assignment; a view
      // with this ID but another type throws ClassCastException here, not the missing-view error.
      TextView l1 = ViewBindings.findChildViewById(rootView, id);
      if (l1 == null) {
        break missingId;
      }

      id = R.id.l10;
      TextView l10 = ViewBindings.findChildViewById(rootView, id);
      if (l10 == null) {
        break missingId;
      }

      id = R.id.l11;
      TextView l11 = ViewBindings.findChildViewById(rootView, id);
      if (l11 == null) {
        break missingId;
      }

      id = R.id.l12;
      TextView l12 = ViewBindings.findChildViewById(rootView, id);
      if (l12 == null) {
        break missingId;
      }

      id = R.id.l13;
      TextView l13 = ViewBindings.findChildViewById(rootView, id);
      if (l13 == null) {
        break missingId;
      }

      id = R.id.l14;
      TextView l14 = ViewBindings.findChildViewById(rootView, id);
      if (l14 == null) {
        break missingId;
      }

      id = R.id.l15;
      TextView l15 = ViewBindings.findChildViewById(rootView, id);
      if (l15 == null) {
        break missingId;
      }

      id = R.id.l16;
      TextView l16 = ViewBindings.findChildViewById(rootView, id);
      if (l16 == null) {
        break missingId;
      }

      id = R.id.l17;
      TextView l17 = ViewBindings.findChildViewById(rootView, id);
      if (l17 == null) {
        break missingId;
      }

      id = R.id.l18;
      TextView l18 = ViewBindings.findChildViewById(rootView, id);
      if (l18 == null) {
        break missingId;
      }

      id = R.id.l19;
      TextView l19 = ViewBindings.findChildViewById(rootView, id);
      if (l19 == null) {
        break missingId;
      }

      id = R.id.l2;
      TextView l2 = ViewBindings.findChildViewById(rootView, id);
      if (l2 == null) {
        break missingId;
      }

      id = R.id.l20;
      TextView l20 = ViewBindings.findChildViewById(rootView, id);
      if (l20 == null) {
        break missingId;
      }

      id = R.id.l3;
      TextView l3 = ViewBindings.findChildViewById(rootView, id);
      if (l3 == null) {
        break missingId;
      }

      id = R.id.l4;
      TextView l4 = ViewBindings.findChildViewById(rootView, id);
      if (l4 == null) {
        break missingId;
      }

      id = R.id.l5;
      TextView l5 = ViewBindings.findChildViewById(rootView, id);
      if (l5 == null) {
        break missingId;
      }

      id = R.id.l6;
      TextView l6 = ViewBindings.findChildViewById(rootView, id);
      if (l6 == null) {
        break missingId;
      }

      id = R.id.l7;
      TextView l7 = ViewBindings.findChildViewById(rootView, id);
      if (l7 == null) {
        break missingId;
      }

      id = R.id.l8;
      TextView l8 = ViewBindings.findChildViewById(rootView, id);
      if (l8 == null) {
        break missingId;
      }

      id = R.id.l9;
      TextView l9 = ViewBindings.findChildViewById(rootView, id);
      if (l9 == null) {
        break missingId;
      }

      // If rootView is not a FrameLayout this cast throws ClassCastException, which happens only
      // after all twenty lookups have passed.
      FrameLayout levelsCont = (FrameLayout) rootView;

      return new FragmentLevelsBinding((FrameLayout) rootView, l1, l10, l11, l12, l13, l14, l15, l16,
          l17, l18, l19, l2, l20, l3, l4, l5, l6, l7, l8, l9, levelsCont);
    }
    // Only reached through a break; the full resource name makes the message point at the exact
    // entry to restore.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
