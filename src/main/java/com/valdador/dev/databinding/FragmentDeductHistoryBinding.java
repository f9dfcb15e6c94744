/*
 * Binds the fragment_deduct_history layout to typed view fields. Either inflate overload builds
 * the view tree and passes its root to bind. bind looks up each required child by id in a fixed
 * order and hands them all to the private constructor. The fields point into that one tree, so the
 * view shown on screen must be the one returned by getRoot. The container field is the root
 * itself, cast to FrameLayout, rather than a child found by id.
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

public final class FragmentDeductHistoryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView deductList;

  @NonNull
  public final TextView history;

  /**
   * Same object as rootView: bind casts the root instead of searching for it, so the layout's root
   * must be a FrameLayout.
   */
  @NonNull
  public final FrameLayout historyDeductCont;

  @NonNull
  public final TextView newAcc;

  @NonNull
  public final AppCompatButton searchBtn;

  @NonNull
  public final EditText searchField;

  private FragmentDeductHistoryBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView deductList, @NonNull TextView history,
      @NonNull FrameLayout historyDeductCont, @NonNull TextView newAcc,
      @NonNull AppCompatButton searchBtn, @NonNull EditText searchField) {
    this.rootView = rootView;
    this.deductList = deductList;
    this.history = history;
    this.historyDeductCont = historyDeductCont;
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
  public static FragmentDeductHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeductHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attach set to false lets the inflater size the root for that
    // parent, while attaching is left to the step below. Passing attachToParent as true with a
    // null parent fails at addView with a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_deduct_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeductHistoryBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.deductList;
      // The lookup is generic, so a view with this id but another class fails with a
      // ClassCastException on assignment rather than with the missing-view error.
      RecyclerView deductList = ViewBindings.findChildViewById(rootView, id);
      if (deductList == null) {
        break missingId;
      }

      id = R.id.history;
      TextView history = ViewBindings.findChildViewById(rootView, id);
      if (history == null) {
        break missingId;
      }

      FrameLayout historyDeductCont = (FrameLayout) rootView;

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

      return new FragmentDeductHistoryBinding((FrameLayout) rootView, deductList, history,
          historyDeductCont, newAcc, searchBtn, searchField);
    }
    // getResourceName gives the full package:type/entry name, so the message names the first
    // lookup that failed; ids after it are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
