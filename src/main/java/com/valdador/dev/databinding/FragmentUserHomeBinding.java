/*
 * Gives typed access to the eleven views of the fragment_user_home layout: four buttons, six text
 * views and the root FrameLayout. Callers either inflate the layout through one of the two inflate
 * overloads, which both end in bind, or call bind on a view tree that already exists. bind looks
 * up each child by id in a fixed order and hands all of them to the private constructor, so every
 * public field of a returned object is set. The fields are final and the object keeps no other
 * state.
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

public final class FragmentUserHomeBinding implements ViewBinding {
  /**
   * The inflated or bound root; getRoot returns it, and userHomeCont holds the same object.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatButton GetUHave;

  @NonNull
  public final TextView breakTitle;

  @NonNull
  public final AppCompatButton gradient;

  @NonNull
  public final AppCompatButton levels;

  @NonNull
  public final AppCompatButton promo;

  @NonNull
  public final TextView soFar;

  @NonNull
  public final TextView soFarTitle;

  @NonNull
  public final TextView target;

  @NonNull
  public final TextView terms;

  @NonNull
  public final TextView title;

  /**
   * Not looked up by id: bind casts the root itself into this field, so it is the same view as
   * getRoot().
   */
  @NonNull
  public final FrameLayout userHomeCont;

  private FragmentUserHomeBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatButton GetUHave, @NonNull TextView breakTitle,
      @NonNull AppCompatButton gradient, @NonNull AppCompatButton levels,
      @NonNull AppCompatButton promo, @NonNull TextView soFar, @NonNull TextView soFarTitle,
      @NonNull TextView target, @NonNull TextView terms, @NonNull TextView title,
      @NonNull FrameLayout userHomeCont) {
    this.rootView = rootView;
    this.GetUHave = GetUHave;
    this.breakTitle = breakTitle;
    this.gradient = gradient;
    this.levels = levels;
    this.promo = promo;
    this.soFar = soFar;
    this.soFarTitle = soFarTitle;
    this.target = target;
    this.terms = terms;
    this.title = title;
    this.userHomeCont = userHomeCont;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a parent and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout parameters can be resolved; attaching is done
    // below instead, so that bind always receives the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_user_home, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserHomeBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id" for the error message.
    int id;
    // Views are checked in the order below and the first missing one ends the search, so if both
    // breakTitle and promo were absent the error would name breakTitle.
    missingId: {
      id = R.id.GetUHave;
      AppCompatButton GetUHave = ViewBindings.findChildViewById(rootView, id);
      if (GetUHave == null) {
        break missingId;
      }

      id = R.id.breakTitle;
      TextView breakTitle = ViewBindings.findChildViewById(rootView, id);
      if (breakTitle == null) {
        break missingId;
      }

      id = R.id.gradient;
      AppCompatButton gradient = ViewBindings.findChildViewById(rootView, id);
      if (gradient == null) {
        break missingId;
      }

      id = R.id.levels;
      AppCompatButton levels = ViewBindings.findChildViewById(rootView, id);
      if (levels == null) {
        break missingId;
      }

      id = R.id.promo;
      AppCompatButton promo = ViewBindings.findChildViewById(rootView, id);
      if (promo == null) {
        break missingId;
      }

      id = R.id.soFar;
      TextView soFar = ViewBindings.findChildViewById(rootView, id);
      if (soFar == null) {
        break missingId;
      }

      id = R.id.soFarTitle;
      TextView soFarTitle = ViewBindings.findChildViewById(rootView, id);
      if (soFarTitle == null) {
        break missingId;
      }

      id = R.id.target;
      TextView target = ViewBindings.findChildViewById(rootView, id);
      if (target == null) {
        break missingId;
      }

      id = R.id.terms;
      TextView terms = ViewBindings.findChildViewById(rootView, id);
      if (terms == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is taken as the container without a lookup; a root that is not a FrameLayout
      // fails this cast with a ClassCastException instead of the missing-view error.
      FrameLayout userHomeCont = (FrameLayout) rootView;

      return new FragmentUserHomeBinding((FrameLayout) rootView, GetUHave, breakTitle, gradient,
          levels, promo, soFar, soFarTitle, target, terms, title, userHomeCont);
    }
    // Turns the id of the first missing view into its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
