/*
 * Binds the fragment_deposit_history layout, which holds a list, a search field and button, and
 * two text views, to final fields. inflate creates the tree and passes it to bind, which fails
 * fast on the first required child it cannot find. The root FrameLayout doubles as the
 * historyDeposit field, so one object is reachable through two references. Nothing here configures
 * the views; the binding only holds them.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valdador.dev.R;

public final class FragmentDepositHistoryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * bind sets no adapter or layout manager on this list; it only locates it.
   */
  @NonNull
  public final RecyclerView depositUserList;

  @NonNull
  public final TextView history;

  /**
   * This field is the root itself, taken by a cast in bind, so the layout root has to be a
   * FrameLayout.
   */
  @NonNull
  public final FrameLayout historyDeposit;

  @NonNull
  public final TextView newAcc;

  @NonNull
  public final AppCompatButton searchBtn;

  @NonNull
  public final EditText searchField;

  private FragmentDepositHistoryBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView depositUserList, @NonNull TextView history,
      @NonNull FrameLayout historyDeposit, @NonNull TextView newAcc,
      @NonNull AppCompatButton searchBtn, @NonNull EditText searchField) {
    this.rootView = rootView;
    this.depositUserList = depositUserList;
    this.history = history;
    this.historyDeposit = historyDeposit;
    this.newAcc = newAcc;
    this.searchBtn = searchBtn;
    this.searchField = searchField;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDepositHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent and false, so the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDepositHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false at inflation time. When attachToParent is true, the root is added by
    // addView afterwards, which throws if parent is null.
    View root = inflater.inflate(R.layout.fragment_deposit_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDepositHistoryBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.depositUserList;
      // Because the lookup is generic, a child with this id but a different view class throws a
      // ClassCastException here instead of taking the missing-id path.
      RecyclerView depositUserList = ViewBindings.findChildViewById(rootView, id);
      if (depositUserList == null) {
        break missingId;
      }

      id = R.id.history;
      TextView history = ViewBindings.findChildViewById(rootView, id);
      if (history == null) {
        break missingId;
      }

      // The cast comes after two lookups. A missing list or history view is reported first, and a
      // wrong root type only surfaces once those are found.
      FrameLayout historyDeposit = (FrameLayout) rootView;

      id = R.id.new_acc;
      TextView newAcc = ViewBindings.findChildViewById(rootView, id);
      if (newAcc == null) {
        break missingId;
      }

      id = R.id.searchBtn;
      AppCompatButton searchBtn = ViewBindings.findChildViewById(rootView, id);
      if (searchBtn == null) {
        break missingId;
      }

      id = R.id.searchField;
      EditText searchField = ViewBindings.findChildViewById(rootView, id);
      if (searchField == null) {
        break missingId;
      }

      return new FragmentDepositHistoryBinding((FrameLayout) rootView, depositUserList, history,
          historyDeposit, newAcc, searchBtn, searchField);
    }
    // The message carries the resource name of the id that failed, in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
