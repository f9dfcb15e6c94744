/*
 * Gives typed access to the views of the fragment_commissions_setting layout: confirm and edit
 * buttons plus the minimumLevel, minimumWithdrawal and transCom inputs. The inflate overloads hand
 * the new tree to bind, which checks each required child in turn. Bind builds the holder only when
 * all of them are found. The FrameLayout root fills both rootView and commissionsSettingCont.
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

public final class FragmentCommissionsSettingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout commissionsSettingCont;

  @NonNull
  public final AppCompatButton confirmBtn;

  @NonNull
  public final AppCompatButton editBtn;

  @NonNull
  public final EditText minimumLevel;

  @NonNull
  public final EditText minimumWithdrawal;

  @NonNull
  public final EditText transCom;

  private FragmentCommissionsSettingBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout commissionsSettingCont, @NonNull AppCompatButton confirmBtn,
      @NonNull AppCompatButton editBtn, @NonNull EditText minimumLevel,
      @NonNull EditText minimumWithdrawal, @NonNull EditText transCom) {
    this.rootView = rootView;
    this.commissionsSettingCont = commissionsSettingCont;
    this.confirmBtn = confirmBtn;
    this.editBtn = editBtn;
    this.minimumLevel = minimumLevel;
    this.minimumWithdrawal = minimumWithdrawal;
    this.transCom = transCom;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCommissionsSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attach, for a view the caller places itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCommissionsSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent without attaching lets it provide layout params; addView then attaches
    // the root at most once.
    View root = inflater.inflate(R.layout.fragment_commissions_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCommissionsSettingBinding bind(@NonNull View rootView) {
    // Set before every lookup; when one fails, the break keeps it on that id for the message.
    int id;
    missingId: {
      // The container is the root itself, not a child, so no lookup guards it. A root that is not
      // a FrameLayout throws ClassCastException here.
      FrameLayout commissionsSettingCont = (FrameLayout) rootView;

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

      // The field names drop the underscores of these ids: minimum_level becomes minimumLevel and
      // minimum_withdrawal becomes minimumWithdrawal.
      id = R.id.minimum_level;
      EditText minimumLevel = ViewBindings.findChildViewById(rootView, id);
      if (minimumLevel == null) {
        break missingId;
      }

      id = R.id.minimum_withdrawal;
      EditText minimumWithdrawal = ViewBindings.findChildViewById(rootView, id);
      if (minimumWithdrawal == null) {
        break missingId;
      }

      id = R.id.transCom;
      EditText transCom = ViewBindings.findChildViewById(rootView, id);
      if (transCom == null) {
        break missingId;
      }

      return new FragmentCommissionsSettingBinding((FrameLayout) rootView, commissionsSettingCont,
          confirmBtn, editBtn, minimumLevel, minimumWithdrawal, transCom);
    }
    // getResourceName turns the failing id into its full name, so a missing transCom view would be
    // reported with a name ending in id/transCom.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
