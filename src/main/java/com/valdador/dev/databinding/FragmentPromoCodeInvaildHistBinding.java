/*
 * Binds the fragment_promo_code_invaild_hist layout, a FrameLayout root holding the same search
 * field, search button and four text views as the valid-history screen, but with an invalidList
 * RecyclerView in place of a valid one. Callers use inflate, which creates the views and delegates
 * to bind. bind looks up each child by id in a fixed order and fails on the first one that is
 * absent. The promoCodeInvalidHistCont field and rootView are the same object, taken from the root
 * rather than searched for.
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

public final class FragmentPromoCodeInvaildHistBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView history;

  @NonNull
  public final TextView invalid;

  @NonNull
  public final RecyclerView invalidList;

  @NonNull
  public final TextView newAcc;

  @NonNull
  public final FrameLayout promoCodeInvalidHistCont;

  @NonNull
  public final AppCompatButton searchBtn;

  @NonNull
  public final EditText searchField;

  @NonNull
  public final TextView valid;

  /**
   * Only stores references. bind is the sole caller and has already confirmed that every view is
   * non-null.
   */
  private FragmentPromoCodeInvaildHistBinding(@NonNull FrameLayout rootView,
      @NonNull TextView history, @NonNull TextView invalid, @NonNull RecyclerView invalidList,
      @NonNull TextView newAcc, @NonNull FrameLayout promoCodeInvalidHistCont,
      @NonNull AppCompatButton searchBtn, @NonNull EditText searchField, @NonNull TextView valid) {
    this.rootView = rootView;
    this.history = history;
    this.invalid = invalid;
    this.invalidList = invalidList;
    this.newAcc = newAcc;
    this.promoCodeInvalidHistCont = promoCodeInvalidHistCont;
    this.searchBtn = searchBtn;
    this.searchField = searchField;
    this.valid = valid;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPromoCodeInvaildHistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPromoCodeInvaildHistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself, so it returns the layout root rather than
    // parent. Attaching, when asked for, is done with addView below.
    View root = inflater.inflate(R.layout.fragment_promo_code_invaild_hist, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true; a null one makes this line throw a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPromoCodeInvaildHistBinding bind(@NonNull View rootView) {
    // Leaving the block means the view with the current id is missing.
    int id;
    missingId: {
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

      // The lookup order matters only for reporting: if invalidList and valid are both absent, the
      // exception names invalidList because it is checked first.
      id = R.id.invalidList;
      RecyclerView invalidList = ViewBindings.findChildViewById(rootView, id);
      if (invalidList == null) {
        break missingId;
      }

      id = R.id.new_acc;
      TextView newAcc = ViewBindings.findChildViewById(rootView, id);
      if (newAcc == null) {
        break missingId;
      }

      // No id is assigned for the container because it is the root view. A root of another type
      // throws ClassCastException here instead.
      FrameLayout promoCodeInvalidHistCont = (FrameLayout) rootView;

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

      return new FragmentPromoCodeInvaildHistBinding((FrameLayout) rootView, history, invalid,
          invalidList, newAcc, promoCodeInvalidHistCont, searchBtn, searchField, valid);
    }
    // This is reached only through a break, so id still holds the failed lookup; getResourceName
    // turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
