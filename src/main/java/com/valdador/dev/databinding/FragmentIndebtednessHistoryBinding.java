/*
 * Gives typed access to the views of the indebtedness history layout: the debitList RecyclerView,
 * the history and newAcc text views, and searchField with searchBtn. Both inflate overloads end in
 * bind. It finds each child by ID, stops at the first one absent and throws naming it, and
 * otherwise passes all views to the private constructor. indebtednessHistoryCont is the root
 * FrameLayout itself, so it and getRoot give one object.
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

public final class FragmentIndebtednessHistoryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView debitList;

  @NonNull
  public final TextView history;

  @NonNull
  public final FrameLayout indebtednessHistoryCont;

  @NonNull
  public final TextView newAcc;

  @NonNull
  public final AppCompatButton searchBtn;

  @NonNull
  public final EditText searchField;

  private FragmentIndebtednessHistoryBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView debitList, @NonNull TextView history,
      @NonNull FrameLayout indebtednessHistoryCont, @NonNull TextView newAcc,
      @NonNull AppCompatButton searchBtn, @NonNull EditText searchField) {
    this.rootView = rootView;
    this.debitList = debitList;
    this.history = history;
    this.indebtednessHistoryCont = indebtednessHistoryCont;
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
  public static FragmentIndebtednessHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIndebtednessHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params. When attachToParent is true, a null parent makes
    // addView throw NullPointerException.
    View root = inflater.inflate(R.layout.fragment_indebtedness_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIndebtednessHistoryBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.debitList;
      RecyclerView debitList = ViewBindings.findChildViewById(rootView, id);
      if (debitList == null) {
        break missingId;
      }

      id = R.id.history;
      TextView history = ViewBindings.findChildViewById(rootView, id);
      if (history == null) {
        break missingId;
      }

      // Cast rather than looked up. Once debitList and history are found, a root that is not a
      // FrameLayout throws ClassCastException before the rest are checked.
      FrameLayout indebtednessHistoryCont = (FrameLayout) rootView;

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

      // Checked last, so if newAcc and searchField are both missing, the message names new_acc,
      // the ID behind the field newAcc.
      id = R.id.searchField;
      EditText searchField = ViewBindings.findChildViewById(rootView, id);
      if (searchField == null) {
        break missingId;
      }

      return new FragmentIndebtednessHistoryBinding((FrameLayout) rootView, debitList, history,
          indebtednessHistoryCont, newAcc, searchBtn, searchField);
    }
    // getResourceName gives the package:type/entry form, so the message shows a readable ID name
    // instead of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
