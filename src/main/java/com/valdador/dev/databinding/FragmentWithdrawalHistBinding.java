/*
 * Gives typed access to the fragment_withdrawal_hist layout: two text views, a button, an
 * EditText, a RecyclerView and the root FrameLayout. Callers create it with one of the two inflate
 * overloads, which end in bind, or by calling bind directly on an existing view tree. bind
 * resolves each child by id, fails on the first missing one, and passes the views to the private
 * constructor, which stores them in final fields.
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

public final class FragmentWithdrawalHistBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView history;

  /**
   * Same instance as the root from getRoot(); bind gets it by casting, not by id.
   */
  @NonNull
  public final FrameLayout historyWithdReq;

  @NonNull
  public final TextView reqs;

  @NonNull
  public final AppCompatButton searchBtn;

  @NonNull
  public final EditText searchField;

  /**
   * Bound only; no adapter is set here.
   */
  @NonNull
  public final RecyclerView transferReqHistList;

  private FragmentWithdrawalHistBinding(@NonNull FrameLayout rootView, @NonNull TextView history,
      @NonNull FrameLayout historyWithdReq, @NonNull TextView reqs,
      @NonNull AppCompatButton searchBtn, @NonNull EditText searchField,
      @NonNull RecyclerView transferReqHistList) {
    this.rootView = rootView;
    this.history = history;
    this.historyWithdReq = historyWithdReq;
    this.reqs = reqs;
    this.searchBtn = searchBtn;
    this.searchField = searchField;
    this.transferReqHistList = transferReqHistList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWithdrawalHistBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): detached, with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWithdrawalHistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching during inflate keeps the returned view equal to the layout's root, which bind
    // expects to be a FrameLayout.
    View root = inflater.inflate(R.layout.fragment_withdrawal_hist, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWithdrawalHistBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id" for the error message.
    int id;
    missingId: {
      id = R.id.history;
      TextView history = ViewBindings.findChildViewById(rootView, id);
      if (history == null) {
        break missingId;
      }

      // The root is cast right after history is found, so a root of another type throws
      // ClassCastException before reqs, searchBtn, searchField and transferReqHistList are looked
      // up.
      FrameLayout historyWithdReq = (FrameLayout) rootView;

      id = R.id.reqs;
      TextView reqs = ViewBindings.findChildViewById(rootView, id);
      if (reqs == null) {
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

      id = R.id.transferReqHistList;
      RecyclerView transferReqHistList = ViewBindings.findChildViewById(rootView, id);
      if (transferReqHistList == null) {
        break missingId;
      }

      return new FragmentWithdrawalHistBinding((FrameLayout) rootView, history, historyWithdReq,
          reqs, searchBtn, searchField, transferReqHistList);
    }
    // id still holds the value set just before the failed lookup, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
