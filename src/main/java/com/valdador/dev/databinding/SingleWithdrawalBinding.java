/*
 * Holds typed references to every named view of the single_withdrawal layout: twenty TextViews and
 * one LinearLayout, all found inside a LinearLayout root. inflate creates the view tree from the
 * layout and hands it to bind, which fetches each child by ID in a fixed order and hands them all
 * to the private constructor. A binding therefore exists only when every child was found;
 * otherwise bind stops at the first missing ID and throws with that ID's resource name. Callers
 * can also bind a view they inflated themselves, as long as it contains all of these IDs.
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

public final class SingleWithdrawalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dol;

  @NonNull
  public final TextView dol2;

  @NonNull
  public final TextView perc;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView11;

  @NonNull
  public final TextView textView13;

  @NonNull
  public final TextView textView15;

  @NonNull
  public final TextView textView17;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView textView9;

  @NonNull
  public final TextView wAmount;

  @NonNull
  public final TextView wBinId;

  @NonNull
  public final TextView wBinUser;

  @NonNull
  public final TextView wDate;

  @NonNull
  public final TextView wFee;

  @NonNull
  public final TextView wNtAmount;

  @NonNull
  public final TextView wOrderId;

  @NonNull
  public final TextView wReason;

  @NonNull
  public final TextView wStatus;

  @NonNull
  public final LinearLayout withProgressLine;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private SingleWithdrawalBinding(@NonNull LinearLayout rootView, @NonNull TextView dol,
      @NonNull TextView dol2, @NonNull TextView perc, @NonNull TextView textView,
      @NonNull TextView textView11, @NonNull TextView textView13, @NonNull TextView textView15,
      @NonNull TextView textView17, @NonNull TextView textView5, @NonNull TextView textView6,
      @NonNull TextView textView7, @NonNull TextView textView9, @NonNull TextView wAmount,
      @NonNull TextView wBinId, @NonNull TextView wBinUser, @NonNull TextView wDate,
      @NonNull TextView wFee, @NonNull TextView wNtAmount, @NonNull TextView wOrderId,
      @NonNull TextView wReason, @NonNull TextView wStatus, @NonNull LinearLayout withProgressLine) {
    this.rootView = rootView;
    this.dol = dol;
    this.dol2 = dol2;
    this.perc = perc;
    this.textView = textView;
    this.textView11 = textView11;
    this.textView13 = textView13;
    this.textView15 = textView15;
    this.textView17 = textView17;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.textView7 = textView7;
    this.textView9 = textView9;
    this.wAmount = wAmount;
    this.wBinId = wBinId;
    this.wBinUser = wBinUser;
    this.wDate = wDate;
    this.wFee = wFee;
    this.wNtAmount = wNtAmount;
    this.wOrderId = wOrderId;
    this.wReason = wReason;
    this.wStatus = wStatus;
    this.withProgressLine = withProgressLine;
  }

  /**
   * Returns the outer LinearLayout the children were looked up in, which is the view to add to a
   * parent or set as content.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SingleWithdrawalBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent: the root gets no layout parameters from a container and is
    // not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SingleWithdrawalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters; attachment is done by hand below, so a null
    // parent with attachToParent true would fail at addView.
    View root = inflater.inflate(R.layout.single_withdrawal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SingleWithdrawalBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so breaking out of this block leaves id
    // naming the first child that was absent. Later children are not searched once one is missing,
    // and only that first ID is reported.
    missingId: {
      // Lookups run in the same order as the constructor's parameters; reordering them changes
      // which ID is reported when several are missing, but not the result when all are present.
      id = R.id.dol;
      TextView dol = ViewBindings.findChildViewById(rootView, id);
      if (dol == null) {
        break missingId;
      }

      id = R.id.dol2;
      TextView dol2 = ViewBindings.findChildViewById(rootView, id);
      if (dol2 == null) {
        break missingId;
      }

      id = R.id.perc;
      TextView perc = ViewBindings.findChildViewById(rootView, id);
      if (perc == null) {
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

      id = R.id.textView15;
      TextView textView15 = ViewBindings.findChildViewById(rootView, id);
      if (textView15 == null) {
        break missingId;
      }

      id = R.id.textView17;
      TextView textView17 = ViewBindings.findChildViewById(rootView, id);
      if (textView17 == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.textView6;
      TextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.textView7;
      TextView textView7 = ViewBindings.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }

      id = R.id.textView9;
      TextView textView9 = ViewBindings.findChildViewById(rootView, id);
      if (textView9 == null) {
        break missingId;
      }

      id = R.id.w_amount;
      TextView wAmount = ViewBindings.findChildViewById(rootView, id);
      if (wAmount == null) {
        break missingId;
      }

      id = R.id.w_binId;
      TextView wBinId = ViewBindings.findChildViewById(rootView, id);
      if (wBinId == null) {
        break missingId;
      }

      id = R.id.w_binUser;
      TextView wBinUser = ViewBindings.findChildViewById(rootView, id);
      if (wBinUser == null) {
        break missingId;
      }

      id = R.id.w_date;
      TextView wDate = ViewBindings.findChildViewById(rootView, id);
      if (wDate == null) {
        break missingId;
      }

      id = R.id.w_fee;
      TextView wFee = ViewBindings.findChildViewById(rootView, id);
      if (wFee == null) {
        break missingId;
      }

      id = R.id.w_ntAmount;
      TextView wNtAmount = ViewBindings.findChildViewById(rootView, id);
      if (wNtAmount == null) {
        break missingId;
      }

      id = R.id.w_orderId;
      TextView wOrderId = ViewBindings.findChildViewById(rootView, id);
      if (wOrderId == null) {
        break missingId;
      }

      id = R.id.w_reason;
      TextView wReason = ViewBindings.findChildViewById(rootView, id);
      if (wReason == null) {
        break missingId;
      }

      id = R.id.w_status;
      TextView wStatus = ViewBindings.findChildViewById(rootView, id);
      if (wStatus == null) {
        break missingId;
      }

      // The one child typed as LinearLayout rather than TextView; a view with this ID of another
      // type would fail the cast findChildViewById performs for this declared type.
      id = R.id.withProgressLine;
      LinearLayout withProgressLine = ViewBindings.findChildViewById(rootView, id);
      if (withProgressLine == null) {
        break missingId;
      }

      // Reached only if every lookup succeeded; the cast throws ClassCastException if rootView is
      // not a LinearLayout.
      return new SingleWithdrawalBinding((LinearLayout) rootView, dol, dol2, perc, textView,
          textView11, textView13, textView15, textView17, textView5, textView6, textView7, textView9,
          wAmount, wBinId, wBinUser, wDate, wFee, wNtAmount, wOrderId, wReason, wStatus,
          withProgressLine);
    }
    // getResourceName gives the full package:type/entry name of the ID, so the message shows which
    // layout child is missing. For example, if w_fee were absent the break happens with id equal
    // to R.id.w_fee, and no view after it in the list is searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
