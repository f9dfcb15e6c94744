/*
 * Binds the fragment_promo_history layout, a FrameLayout root with two text views and the
 * userPromoList RecyclerView, exposing each as a typed field. inflate creates the views from the
 * layout and hands the root to bind. bind fetches each required child by id and constructs the
 * binding only when all are present, otherwise it throws naming the first missing id.
 * promoHistCont is the root itself, so it and rootView alias one view.
 */
package com.valdador.dev.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valdador.dev.R;

public final class FragmentPromoHistoryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView history;

  @NonNull
  public final TextView newAcc;

  @NonNull
  public final FrameLayout promoHistCont;

  @NonNull
  public final RecyclerView userPromoList;

  private FragmentPromoHistoryBinding(@NonNull FrameLayout rootView, @NonNull TextView history,
      @NonNull TextView newAcc, @NonNull FrameLayout promoHistCont,
      @NonNull RecyclerView userPromoList) {
    this.rootView = rootView;
    this.history = history;
    this.newAcc = newAcc;
    this.promoHistCont = promoHistCont;
    this.userPromoList = userPromoList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPromoHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPromoHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root, which bind requires; any attaching
    // is done below with addView.
    View root = inflater.inflate(R.layout.fragment_promo_history, parent, false);
    if (attachToParent) {
      // A null parent together with attachToParent true fails here with a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPromoHistoryBinding bind(@NonNull View rootView) {
    // Leaving the block means the view with the current id is missing.
    int id;
    missingId: {
      // id is updated before each lookup so that the throw after the block reports exactly the
      // view that was not found.
      id = R.id.history;
      TextView history = ViewBindings.findChildViewById(rootView, id);
      if (history == null) {
        break missingId;
      }

      id = R.id.new_acc;
      TextView newAcc = ViewBindings.findChildViewById(rootView, id);
      if (newAcc == null) {
        break missingId;
      }

      // The root is cast rather than looked up. A non-FrameLayout root ends in ClassCastException,
      // not the missing-view exception.
      FrameLayout promoHistCont = (FrameLayout) rootView;

      id = R.id.userPromoList;
      RecyclerView userPromoList = ViewBindings.findChildViewById(rootView, id);
      if (userPromoList == null) {
        break missingId;
      }

      return new FragmentPromoHistoryBinding((FrameLayout) rootView, history, newAcc, promoHistCont,
          userPromoList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
