/*
 * Binds the fragment_promo_code layout: a send button, an EditText, three TextViews and the root
 * FrameLayout, which is also exposed as promoCodeCont. inflate passes the new tree to bind. bind
 * resolves the five children in order and throws with the name of the first one missing, so every
 * field of a returned binding is non-null.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valdador.dev.R;

public final class FragmentPromoCodeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Capitalised to match its layout id, SendRequestBtn.
   */
  @NonNull
  public final AppCompatButton SendRequestBtn;

  @NonNull
  public final TextView history;

  @NonNull
  public final TextView newAcc;

  @NonNull
  public final EditText promoCode;

  /**
   * Same object as rootView.
   */
  @NonNull
  public final FrameLayout promoCodeCont;

  @NonNull
  public final TextView promoStatus;

  /**
   * Called only from bind, after all lookups have passed.
   */
  private FragmentPromoCodeBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatButton SendRequestBtn, @NonNull TextView history, @NonNull TextView newAcc,
      @NonNull EditText promoCode, @NonNull FrameLayout promoCodeCont,
      @NonNull TextView promoStatus) {
    this.rootView = rootView;
    this.SendRequestBtn = SendRequestBtn;
    this.history = history;
    this.newAcc = newAcc;
    this.promoCode = promoCode;
    this.promoCodeCont = promoCodeCont;
    this.promoStatus = promoStatus;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPromoCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPromoCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so that the layout root is returned and bound; attaching through addView
    // then needs parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_promo_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPromoCodeBinding bind(@NonNull View rootView) {
    // Records the id under lookup for the error message.
    int id;
    missingId: {
      id = R.id.SendRequestBtn;
      AppCompatButton SendRequestBtn = ViewBindings.findChildViewById(rootView, id);
      if (SendRequestBtn == null) {
        break missingId;
      }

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

      id = R.id.promoCode;
      EditText promoCode = ViewBindings.findChildViewById(rootView, id);
      if (promoCode == null) {
        break missingId;
      }

      // The root is cast rather than searched; a root that is not a FrameLayout throws
      // ClassCastException.
      FrameLayout promoCodeCont = (FrameLayout) rootView;

      id = R.id.promoStatus;
      TextView promoStatus = ViewBindings.findChildViewById(rootView, id);
      if (promoStatus == null) {
        break missingId;
      }

      return new FragmentPromoCodeBinding((FrameLayout) rootView, SendRequestBtn, history, newAcc,
          promoCode, promoCodeCont, promoStatus);
    }
    // Example: if new_acc is missing, id is R.id.new_acc and the message ends with a name of the
    // form package:id/new_acc.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
