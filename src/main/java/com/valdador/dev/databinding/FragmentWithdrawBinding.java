/*
 * Gives typed access to twelve views of the fragment_withdraw layout: seven text views, three
 * EditTexts, one button and the root FrameLayout. The two inflate overloads inflate the layout and
 * pass its root to bind, while bind can also be called on a tree inflated elsewhere. bind resolves
 * the eleven children by id in field order, stops at the first one that is absent, and otherwise
 * hands all of them to the private constructor. The resulting object only stores these references
 * in final fields and has no other state.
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

public final class FragmentWithdrawBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView Balance;

  @NonNull
  public final TextView NetAmount;

  @NonNull
  public final AppCompatButton SendRequestBtn;

  @NonNull
  public final TextView WithdrawalFee;

  /**
   * Not a child: bind assigns the root itself here, so it and getRoot() refer to the same
   * FrameLayout.
   */
  @NonNull
  public final FrameLayout addWithdrawal;

  @NonNull
  public final EditText edAmount;

  @NonNull
  public final EditText edBinUsername;

  @NonNull
  public final EditText edBinanceID;

  @NonNull
  public final TextView history;

  @NonNull
  public final TextView md;

  @NonNull
  public final TextView newAcc;

  @NonNull
  public final TextView withdrawalStatus;

  private FragmentWithdrawBinding(@NonNull FrameLayout rootView, @NonNull TextView Balance,
      @NonNull TextView NetAmount, @NonNull AppCompatButton SendRequestBtn,
      @NonNull TextView WithdrawalFee, @NonNull FrameLayout addWithdrawal,
      @NonNull EditText edAmount, @NonNull EditText edBinUsername, @NonNull EditText edBinanceID,
      @NonNull TextView history, @NonNull TextView md, @NonNull TextView newAcc,
      @NonNull TextView withdrawalStatus) {
    this.rootView = rootView;
    this.Balance = Balance;
    this.NetAmount = NetAmount;
    this.SendRequestBtn = SendRequestBtn;
    this.WithdrawalFee = WithdrawalFee;
    this.addWithdrawal = addWithdrawal;
    this.edAmount = edAmount;
    this.edBinUsername = edBinUsername;
    this.edBinanceID = edBinanceID;
    this.history = history;
    this.md = md;
    this.newAcc = newAcc;
    this.withdrawalStatus = withdrawalStatus;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWithdrawBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached: with no parent, the root's layout attributes from the XML are not turned
    // into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWithdrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is always told not to attach, so it returns the layout's root rather than parent,
    // which is what bind needs; attaching follows separately.
    View root = inflater.inflate(R.layout.fragment_withdraw, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWithdrawBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id" for the error message.
    int id;
    // The shared id variable is overwritten before each lookup, so after a break it names exactly
    // the view that failed; for example, if edAmount and md are both missing, the exception names
    // edAmount because it is checked first.
    missingId: {
      id = R.id.Balance;
      TextView Balance = ViewBindings.findChildViewById(rootView, id);
      if (Balance == null) {
        break missingId;
      }

      id = R.id.NetAmount;
      TextView NetAmount = ViewBindings.findChildViewById(rootView, id);
      if (NetAmount == null) {
        break missingId;
      }

      id = R.id.SendRequestBtn;
      AppCompatButton SendRequestBtn = ViewBindings.findChildViewById(rootView, id);
      if (SendRequestBtn == null) {
        break missingId;
      }

      id = R.id.WithdrawalFee;
      TextView WithdrawalFee = ViewBindings.findChildViewById(rootView, id);
      if (WithdrawalFee == null) {
        break missingId;
      }

      // Cast of the root without a lookup; it runs after WithdrawalFee is checked, so a root that
      // is not a FrameLayout but has Balance through WithdrawalFee present fails here with
      // ClassCastException.
      FrameLayout addWithdrawal = (FrameLayout) rootView;

      id = R.id.edAmount;
      EditText edAmount = ViewBindings.findChildViewById(rootView, id);
      if (edAmount == null) {
        break missingId;
      }

      id = R.id.edBinUsername;
      EditText edBinUsername = ViewBindings.findChildViewById(rootView, id);
      if (edBinUsername == null) {
        break missingId;
      }

      id = R.id.edBinanceID;
      EditText edBinanceID = ViewBindings.findChildViewById(rootView, id);
      if (edBinanceID == null) {
        break missingId;
      }

      id = R.id.history;
      TextView history = ViewBindings.findChildViewById(rootView, id);
      if (history == null) {
        break missingId;
      }

      id = R.id.md;
      TextView md = ViewBindings.findChildViewById(rootView, id);
      if (md == null) {
        break missingId;
      }

      // The layout id is new_acc while the field is newAcc.
      id = R.id.new_acc;
      TextView newAcc = ViewBindings.findChildViewById(rootView, id);
      if (newAcc == null) {
        break missingId;
      }

      id = R.id.withdrawalStatus;
      TextView withdrawalStatus = ViewBindings.findChildViewById(rootView, id);
      if (withdrawalStatus == null) {
        break missingId;
      }

      return new FragmentWithdrawBinding((FrameLayout) rootView, Balance, NetAmount, SendRequestBtn,
          WithdrawalFee, addWithdrawal, edAmount, edBinUsername, edBinanceID, history, md, newAcc,
          withdrawalStatus);
    }
    // Reached only by a break, never by falling through, because the block ends in a return.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
