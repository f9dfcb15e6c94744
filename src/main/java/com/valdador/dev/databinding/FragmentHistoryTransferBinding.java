/*
 * Gives typed access to the views of the transfer history layout: the transferUserList
 * RecyclerView, the history and newAcc text views, and searchField with searchBtn. Both inflate
 * overloads end in bind. It resolves each child by ID in a fixed order and throws on the first one
 * absent, so a binding is only constructed with every view present. historyTransfer holds the root
 * FrameLayout itself, the same object getRoot returns.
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

public final class FragmentHistoryTransferBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView history;

  @NonNull
  public final FrameLayout historyTransfer;

  @NonNull
  public final TextView newAcc;

  @NonNull
  public final AppCompatButton searchBtn;

  @NonNull
  public final EditText searchField;

  @NonNull
  public final RecyclerView transferUserList;

  /**
   * The constructor is private, so instances come only from bind, which passes only views it has
   * found to be non-null.
   */
  private FragmentHistoryTransferBinding(@NonNull FrameLayout rootView, @NonNull TextView history,
      @NonNull FrameLayout historyTransfer, @NonNull TextView newAcc,
      @NonNull AppCompatButton searchBtn, @NonNull EditText searchField,
      @NonNull RecyclerView transferUserList) {
    this.rootView = rootView;
    this.history = history;
    this.historyTransfer = historyTransfer;
    this.newAcc = newAcc;
    this.searchBtn = searchBtn;
    this.searchField = searchField;
    this.transferUserList = transferUserList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHistoryTransferBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHistoryTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params, and attaching is done by hand below. Setting
    // attachToParent to true with a null parent fails with NullPointerException.
    View root = inflater.inflate(R.layout.fragment_history_transfer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHistoryTransferBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.history;
      TextView history = ViewBindings.findChildViewById(rootView, id);
      if (history == null) {
        break missingId;
      }

      // Cast, not looked up. Once history is found, a root that is not a FrameLayout throws
      // ClassCastException here.
      FrameLayout historyTransfer = (FrameLayout) rootView;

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

      // Checked last, so if searchField is also missing, the message names searchField instead of
      // transferUserList.
      id = R.id.transferUserList;
      RecyclerView transferUserList = ViewBindings.findChildViewById(rootView, id);
      if (transferUserList == null) {
        break missingId;
      }

      return new FragmentHistoryTransferBinding((FrameLayout) rootView, history, historyTransfer,
          newAcc, searchBtn, searchField, transferUserList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
