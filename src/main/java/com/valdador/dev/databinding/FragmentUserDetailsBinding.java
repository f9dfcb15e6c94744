/*
 * Binds the fragment_user_details layout. It looks up twenty-nine child views under a FrameLayout
 * root: twenty TextViews, seven AppCompatButtons, one AppCompatImageView and one EditText. The
 * root itself is kept as userDetailsCont. inflate builds the view tree and hands its root to bind,
 * which checks every lookup in sequence and only then calls the private constructor, so a binding
 * never holds a null view. The first absent id ends bind with a NullPointerException; a root that
 * is not a FrameLayout ends it with a ClassCastException.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valdador.dev.R;

/**
 * Field names follow the layout ids in camel case. For example, resetIpBtn is found under
 * R.id.reset_ip_btn, while Balance and copiedText use their id spelling unchanged.
 */
public final class FragmentUserDetailsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Looked up under R.id.Balance. This is a different constant from the R.id.balance that
   * FragmentTransferBinding uses, since resource names are case-sensitive.
   */
  @NonNull
  public final TextView Balance;

  @NonNull
  public final TextView activation;

  @NonNull
  public final AppCompatButton balanceHistBtn;

  @NonNull
  public final TextView birth;

  @NonNull
  public final TextView copiedText;

  @NonNull
  public final AppCompatImageView copy;

  @NonNull
  public final TextView country;

  @NonNull
  public final AppCompatButton depositHistBtn;

  @NonNull
  public final EditText edPass;

  @NonNull
  public final TextView email;

  @NonNull
  public final TextView gender;

  @NonNull
  public final AppCompatButton levelsBtn;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView parentReferralCode;

  @NonNull
  public final TextView purchases;

  @NonNull
  public final TextView referralCode;

  @NonNull
  public final AppCompatButton resetIpBtn;

  @NonNull
  public final AppCompatButton resetPasswordBtn;

  @NonNull
  public final TextView soFar;

  @NonNull
  public final TextView startedDate;

  @NonNull
  public final TextView stopProgram;

  @NonNull
  public final TextView target;

  @NonNull
  public final TextView team;

  @NonNull
  public final TextView totalDeposit;

  @NonNull
  public final TextView totalTransfer;

  @NonNull
  public final TextView totalWithdrawals;

  @NonNull
  public final AppCompatButton transferHistBtn;

  /**
   * The root view itself, cast in bind; it is the same object as rootView.
   */
  @NonNull
  public final FrameLayout userDetailsCont;

  @NonNull
  public final TextView userName;

  @NonNull
  public final AppCompatButton withdrawalHistBtn;

  /**
   * Arguments come in the ASCII order of the field names, with the capitalised Balance first. Most
   * of them share the TextView type, so swapping two of them still compiles but wires each field
   * to the wrong view; the order must match the call in bind.
   */
  private FragmentUserDetailsBinding(@NonNull FrameLayout rootView, @NonNull TextView Balance,
      @NonNull TextView activation, @NonNull AppCompatButton balanceHistBtn, @NonNull TextView birth,
      @NonNull TextView copiedText, @NonNull AppCompatImageView copy, @NonNull TextView country,
      @NonNull AppCompatButton depositHistBtn, @NonNull EditText edPass, @NonNull TextView email,
      @NonNull TextView gender, @NonNull AppCompatButton levelsBtn, @NonNull TextView name,
      @NonNull TextView parentReferralCode, @NonNull TextView purchases,
      @NonNull TextView referralCode, @NonNull AppCompatButton resetIpBtn,
      @NonNull AppCompatButton resetPasswordBtn, @NonNull TextView soFar,
      @NonNull TextView startedDate, @NonNull TextView stopProgram, @NonNull TextView target,
      @NonNull TextView team, @NonNull TextView totalDeposit, @NonNull TextView totalTransfer,
      @NonNull TextView totalWithdrawals, @NonNull AppCompatButton transferHistBtn,
      @NonNull FrameLayout userDetailsCont, @NonNull TextView userName,
      @NonNull AppCompatButton withdrawalHistBtn) {
    this.rootView = rootView;
    this.Balance = Balance;
    this.activation = activation;
    this.balanceHistBtn = balanceHistBtn;
    this.birth = birth;
    this.copiedText = copiedText;
    this.copy = copy;
    this.country = country;
    this.depositHistBtn = depositHistBtn;
    this.edPass = edPass;
    this.email = email;
    this.gender = gender;
    this.levelsBtn = levelsBtn;
    this.name = name;
    this.parentReferralCode = parentReferralCode;
    this.purchases = purchases;
    this.referralCode = referralCode;
    this.resetIpBtn = resetIpBtn;
    this.resetPasswordBtn = resetPasswordBtn;
    this.soFar = soFar;
    this.startedDate = startedDate;
    this.stopProgram = stopProgram;
    this.target = target;
    this.team = team;
    this.totalDeposit = totalDeposit;
    this.totalTransfer = totalTransfer;
    this.totalWithdrawals = totalWithdrawals;
    this.transferHistBtn = transferHistBtn;
    this.userDetailsCont = userDetailsCont;
    this.userName = userName;
    this.withdrawalHistBtn = withdrawalHistBtn;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, inflate returns this layout's FrameLayout root instead of the parent, so bind
    // searches the right tree.
    View root = inflater.inflate(R.layout.fragment_user_details, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true; otherwise this throws
      // NullPointerException and bind is never reached.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserDetailsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Checks follow the same order as the fields, and the first miss ends the search. With both
      // country and team missing, the exception names country, and team is never looked up.
      id = R.id.Balance;
      TextView Balance = ViewBindings.findChildViewById(rootView, id);
      if (Balance == null) {
        break missingId;
      }

      id = R.id.activation;
      TextView activation = ViewBindings.findChildViewById(rootView, id);
      if (activation == null) {
        break missingId;
      }

      id = R.id.balance_hist_btn;
      AppCompatButton balanceHistBtn = ViewBindings.findChildViewById(rootView, id);
      if (balanceHistBtn == null) {
        break missingId;
      }

      id = R.id.birth;
      TextView birth = ViewBindings.findChildViewById(rootView, id);
      if (birth == null) {
        break missingId;
      }

      id = R.id.copiedText;
      TextView copiedText = ViewBindings.findChildViewById(rootView, id);
      if (copiedText == null) {
        break missingId;
      }

      id = R.id.copy;
      // findChildViewById returns whatever type the variable asks for. So a view of an
      // incompatible class under this id fails with ClassCastException at this assignment rather
      // than at the null check.
      AppCompatImageView copy = ViewBindings.findChildViewById(rootView, id);
      if (copy == null) {
        break missingId;
      }

      id = R.id.country;
      TextView country = ViewBindings.findChildViewById(rootView, id);
      if (country == null) {
        break missingId;
      }

      id = R.id.deposit_hist_btn;
      AppCompatButton depositHistBtn = ViewBindings.findChildViewById(rootView, id);
      if (depositHistBtn == null) {
        break missingId;
      }

      id = R.id.ed_pass;
      // The only editable field in this layout; like every other lookup, a missing ed_pass stops
      // bind before any binding exists.
      EditText edPass = ViewBindings.findChildViewById(rootView, id);
      if (edPass == null) {
        break missingId;
      }

      id = R.id.email;
      TextView email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.gender;
      TextView gender = ViewBindings.findChildViewById(rootView, id);
      if (gender == null) {
        break missingId;
      }

      id = R.id.levels_btn;
      AppCompatButton levelsBtn = ViewBindings.findChildViewById(rootView, id);
      if (levelsBtn == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.parent_referral_code;
      TextView parentReferralCode = ViewBindings.findChildViewById(rootView, id);
      if (parentReferralCode == null) {
        break missingId;
      }

      id = R.id.purchases;
      TextView purchases = ViewBindings.findChildViewById(rootView, id);
      if (purchases == null) {
        break missingId;
      }

      id = R.id.referral_code;
      TextView referralCode = ViewBindings.findChildViewById(rootView, id);
      if (referralCode == null) {
        break missingId;
      }

      id = R.id.reset_ip_btn;
      AppCompatButton resetIpBtn = ViewBindings.findChildViewById(rootView, id);
      if (resetIpBtn == null) {
        break missingId;
      }

      id = R.id.reset_password_btn;
      AppCompatButton resetPasswordBtn = ViewBindings.findChildViewById(rootView, id);
      if (resetPasswordBtn == null) {
        break missingId;
      }

      id = R.id.so_far;
      TextView soFar = ViewBindings.findChildViewById(rootView, id);
      if (soFar == null) {
        break missingId;
      }

      id = R.id.started_date;
      TextView startedDate = ViewBindings.findChildViewById(rootView, id);
      if (startedDate == null) {
        break missingId;
      }

      id = R.id.stop_program;
      TextView stopProgram = ViewBindings.findChildViewById(rootView, id);
      if (stopProgram == null) {
        break missingId;
      }

      id = R.id.target;
      TextView target = ViewBindings.findChildViewById(rootView, id);
      if (target == null) {
        break missingId;
      }

      id = R.id.team;
      TextView team = ViewBindings.findChildViewById(rootView, id);
      if (team == null) {
        break missingId;
      }

      id = R.id.total_deposit;
      TextView totalDeposit = ViewBindings.findChildViewById(rootView, id);
      if (totalDeposit == null) {
        break missingId;
      }

      id = R.id.total_transfer;
      TextView totalTransfer = ViewBindings.findChildViewById(rootView, id);
      if (totalTransfer == null) {
        break missingId;
      }

      id = R.id.total_withdrawals;
      TextView totalWithdrawals = ViewBindings.findChildViewById(rootView, id);
      if (totalWithdrawals == null) {
        break missingId;
      }

      id = R.id.transfer_hist_btn;
      AppCompatButton transferHistBtn = ViewBindings.findChildViewById(rootView, id);
      if (transferHistBtn == null) {
        break missingId;
      }

      // The root cast comes after twenty-seven lookups. So for a layout with both a wrong root
      // type and a missing earlier id, the missing id is reported rather than the cast failure.
      FrameLayout userDetailsCont = (FrameLayout) rootView;

      id = R.id.user_name;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.withdrawal_hist_btn;
      AppCompatButton withdrawalHistBtn = ViewBindings.findChildViewById(rootView, id);
      if (withdrawalHistBtn == null) {
        break missingId;
      }

      // Reached only after all twenty-nine lookups succeed. The root is passed twice, as rootView
      // and as userDetailsCont, so both fields point to one FrameLayout.
      return new FragmentUserDetailsBinding((FrameLayout) rootView, Balance, activation,
          balanceHistBtn, birth, copiedText, copy, country, depositHistBtn, edPass, email, gender,
          levelsBtn, name, parentReferralCode, purchases, referralCode, resetIpBtn,
          resetPasswordBtn, soFar, startedDate, stopProgram, target, team, totalDeposit,
          totalTransfer, totalWithdrawals, transferHistBtn, userDetailsCont, userName,
          withdrawalHistBtn);
    }
    // getResourceName returns the package:type/entry form, so a missing user_name produces
    // "Missing required view with ID: com.valdador.dev:id/user_name".
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is the only outcome for a missing view; bind never returns a partly filled
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
