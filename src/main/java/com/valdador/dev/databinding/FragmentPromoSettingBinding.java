/*
 * Binds the fragment_promo_setting layout: a FrameLayout root containing confirm and edit buttons
 * and two text fields, promo_amount and promo_duration. inflate produces the view tree and passes
 * its root to bind. bind looks up the four children in order, stopping at the first absent id, and
 * only then builds the binding. promoSettingCont is the same object as rootView.
 */
package com.valdador.dev.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valdador.dev.R;

public final class FragmentPromoSettingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatButton confirmBtn;

  @NonNull
  public final AppCompatButton editBtn;

  @NonNull
  public final EditText promoAmount;

  @NonNull
  public final EditText promoDuration;

  @NonNull
  public final FrameLayout promoSettingCont;

  private FragmentPromoSettingBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatButton confirmBtn, @NonNull AppCompatButton editBtn,
      @NonNull EditText promoAmount, @NonNull EditText promoDuration,
      @NonNull FrameLayout promoSettingCont) {
    this.rootView = rootView;
    this.confirmBtn = confirmBtn;
    this.editBtn = editBtn;
    this.promoAmount = promoAmount;
    this.promoDuration = promoDuration;
    this.promoSettingCont = promoSettingCont;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPromoSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPromoSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the layout root; parent serves only to
    // size the root's layout params. addView below does any attaching, and it needs parent to be
    // non-null.
    View root = inflater.inflate(R.layout.fragment_promo_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPromoSettingBinding bind(@NonNull View rootView) {
    // Leaving the block means the view with the current id is missing.
    int id;
    missingId: {
      // Lookups run confirmBtn, editBtn, promo_amount, promo_duration. With both editBtn and
      // promo_duration absent, the message names editBtn, the first one hit.
      id = R.id.confirmBtn;
      AppCompatButton confirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (confirmBtn == null) {
        break missingId;
      }

      id = R.id.editBtn;
      AppCompatButton editBtn = ViewBindings.findChildViewById(rootView, id);
      if (editBtn == null) {
        break missingId;
      }

      // The field name promoAmount is the camel-case form of the id promo_amount; promo_duration
      // maps to promoDuration the same way.
      id = R.id.promo_amount;
      EditText promoAmount = ViewBindings.findChildViewById(rootView, id);
      if (promoAmount == null) {
        break missingId;
      }

      id = R.id.promo_duration;
      EditText promoDuration = ViewBindings.findChildViewById(rootView, id);
      if (promoDuration == null) {
        break missingId;
      }

      // Here the root cast comes after every lookup, so a wrong root type surfaces as
      // ClassCastException only once all four children have been found.
      FrameLayout promoSettingCont = (FrameLayout) rootView;

      return new FragmentPromoSettingBinding((FrameLayout) rootView, confirmBtn, editBtn,
          promoAmount, promoDuration, promoSettingCont);
    }
    // getResourceName turns the numeric id left by the failed lookup into its resource name for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
