/*
 * Gives typed access to the views of the withdrawal history layout: the history and newAcc text
 * views and the withdrawUserList RecyclerView. Both inflate overloads end in bind. It finds each
 * child by ID, throws naming the first absent one, and otherwise builds the binding.
 * historyWithdrawal is the root FrameLayout itself, so it and getRoot are the same object.
 */
package com.valdador.dev.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valdador.dev.R;

public final class FragmentHistoryWithdrawalBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView history;

  @NonNull
  public final FrameLayout historyWithdrawal;

  @NonNull
  public final TextView newAcc;

  @NonNull
  public final RecyclerView withdrawUserList;

  private FragmentHistoryWithdrawalBinding(@NonNull FrameLayout rootView,
      @NonNull TextView history, @NonNull FrameLayout historyWithdrawal, @NonNull TextView newAcc,
      @NonNull RecyclerView withdrawUserList) {
    this.rootView = rootView;
    this.history = history;
    this.historyWithdrawal = historyWithdrawal;
    this.newAcc = newAcc;
    this.withdrawUserList = withdrawUserList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHistoryWithdrawalBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root detached and without layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHistoryWithdrawalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_history_withdrawal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHistoryWithdrawalBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.history;
      TextView history = ViewBindings.findChildViewById(rootView, id);
      if (history == null) {
        break missingId;
      }

      // Cast instead of looked up. If history is found but the root is not a FrameLayout,
      // ClassCastException is thrown before newAcc and withdrawUserList are checked.
      FrameLayout historyWithdrawal = (FrameLayout) rootView;

      // The ID is new_acc, so a missing view is reported by that resource name, not by the field
      // name newAcc.
      id = R.id.new_acc;
      TextView newAcc = ViewBindings.findChildViewById(rootView, id);
      if (newAcc == null) {
        break missingId;
      }

      id = R.id.withdrawUserList;
      RecyclerView withdrawUserList = ViewBindings.findChildViewById(rootView, id);
      if (withdrawUserList == null) {
        break missingId;
      }

      return new FragmentHistoryWithdrawalBinding((FrameLayout) rootView, history,
          historyWithdrawal, newAcc, withdrawUserList);
    }
    // getResourceName turns the integer ID into package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
