/*
 * Binds the fragment_promo layout: six TextViews, a buy button and the root FrameLayout, kept both
 * as rootView and as promoCont. inflate creates the tree and passes it to bind, which finds the
 * seven children by id in order and throws with the name of the first one absent.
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

public final class FragmentPromoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The capitalised field name matches the layout id that bind looks up as R.id.Balance; Duration
   * follows the same pattern.
   */
  @NonNull
  public final TextView Balance;

  @NonNull
  public final TextView Duration;

  @NonNull
  public final AppCompatButton buyBtn;

  @NonNull
  public final TextView history;

  @NonNull
  public final TextView newAcc;

  /**
   * The root view itself, assigned in bind.
   */
  @NonNull
  public final FrameLayout promoCont;

  @NonNull
  public final TextView promoSettingAmount;

  @NonNull
  public final TextView promoStatus;

  /**
   * Only bind constructs this, once every view has been found.
   */
  private FragmentPromoBinding(@NonNull FrameLayout rootView, @NonNull TextView Balance,
      @NonNull TextView Duration, @NonNull AppCompatButton buyBtn, @NonNull TextView history,
      @NonNull TextView newAcc, @NonNull FrameLayout promoCont,
      @NonNull TextView promoSettingAmount, @NonNull TextView promoStatus) {
    this.rootView = rootView;
    this.Balance = Balance;
    this.Duration = Duration;
    this.buyBtn = buyBtn;
    this.history = history;
    this.newAcc = newAcc;
    this.promoCont = promoCont;
    this.promoSettingAmount = promoSettingAmount;
    this.promoStatus = promoStatus;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPromoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is not attached and gets no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPromoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so that inflate returns the layout root; when attachToParent is true,
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.fragment_promo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPromoBinding bind(@NonNull View rootView) {
    // Holds the last id attempted; the failure path turns it into a resource name.
    int id;
    missingId: {
      id = R.id.Balance;
      TextView Balance = ViewBindings.findChildViewById(rootView, id);
      if (Balance == null) {
        break missingId;
      }

      id = R.id.Duration;
      TextView Duration = ViewBindings.findChildViewById(rootView, id);
      if (Duration == null) {
        break missingId;
      }

      id = R.id.buyBtn;
      AppCompatButton buyBtn = ViewBindings.findChildViewById(rootView, id);
      if (buyBtn == null) {
        break missingId;
      }

      id = R.id.history;
      TextView history = ViewBindings.findChildViewById(rootView, id);
      if (history == null) {
        break missingId;
      }

      // The layout id is new_acc, while the field is named newAcc.
      id = R.id.new_acc;
      TextView newAcc = ViewBindings.findChildViewById(rootView, id);
      if (newAcc == null) {
        break missingId;
      }

      // The root is cast rather than searched; it throws ClassCastException if the root is not a
      // FrameLayout.
      FrameLayout promoCont = (FrameLayout) rootView;

      id = R.id.promoSettingAmount;
      TextView promoSettingAmount = ViewBindings.findChildViewById(rootView, id);
      if (promoSettingAmount == null) {
        break missingId;
      }

      id = R.id.promoStatus;
      TextView promoStatus = ViewBindings.findChildViewById(rootView, id);
      if (promoStatus == null) {
        break missingId;
      }

      return new FragmentPromoBinding((FrameLayout) rootView, Balance, Duration, buyBtn, history,
          newAcc, promoCont, promoSettingAmount, promoStatus);
    }
    // Example: if promoStatus is absent, id equals R.id.promoStatus when the block is left, and
    // the message ends with that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
