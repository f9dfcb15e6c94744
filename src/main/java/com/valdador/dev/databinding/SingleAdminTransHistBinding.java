/*
 * Binds the single_admin_trans_hist layout, whose LinearLayout root holds 21 required child views:
 * 17 TextViews, two RelativeLayouts and two ImageViews. inflate creates the tree and hands the
 * root to bind. bind looks up every child in a fixed order and stops at the first absent one to
 * report its resource name; otherwise it passes all of them to the private constructor. Every
 * field is final, so the set of bound views is fixed once bind returns.
 */
package com.valdador.dev.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valdador.dev.R;

public final class SingleAdminTransHistBinding implements ViewBinding {
  /**
   * Unlike the FrameLayout-rooted bindings, this root is a LinearLayout, and no field refers to
   * the root a second time.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView athAmount;

  @NonNull
  public final TextView athDate;

  @NonNull
  public final TextView athNtAmount;

  @NonNull
  public final TextView athReceiver;

  @NonNull
  public final TextView athSender;

  @NonNull
  public final TextView athTransFee;

  @NonNull
  public final RelativeLayout cont1;

  @NonNull
  public final RelativeLayout cont2;

  @NonNull
  public final ImageView cpREmail;

  @NonNull
  public final TextView cpRe;

  @NonNull
  public final ImageView cpSEmail;

  @NonNull
  public final TextView cpSe;

  @NonNull
  public final TextView dol;

  @NonNull
  public final TextView dol2;

  @NonNull
  public final TextView perc;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView13;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView textView9;

  /**
   * The constructor takes the root followed by the children in the same order bind finds them.
   * Many neighbouring arguments share the TextView type, so swapping two of them would still
   * compile but would silently pair fields with the wrong views.
   */
  private SingleAdminTransHistBinding(@NonNull LinearLayout rootView,
      @NonNull TextView athAmount, @NonNull TextView athDate, @NonNull TextView athNtAmount,
      @NonNull TextView athReceiver, @NonNull TextView athSender, @NonNull TextView athTransFee,
      @NonNull RelativeLayout cont1, @NonNull RelativeLayout cont2, @NonNull ImageView cpREmail,
      @NonNull TextView cpRe, @NonNull ImageView cpSEmail, @NonNull TextView cpSe,
      @NonNull TextView dol, @NonNull TextView dol2, @NonNull TextView perc,
      @NonNull TextView textView, @NonNull TextView textView13, @NonNull TextView textView5,
      @NonNull TextView textView6, @NonNull TextView textView7, @NonNull TextView textView9) {
    this.rootView = rootView;
    this.athAmount = athAmount;
    this.athDate = athDate;
    this.athNtAmount = athNtAmount;
    this.athReceiver = athReceiver;
    this.athSender = athSender;
    this.athTransFee = athTransFee;
    this.cont1 = cont1;
    this.cont2 = cont2;
    this.cpREmail = cpREmail;
    this.cpRe = cpRe;
    this.cpSEmail = cpSEmail;
    this.cpSe = cpSe;
    this.dol = dol;
    this.dol2 = dol2;
    this.perc = perc;
    this.textView = textView;
    this.textView13 = textView13;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.textView7 = textView7;
    this.textView9 = textView9;
  }

  /**
   * The covariant return gives callers the LinearLayout type without a cast, while the ViewBinding
   * contract only requires a View.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SingleAdminTransHistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SingleAdminTransHistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters for the root. Attaching is left to the addView below,
    // which requires a non-null parent.
    View root = inflater.inflate(R.layout.single_admin_trans_hist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SingleAdminTransHistBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block to report its resource name.
    int id;
    missingId: {
      // Each step sets id before its lookup, so at the break id names the failing view. For
      // example, a layout lacking both ath_date and perc reports only ath_date, since that check
      // comes first.
      id = R.id.ath_amount;
      TextView athAmount = ViewBindings.findChildViewById(rootView, id);
      if (athAmount == null) {
        break missingId;
      }

      id = R.id.ath_date;
      TextView athDate = ViewBindings.findChildViewById(rootView, id);
      if (athDate == null) {
        break missingId;
      }

      id = R.id.ath_ntAmount;
      TextView athNtAmount = ViewBindings.findChildViewById(rootView, id);
      if (athNtAmount == null) {
        break missingId;
      }

      id = R.id.ath_receiver;
      TextView athReceiver = ViewBindings.findChildViewById(rootView, id);
      if (athReceiver == null) {
        break missingId;
      }

      id = R.id.ath_sender;
      TextView athSender = ViewBindings.findChildViewById(rootView, id);
      if (athSender == null) {
        break missingId;
      }

      id = R.id.ath_trans_fee;
      TextView athTransFee = ViewBindings.findChildViewById(rootView, id);
      if (athTransFee == null) {
        break missingId;
      }

      // From here the expected types change: cont1 and cont2 must be RelativeLayout, and
      // cp_r_email must be an ImageView. A view with one of these ids but another type throws
      // ClassCastException at the assignment instead of the missing-view error.
      id = R.id.cont1;
      RelativeLayout cont1 = ViewBindings.findChildViewById(rootView, id);
      if (cont1 == null) {
        break missingId;
      }

      id = R.id.cont2;
      RelativeLayout cont2 = ViewBindings.findChildViewById(rootView, id);
      if (cont2 == null) {
        break missingId;
      }

      id = R.id.cp_r_email;
      ImageView cpREmail = ViewBindings.findChildViewById(rootView, id);
      if (cpREmail == null) {
        break missingId;
      }

      id = R.id.cp_re;
      TextView cpRe = ViewBindings.findChildViewById(rootView, id);
      if (cpRe == null) {
        break missingId;
      }

      id = R.id.cp_s_email;
      ImageView cpSEmail = ViewBindings.findChildViewById(rootView, id);
      if (cpSEmail == null) {
        break missingId;
      }

      id = R.id.cp_se;
      TextView cpSe = ViewBindings.findChildViewById(rootView, id);
      if (cpSe == null) {
        break missingId;
      }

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

      // The textView ids are checked in the listed order, with textView13 before textView5. Which
      // one is reported on failure follows this sequence, not numeric order.
      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textView13;
      TextView textView13 = ViewBindings.findChildViewById(rootView, id);
      if (textView13 == null) {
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

      // The LinearLayout cast comes only after all 21 children are found. A root of another type
      // therefore surfaces as ClassCastException only when no child is missing.
      return new SingleAdminTransHistBinding((LinearLayout) rootView, athAmount, athDate,
          athNtAmount, athReceiver, athSender, athTransFee, cont1, cont2, cpREmail, cpRe,
          cpSEmail, cpSe, dol, dol2, perc, textView, textView13, textView5, textView6, textView7,
          textView9);
    }
    // getResourceName yields the full "package:id/name" form, so a missing ath_trans_fee ends the
    // message with ":id/ath_trans_fee".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
