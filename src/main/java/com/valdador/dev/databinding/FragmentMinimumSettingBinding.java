/*
 * Binds the fragment_minimum_setting layout: two buttons, three EditText fields and the root
 * FrameLayout, which also serves as minimumSettingCont. inflate creates the tree and passes it to
 * bind. bind resolves the five children by id in declaration order and throws with the name of the
 * first one missing, so a returned binding never holds a null view.
 */
package com.valdador.dev.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valdador.dev.R;

public final class FragmentMinimumSettingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatButton confirmBtn;

  @NonNull
  public final AppCompatButton editBtn;

  @NonNull
  public final EditText minimumDeposit;

  /**
   * Same object as rootView; bind assigns the root to both.
   */
  @NonNull
  public final FrameLayout minimumSettingCont;

  @NonNull
  public final EditText minimumTransfer;

  @NonNull
  public final EditText minimumWithdrawal;

  /**
   * Only bind calls this, after every lookup has succeeded.
   */
  private FragmentMinimumSettingBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatButton confirmBtn, @NonNull AppCompatButton editBtn,
      @NonNull EditText minimumDeposit, @NonNull FrameLayout minimumSettingCont,
      @NonNull EditText minimumTransfer, @NonNull EditText minimumWithdrawal) {
    this.rootView = rootView;
    this.confirmBtn = confirmBtn;
    this.editBtn = editBtn;
    this.minimumDeposit = minimumDeposit;
    this.minimumSettingCont = minimumSettingCont;
    this.minimumTransfer = minimumTransfer;
    this.minimumWithdrawal = minimumWithdrawal;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMinimumSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMinimumSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false in the inflater call so that the inflated root, not parent, is returned
    // and bound; when attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.fragment_minimum_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMinimumSettingBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so the exception can name it.
    int id;
    missingId: {
      id = R.id.confirmBtn;
      AppCompatButton confirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (confirmBtn == null) {
        break missingId;
      }

      id = R.id.editBtn;
      AppCompatButton editBtn = ViewBindings.findChildViewById(rootView, id);
      if (editBtn == null) {
        break missingId;
      }

      // The lookup uses the layout id minimum_deposit, while the field is named minimumDeposit;
      // the other two EditText lookups follow the same pattern.
      id = R.id.minimum_deposit;
      EditText minimumDeposit = ViewBindings.findChildViewById(rootView, id);
      if (minimumDeposit == null) {
        break missingId;
      }

      // The root itself, cast rather than searched, so a root that is not a FrameLayout throws
      // ClassCastException.
      FrameLayout minimumSettingCont = (FrameLayout) rootView;

      id = R.id.minimum_transfer;
      EditText minimumTransfer = ViewBindings.findChildViewById(rootView, id);
      if (minimumTransfer == null) {
        break missingId;
      }

      id = R.id.minimum_withdrawal;
      EditText minimumWithdrawal = ViewBindings.findChildViewById(rootView, id);
      if (minimumWithdrawal == null) {
        break missingId;
      }

      return new FragmentMinimumSettingBinding((FrameLayout) rootView, confirmBtn, editBtn,
          minimumDeposit, minimumSettingCont, minimumTransfer, minimumWithdrawal);
    }
    // Example: a layout without minimum_withdrawal leaves id at R.id.minimum_withdrawal, and the
    // message ends with its resource name, of the form package:id/minimum_withdrawal.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
