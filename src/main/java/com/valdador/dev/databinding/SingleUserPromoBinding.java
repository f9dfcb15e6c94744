/*
 * Binds one instance of the single_user_promo layout, holding the root LinearLayout and nine
 * TextView children. inflate creates the tree and passes it to bind. bind checks the nine ids one
 * after another and constructs the object only when all are found, so every public field is
 * non-null. The first id that cannot be found ends the search and is reported by name in a
 * NullPointerException.
 */
package com.valdador.dev.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valdador.dev.R;

public final class SingleUserPromoBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind's cast requires the view it receives to be a LinearLayout, otherwise
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dol;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView11;

  @NonNull
  public final TextView textView13;

  @NonNull
  public final TextView textView17;

  @NonNull
  public final TextView upAmount;

  @NonNull
  public final TextView upCode;

  @NonNull
  public final TextView upDate;

  @NonNull
  public final TextView upOrderNum;

  /**
   * Private, so instances exist only when bind has already found all nine children. It does no
   * lookups itself.
   */
  private SingleUserPromoBinding(@NonNull LinearLayout rootView, @NonNull TextView dol,
      @NonNull TextView textView, @NonNull TextView textView11, @NonNull TextView textView13,
      @NonNull TextView textView17, @NonNull TextView upAmount, @NonNull TextView upCode,
      @NonNull TextView upDate, @NonNull TextView upOrderNum) {
    this.rootView = rootView;
    this.dol = dol;
    this.textView = textView;
    this.textView11 = textView11;
    this.textView13 = textView13;
    this.textView17 = textView17;
    this.upAmount = upAmount;
    this.upCode = upCode;
    this.upDate = upDate;
    this.upOrderNum = upOrderNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Without a parent, the root is inflated detached and gets no layout params from a container.
   */
  @NonNull
  public static SingleUserPromoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SingleUserPromoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the inflated root rather than parent, with parent,
    // if any, used for the root's layout params.
    View root = inflater.inflate(R.layout.single_user_promo, parent, false);
    // A true flag requires a non-null parent; otherwise addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SingleUserPromoBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; on the first missing one, leaves the block with its id.
    int id;
    // id is declared before the labelled block so its last value is available after a break. Only
    // a break leads past the block, because it ends in a return.
    missingId: {
      id = R.id.dol;
      TextView dol = ViewBindings.findChildViewById(rootView, id);
      if (dol == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textView11;
      TextView textView11 = ViewBindings.findChildViewById(rootView, id);
      if (textView11 == null) {
        break missingId;
      }

      id = R.id.textView13;
      TextView textView13 = ViewBindings.findChildViewById(rootView, id);
      if (textView13 == null) {
        break missingId;
      }

      id = R.id.textView17;
      TextView textView17 = ViewBindings.findChildViewById(rootView, id);
      if (textView17 == null) {
        break missingId;
      }

      // For example, if up_amount and up_date are both missing, the break fires here first and the
      // error names up_amount.
      id = R.id.up_amount;
      TextView upAmount = ViewBindings.findChildViewById(rootView, id);
      if (upAmount == null) {
        break missingId;
      }

      id = R.id.up_code;
      TextView upCode = ViewBindings.findChildViewById(rootView, id);
      if (upCode == null) {
        break missingId;
      }

      id = R.id.up_date;
      TextView upDate = ViewBindings.findChildViewById(rootView, id);
      if (upDate == null) {
        break missingId;
      }

      id = R.id.up_orderNum;
      TextView upOrderNum = ViewBindings.findChildViewById(rootView, id);
      if (upOrderNum == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeeded.
      return new SingleUserPromoBinding((LinearLayout) rootView, dol, textView, textView11,
          textView13, textView17, upAmount, upCode, upDate, upOrderNum);
    }
    // The numeric id from the failed step becomes a full name, such as
    // com.valdador.dev:id/up_code, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
