/*
 * Binds one instance of the single_transfer layout, keeping references to the root LinearLayout,
 * twelve TextViews and a nested LinearLayout. inflate inflates the layout and always routes the
 * root through bind. bind looks up the thirteen children in a fixed order and calls the private
 * constructor only when every one is present, so the public fields are non-null from construction
 * on. The first absent id stops the lookups and is reported by resource name in a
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

public final class SingleTransferBinding implements ViewBinding {
  /**
   * Private and read only through getRoot. bind casts its argument to LinearLayout, so the
   * supplied root must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dol;

  @NonNull
  public final TextView dol2;

  @NonNull
  public final TextView perc;

  @NonNull
  public final TextView receiver;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView textView9;

  @NonNull
  public final TextView tfAmount;

  @NonNull
  public final TextView tfDate;

  @NonNull
  public final TextView tfNtAmount;

  @NonNull
  public final TextView tfTransFee;

  /**
   * tsProgressLine is the one child typed as LinearLayout. If the view with id ts_progressLine is
   * of another type, bind fails with ClassCastException.
   */
  @NonNull
  public final LinearLayout tsProgressLine;

  /**
   * Being private, the constructor can only be reached from bind after every lookup has succeeded.
   * It stores references and performs no checks.
   */
  private SingleTransferBinding(@NonNull LinearLayout rootView, @NonNull TextView dol,
      @NonNull TextView dol2, @NonNull TextView perc, @NonNull TextView receiver,
      @NonNull TextView textView, @NonNull TextView textView5, @NonNull TextView textView6,
      @NonNull TextView textView7, @NonNull TextView textView9, @NonNull TextView tfAmount,
      @NonNull TextView tfDate, @NonNull TextView tfNtAmount, @NonNull TextView tfTransFee,
      @NonNull LinearLayout tsProgressLine) {
    this.rootView = rootView;
    this.dol = dol;
    this.dol2 = dol2;
    this.perc = perc;
    this.receiver = receiver;
    this.textView = textView;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.textView7 = textView7;
    this.textView9 = textView9;
    this.tfAmount = tfAmount;
    this.tfDate = tfDate;
    this.tfNtAmount = tfNtAmount;
    this.tfTransFee = tfTransFee;
    this.tsProgressLine = tsProgressLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root is built without layout params from a container and is left detached.
   */
  @NonNull
  public static SingleTransferBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SingleTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the layout root instead of parent. parent,
    // when non-null, still supplies the layout params.
    View root = inflater.inflate(R.layout.single_transfer, parent, false);
    // Attaching is done manually here. A true flag together with a null parent throws
    // NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // Sending the new tree through bind means a layout lacking any of the thirteen ids fails
    // immediately, at inflation.
    return bind(root);
  }

  /**
   * bind also accepts a tree that did not come from inflate, provided its root is a LinearLayout
   * containing all thirteen ids.
   */
  @NonNull
  public static SingleTransferBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; on the first missing one, leaves the block with its id.
    int id;
    // id lives outside the labelled block so the value from the failed lookup survives the break.
    // The block ends with a return, so the code after it runs only on a break.
    missingId: {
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

      id = R.id.receiver;
      TextView receiver = ViewBindings.findChildViewById(rootView, id);
      if (receiver == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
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

      // For example, if tf_amount and tf_date are both absent, the break here fires first and the
      // message names tf_amount, not tf_date.
      id = R.id.tf_amount;
      TextView tfAmount = ViewBindings.findChildViewById(rootView, id);
      if (tfAmount == null) {
        break missingId;
      }

      id = R.id.tf_date;
      TextView tfDate = ViewBindings.findChildViewById(rootView, id);
      if (tfDate == null) {
        break missingId;
      }

      id = R.id.tf_ntAmount;
      TextView tfNtAmount = ViewBindings.findChildViewById(rootView, id);
      if (tfNtAmount == null) {
        break missingId;
      }

      id = R.id.tf_transFee;
      TextView tfTransFee = ViewBindings.findChildViewById(rootView, id);
      if (tfTransFee == null) {
        break missingId;
      }

      id = R.id.ts_progressLine;
      LinearLayout tsProgressLine = ViewBindings.findChildViewById(rootView, id);
      if (tsProgressLine == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned non-null views.
      return new SingleTransferBinding((LinearLayout) rootView, dol, dol2, perc, receiver, textView,
          textView5, textView6, textView7, textView9, tfAmount, tfDate, tfNtAmount, tfTransFee,
          tsProgressLine);
    }
    // getResourceName maps the numeric id to a full name such as com.valdador.dev:id/tf_amount, so
    // the error identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
