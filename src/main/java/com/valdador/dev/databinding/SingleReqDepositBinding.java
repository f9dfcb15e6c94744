/*
 * Binds the single_req_deposit layout to an object with a final field for each of its 20 required
 * child views, plus the LinearLayout root returned by getRoot. The two inflate methods create the
 * layout, optionally add it to a parent, and always finish in bind. bind searches below the root
 * for each id in a fixed order. It stops with a NullPointerException naming the first id not
 * found, and builds the object only after every view is present.
 */
package com.valdador.dev.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valdador.dev.R;

/**
 * The constructor is private, so bind is the only source of instances. Every field of an instance
 * is therefore non-null.
 */
public final class SingleReqDepositBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton SendRequestBtn;

  @NonNull
  public final TextView cpE;

  @NonNull
  public final ImageView cpEmail;

  @NonNull
  public final TextView cpO;

  @NonNull
  public final ImageView cpOrderId;

  @NonNull
  public final TextView cpU;

  @NonNull
  public final ImageView cpUser;

  @NonNull
  public final ImageView pin;

  /**
   * The only EditText among the bound views, and so the one field here that accepts typed input.
   */
  @NonNull
  public final EditText reqAmountReason;

  @NonNull
  public final TextView reqBinUser;

  @NonNull
  public final AppCompatButton reqCancel;

  @NonNull
  public final AppCompatButton reqConfirm;

  @NonNull
  public final TextView reqDate;

  @NonNull
  public final TextView reqEmail;

  @NonNull
  public final TextView reqOrderId;

  @NonNull
  public final TextView team;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView11;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textView9;

  /**
   * Plain assignment with no checks, because bind has already ruled out nulls. Many parameters are
   * TextView or ImageView, so the order here must match the call in bind or views end up in the
   * wrong fields without a compile error.
   */
  private SingleReqDepositBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton SendRequestBtn, @NonNull TextView cpE, @NonNull ImageView cpEmail,
      @NonNull TextView cpO, @NonNull ImageView cpOrderId, @NonNull TextView cpU,
      @NonNull ImageView cpUser, @NonNull ImageView pin, @NonNull EditText reqAmountReason,
      @NonNull TextView reqBinUser, @NonNull AppCompatButton reqCancel,
      @NonNull AppCompatButton reqConfirm, @NonNull TextView reqDate, @NonNull TextView reqEmail,
      @NonNull TextView reqOrderId, @NonNull TextView team, @NonNull TextView textView,
      @NonNull TextView textView11, @NonNull TextView textView5, @NonNull TextView textView9) {
    this.rootView = rootView;
    this.SendRequestBtn = SendRequestBtn;
    this.cpE = cpE;
    this.cpEmail = cpEmail;
    this.cpO = cpO;
    this.cpOrderId = cpOrderId;
    this.cpU = cpU;
    this.cpUser = cpUser;
    this.pin = pin;
    this.reqAmountReason = reqAmountReason;
    this.reqBinUser = reqBinUser;
    this.reqCancel = reqCancel;
    this.reqConfirm = reqConfirm;
    this.reqDate = reqDate;
    this.reqEmail = reqEmail;
    this.reqOrderId = reqOrderId;
    this.team = team;
    this.textView = textView;
    this.textView11 = textView11;
    this.textView5 = textView5;
    this.textView9 = textView9;
  }

  /**
   * Returns the same view passed to bind, typed as LinearLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the returned root is not attached anywhere and its layout attributes
   * have no container to resolve against.
   */
  @NonNull
  public static SingleReqDepositBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SingleReqDepositBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns the layout root and uses parent only
    // for layout parameters. Attaching is left to the check below.
    View root = inflater.inflate(R.layout.single_req_deposit, parent, false);
    // Requires a non-null parent when true; a null one throws NullPointerException at addView. The
    // view is attached before bind, so it stays in parent even if bind then throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches the descendants of rootView, not rootView itself, for each required id. rootView must
   * also be a LinearLayout, because the cast at the end fails otherwise.
   */
  @NonNull
  public static SingleReqDepositBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Writing id before each lookup means that, after a break, id holds the id of the first
    // missing view. The code after the block reports that one, and the remaining lookups are
    // skipped.
    missingId: {
      id = R.id.SendRequestBtn;
      AppCompatButton SendRequestBtn = ViewBindings.findChildViewById(rootView, id);
      if (SendRequestBtn == null) {
        break missingId;
      }

      id = R.id.cp_e;
      TextView cpE = ViewBindings.findChildViewById(rootView, id);
      if (cpE == null) {
        break missingId;
      }

      id = R.id.cp_email;
      ImageView cpEmail = ViewBindings.findChildViewById(rootView, id);
      if (cpEmail == null) {
        break missingId;
      }

      id = R.id.cp_o;
      TextView cpO = ViewBindings.findChildViewById(rootView, id);
      if (cpO == null) {
        break missingId;
      }

      id = R.id.cp_orderId;
      ImageView cpOrderId = ViewBindings.findChildViewById(rootView, id);
      if (cpOrderId == null) {
        break missingId;
      }

      id = R.id.cp_u;
      TextView cpU = ViewBindings.findChildViewById(rootView, id);
      if (cpU == null) {
        break missingId;
      }

      id = R.id.cp_user;
      ImageView cpUser = ViewBindings.findChildViewById(rootView, id);
      if (cpUser == null) {
        break missingId;
      }

      // For example, if pin is absent but the seven views before it resolve, the break happens
      // here with id equal to R.id.pin. reqAmountReason and the rest are never searched.
      id = R.id.pin;
      ImageView pin = ViewBindings.findChildViewById(rootView, id);
      if (pin == null) {
        break missingId;
      }

      id = R.id.req_amount_reason;
      EditText reqAmountReason = ViewBindings.findChildViewById(rootView, id);
      if (reqAmountReason == null) {
        break missingId;
      }

      id = R.id.req_bin_user;
      TextView reqBinUser = ViewBindings.findChildViewById(rootView, id);
      if (reqBinUser == null) {
        break missingId;
      }

      id = R.id.req_cancel;
      AppCompatButton reqCancel = ViewBindings.findChildViewById(rootView, id);
      if (reqCancel == null) {
        break missingId;
      }

      id = R.id.req_confirm;
      AppCompatButton reqConfirm = ViewBindings.findChildViewById(rootView, id);
      if (reqConfirm == null) {
        break missingId;
      }

      id = R.id.req_date;
      TextView reqDate = ViewBindings.findChildViewById(rootView, id);
      if (reqDate == null) {
        break missingId;
      }

      id = R.id.req_email;
      TextView reqEmail = ViewBindings.findChildViewById(rootView, id);
      if (reqEmail == null) {
        break missingId;
      }

      id = R.id.req_orderId;
      TextView reqOrderId = ViewBindings.findChildViewById(rootView, id);
      if (reqOrderId == null) {
        break missingId;
      }

      id = R.id.team;
      TextView team = ViewBindings.findChildViewById(rootView, id);
      if (team == null) {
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

      // Reached only when all 20 lookups succeeded; only now is rootView cast to LinearLayout.
      return new SingleReqDepositBinding((LinearLayout) rootView, SendRequestBtn, cpE, cpEmail, cpO,
          cpOrderId, cpU, cpUser, pin, reqAmountReason, reqBinUser, reqCancel, reqConfirm, reqDate,
          reqEmail, reqOrderId, team, textView, textView11, textView5, textView9);
    }
    // Reached only through a break. The int id is turned into its package:type/entry resource
    // name, so the message shows which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
