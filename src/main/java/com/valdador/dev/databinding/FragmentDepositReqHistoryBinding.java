/*
 * Binds the fragment_deposit_req_history layout to typed fields, using the same inflate-then-bind
 * path as the other bindings. bind looks up a list, two text views, a search button and a search
 * field by id. The root FrameLayout is stored both as rootView and as depositReqHistoryCont. Any
 * missing child aborts binding with a NullPointerException naming it, so callers never get a
 * binding with null fields.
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

public final class FragmentDepositReqHistoryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView depositReqHistList;

  /**
   * Same instance as rootView: it is cast from the root in bind, not searched for.
   */
  @NonNull
  public final FrameLayout depositReqHistoryCont;

  @NonNull
  public final TextView history;

  @NonNull
  public final TextView reqs;

  @NonNull
  public final AppCompatButton searchBtn;

  @NonNull
  public final EditText searchField;

  private FragmentDepositReqHistoryBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView depositReqHistList, @NonNull FrameLayout depositReqHistoryCont,
      @NonNull TextView history, @NonNull TextView reqs, @NonNull AppCompatButton searchBtn,
      @NonNull EditText searchField) {
    this.rootView = rootView;
    this.depositReqHistList = depositReqHistList;
    this.depositReqHistoryCont = depositReqHistoryCont;
    this.history = history;
    this.reqs = reqs;
    this.searchBtn = searchBtn;
    this.searchField = searchField;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDepositReqHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached inflate with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDepositReqHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false gives the root that parent's layout params
    // without adding it. The conditional addView then attaches it, and a null parent there throws.
    View root = inflater.inflate(R.layout.fragment_deposit_req_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDepositReqHistoryBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.depositReqHistList;
      // The list is checked first, so when it is missing, its id is reported even if later views
      // are also absent.
      RecyclerView depositReqHistList = ViewBindings.findChildViewById(rootView, id);
      if (depositReqHistList == null) {
        break missingId;
      }

      // The cast follows the list lookup. If the root is not a FrameLayout, a ClassCastException
      // is raised only once depositReqHistList has been found.
      FrameLayout depositReqHistoryCont = (FrameLayout) rootView;

      id = R.id.history;
      TextView history = ViewBindings.findChildViewById(rootView, id);
      if (history == null) {
        break missingId;
      }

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

      // Every argument was checked for null above; the root is passed again through a second cast
      // of the same object.
      return new FragmentDepositReqHistoryBinding((FrameLayout) rootView, depositReqHistList,
          depositReqHistoryCont, history, reqs, searchBtn, searchField);
    }
    // The resource name makes the failing id readable in the exception text instead of showing a
    // bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
