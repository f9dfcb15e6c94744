/*
 * Holds typed references to the views of the single_deposit layout, so callers can reach them
 * without repeated lookups. An instance comes either from one of the inflate methods, which build
 * the layout, or from bind, which takes an already inflated root. Both routes end in bind. It
 * finds each required child by id and only then calls the private constructor. Any absent child
 * makes bind throw instead of returning a partly filled object, so every public field is non-null
 * once an instance exists.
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

public final class SingleDepositBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the given root to LinearLayout after all lookups succeed, so a
   * root of another type fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public view field is assigned once, in the constructor, to the child that bind found
   * under the id of the same name.
   */
  @NonNull
  public final TextView amount;

  @NonNull
  public final TextView binUser;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView dol;

  @NonNull
  public final TextView orderID;

  @NonNull
  public final LinearLayout progressLine;

  @NonNull
  public final TextView reason;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView11;

  @NonNull
  public final TextView textView13;

  @NonNull
  public final TextView textView17;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textView9;

  /**
   * Private, so instances only come from bind, which has already checked that none of these
   * arguments is null.
   */
  private SingleDepositBinding(@NonNull LinearLayout rootView, @NonNull TextView amount,
      @NonNull TextView binUser, @NonNull TextView date, @NonNull TextView dol,
      @NonNull TextView orderID, @NonNull LinearLayout progressLine, @NonNull TextView reason,
      @NonNull TextView status, @NonNull TextView textView, @NonNull TextView textView11,
      @NonNull TextView textView13, @NonNull TextView textView17, @NonNull TextView textView5,
      @NonNull TextView textView9) {
    this.rootView = rootView;
    this.amount = amount;
    this.binUser = binUser;
    this.date = date;
    this.dol = dol;
    this.orderID = orderID;
    this.progressLine = progressLine;
    this.reason = reason;
    this.status = status;
    this.textView = textView;
    this.textView11 = textView11;
    this.textView13 = textView13;
    this.textView17 = textView17;
    this.textView5 = textView5;
    this.textView9 = textView9;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SingleDepositBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflated root stays detached and its layout attributes are not
    // turned into parameters for any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SingleDepositBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent is only used to build the root's layout
    // parameters and the attach happens separately below. When attachToParent is true, parent must
    // be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.single_deposit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SingleDepositBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block with its id kept for the error message.
    int id;
    // Lookups run in a fixed order and stop at the first absent view. For example, if amount is
    // found but binUser is not, id holds R.id.binUser when the block exits, and only that name is
    // reported.
    missingId: {
      id = R.id.amount;
      TextView amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.binUser;
      TextView binUser = ViewBindings.findChildViewById(rootView, id);
      if (binUser == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.dol;
      TextView dol = ViewBindings.findChildViewById(rootView, id);
      if (dol == null) {
        break missingId;
      }

      id = R.id.orderID;
      TextView orderID = ViewBindings.findChildViewById(rootView, id);
      if (orderID == null) {
        break missingId;
      }

      id = R.id.progressLine;
      LinearLayout progressLine = ViewBindings.findChildViewById(rootView, id);
      if (progressLine == null) {
        break missingId;
      }

      id = R.id.reason;
      TextView reason = ViewBindings.findChildViewById(rootView, id);
      if (reason == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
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

      id = R.id.textView5;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.textView9;
      TextView textView9 = ViewBindings.findChildViewById(rootView, id);
      if (textView9 == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups returned a view.
      return new SingleDepositBinding((LinearLayout) rootView, amount, binUser, date, dol, orderID,
          progressLine, reason, status, textView, textView11, textView13, textView17, textView5,
          textView9);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message says
    // which view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
