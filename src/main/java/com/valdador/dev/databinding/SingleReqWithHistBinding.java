/*
 * Holds direct references to the root and all twenty-four child views of one instance of the
 * single_req_with_hist layout. Callers get an instance through inflate, which inflates the layout
 * and passes its root to bind, or by calling bind on a view tree they already have. bind looks up
 * every child id in a fixed order and calls the private constructor only after all of them are
 * found, so each public field stays non-null for the life of the object. If a child is absent,
 * bind throws a NullPointerException that carries the resource name of the first id not found.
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

public final class SingleReqWithHistBinding implements ViewBinding {
  /**
   * This field is private and reachable only through getRoot. bind casts the view it is given to
   * LinearLayout, so binding a tree whose root is any other type fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public child field is final and is assigned once, by the constructor. The non-null
   * guarantee holds because bind checks each lookup before it constructs the object.
   */
  @NonNull
  public final TextView dol;

  @NonNull
  public final TextView dol2;

  @NonNull
  public final TextView perc;

  /**
   * This is the only child here typed as a LinearLayout. If the view carrying this id has another
   * type, the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout progressLine;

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
  public final TextView textView19;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView textView9;

  @NonNull
  public final TextView trqhAmount;

  @NonNull
  public final TextView trqhBinId;

  @NonNull
  public final TextView trqhBinUser;

  @NonNull
  public final TextView trqhDate;

  @NonNull
  public final TextView trqhEmail;

  @NonNull
  public final TextView trqhNtAmount;

  @NonNull
  public final TextView trqhProDate;

  @NonNull
  public final TextView trqhReason;

  @NonNull
  public final TextView trqhWithFee;

  @NonNull
  public final TextView wrqhOrderId;

  /**
   * The constructor is private, so bind is the only way to build an instance, and that is why
   * every argument can be taken as already non-null. It only stores references and does no
   * lookups.
   */
  private SingleReqWithHistBinding(@NonNull LinearLayout rootView, @NonNull TextView dol,
      @NonNull TextView dol2, @NonNull TextView perc, @NonNull LinearLayout progressLine,
      @NonNull TextView textView, @NonNull TextView textView11, @NonNull TextView textView13,
      @NonNull TextView textView15, @NonNull TextView textView17, @NonNull TextView textView19,
      @NonNull TextView textView5, @NonNull TextView textView6, @NonNull TextView textView7,
      @NonNull TextView textView9, @NonNull TextView trqhAmount, @NonNull TextView trqhBinId,
      @NonNull TextView trqhBinUser, @NonNull TextView trqhDate, @NonNull TextView trqhEmail,
      @NonNull TextView trqhNtAmount, @NonNull TextView trqhProDate, @NonNull TextView trqhReason,
      @NonNull TextView trqhWithFee, @NonNull TextView wrqhOrderId) {
    this.rootView = rootView;
    this.dol = dol;
    this.dol2 = dol2;
    this.perc = perc;
    this.progressLine = progressLine;
    this.textView = textView;
    this.textView11 = textView11;
    this.textView13 = textView13;
    this.textView15 = textView15;
    this.textView17 = textView17;
    this.textView19 = textView19;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.textView7 = textView7;
    this.textView9 = textView9;
    this.trqhAmount = trqhAmount;
    this.trqhBinId = trqhBinId;
    this.trqhBinUser = trqhBinUser;
    this.trqhDate = trqhDate;
    this.trqhEmail = trqhEmail;
    this.trqhNtAmount = trqhNtAmount;
    this.trqhProDate = trqhProDate;
    this.trqhReason = trqhReason;
    this.trqhWithFee = trqhWithFee;
    this.wrqhOrderId = wrqhOrderId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no container from which to build the root's layout params, so
   * whatever later adds the root to a container supplies them.
   */
  @NonNull
  public static SingleReqWithHistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SingleReqWithHistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false here, so it returns the inflated root instead of parent,
    // while a non-null parent still lets it build the root's layout params.
    View root = inflater.inflate(R.layout.single_req_with_hist, parent, false);
    // Attachment happens here rather than inside the inflater. Passing attachToParent as true with
    // a null parent throws NullPointerException at addView, so a parent is required whenever
    // attachment is requested.
    if (attachToParent) {
      parent.addView(root);
    }
    // A freshly inflated tree goes through the same checks as one supplied from outside, so a
    // layout missing any expected id fails here at inflation time.
    return bind(root);
  }

  @NonNull
  public static SingleReqWithHistBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; on the first missing one, leaves the block with its id.
    int id;
    // id is declared outside the labelled block so that after a break it still holds the last id
    // tried. The block's last statement is a return, so control reaches the code below only
    // through a break.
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

      id = R.id.progressLine;
      LinearLayout progressLine = ViewBindings.findChildViewById(rootView, id);
      if (progressLine == null) {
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

      id = R.id.textView19;
      TextView textView19 = ViewBindings.findChildViewById(rootView, id);
      if (textView19 == null) {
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

      id = R.id.trqh_amount;
      TextView trqhAmount = ViewBindings.findChildViewById(rootView, id);
      if (trqhAmount == null) {
        break missingId;
      }

      id = R.id.trqh_binId;
      TextView trqhBinId = ViewBindings.findChildViewById(rootView, id);
      if (trqhBinId == null) {
        break missingId;
      }

      id = R.id.trqh_binUser;
      TextView trqhBinUser = ViewBindings.findChildViewById(rootView, id);
      if (trqhBinUser == null) {
        break missingId;
      }

      // For example, if both trqh_date and trqh_email are absent, the break here fires first and
      // trqh_email is never searched, so the error names only trqh_date.
      id = R.id.trqh_date;
      TextView trqhDate = ViewBindings.findChildViewById(rootView, id);
      if (trqhDate == null) {
        break missingId;
      }

      id = R.id.trqh_email;
      TextView trqhEmail = ViewBindings.findChildViewById(rootView, id);
      if (trqhEmail == null) {
        break missingId;
      }

      id = R.id.trqh_ntAmount;
      TextView trqhNtAmount = ViewBindings.findChildViewById(rootView, id);
      if (trqhNtAmount == null) {
        break missingId;
      }

      id = R.id.trqh_proDate;
      TextView trqhProDate = ViewBindings.findChildViewById(rootView, id);
      if (trqhProDate == null) {
        break missingId;
      }

      id = R.id.trqh_reason;
      TextView trqhReason = ViewBindings.findChildViewById(rootView, id);
      if (trqhReason == null) {
        break missingId;
      }

      id = R.id.trqh_withFee;
      TextView trqhWithFee = ViewBindings.findChildViewById(rootView, id);
      if (trqhWithFee == null) {
        break missingId;
      }

      id = R.id.wrqh_orderId;
      TextView wrqhOrderId = ViewBindings.findChildViewById(rootView, id);
      if (wrqhOrderId == null) {
        break missingId;
      }

      // This line is reached only when all twenty-four lookups succeeded.
      return new SingleReqWithHistBinding((LinearLayout) rootView, dol, dol2, perc, progressLine,
          textView, textView11, textView13, textView15, textView17, textView19, textView5, textView6,
          textView7, textView9, trqhAmount, trqhBinId, trqhBinUser, trqhDate, trqhEmail,
          trqhNtAmount, trqhProDate, trqhReason, trqhWithFee, wrqhOrderId);
    }
    // getResourceName turns the numeric id into its full name, such as com.valdador.dev:id/dol,
    // which makes the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    // No object is partly built, because the constructor never ran; the exception type matches the
    // non-null contract of the fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
