/*
 * Wraps the inflated fragment_promo_code_hist layout, whose root is a FrameLayout, and holds a
 * typed reference to each required view in it: four text views, a search field with its button,
 * and a RecyclerView. Both inflate overloads build the view tree and pass its root to bind. bind
 * resolves every child by id before calling the private constructor, so a returned binding never
 * holds a null view. The root is kept twice, as rootView and as promoCodeHistCont, and both point
 * at the same object.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valdador.dev.R;

public final class FragmentPromoCodeHistBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView history;

  @NonNull
  public final TextView invalid;

  @NonNull
  public final TextView newAcc;

  @NonNull
  public final FrameLayout promoCodeHistCont;

  @NonNull
  public final AppCompatButton searchBtn;

  @NonNull
  public final EditText searchField;

  @NonNull
  public final TextView valid;

  @NonNull
  public final RecyclerView validList;

  private FragmentPromoCodeHistBinding(@NonNull FrameLayout rootView, @NonNull TextView history,
      @NonNull TextView invalid, @NonNull TextView newAcc, @NonNull FrameLayout promoCodeHistCont,
      @NonNull AppCompatButton searchBtn, @NonNull EditText searchField, @NonNull TextView valid,
      @NonNull RecyclerView validList) {
    this.rootView = rootView;
    this.history = history;
    this.invalid = invalid;
    this.newAcc = newAcc;
    this.promoCodeHistCont = promoCodeHistCont;
    this.searchBtn = searchBtn;
    this.searchField = searchField;
    this.valid = valid;
    this.validList = validList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPromoCodeHistBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent from which to build layout params, so the
    // root's XML layout attributes are not turned into params here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPromoCodeHistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so this returns the layout's own root, which is what bind
    // needs. parent only shapes the root's layout params, and attaching happens separately below.
    View root = inflater.inflate(R.layout.fragment_promo_code_hist, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true; otherwise this throws a
      // NullPointerException before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPromoCodeHistBinding bind(@NonNull View rootView) {
    // Leaving the block means the view with the current id is missing.
    int id;
    missingId: {
      // Setting id before each lookup lets the code after the block name the view that failed.
      // Because the lookups run in this order, if both history and valid are missing the message
      // names history.
      id = R.id.history;
      TextView history = ViewBindings.findChildViewById(rootView, id);
      if (history == null) {
        break missingId;
      }

      id = R.id.invalid;
      TextView invalid = ViewBindings.findChildViewById(rootView, id);
      if (invalid == null) {
        break missingId;
      }

      id = R.id.new_acc;
      TextView newAcc = ViewBindings.findChildViewById(rootView, id);
      if (newAcc == null) {
        break missingId;
      }

      // The container is the root itself, not a child lookup. If the layout root is not a
      // FrameLayout, this cast throws ClassCastException rather than the missing-view error.
      FrameLayout promoCodeHistCont = (FrameLayout) rootView;

      id = R.id.searchBtn;
      AppCompatButton searchBtn = ViewBindings.findChildViewById(rootView, id);
      if (searchBtn == null) {
        break missingId;
      }

      id = R.id.searchField;
      EditText searchField = ViewBindings.findChildViewById(rootView, id);
      if (searchField == null) {
        break missingId;
      }

      id = R.id.valid;
      TextView valid = ViewBindings.findChildViewById(rootView, id);
      if (valid == null) {
        break missingId;
      }

      id = R.id.validList;
      RecyclerView validList = ViewBindings.findChildViewById(rootView, id);
      if (validList == null) {
        break missingId;
      }

      return new FragmentPromoCodeHistBinding((FrameLayout) rootView, history, invalid, newAcc,
          promoCodeHistCont, searchBtn, searchField, valid, validList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
