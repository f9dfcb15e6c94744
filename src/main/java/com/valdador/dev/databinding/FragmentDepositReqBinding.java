/*
 * Binds the fragment_deposit_req layout to final fields: a list, a search field and button, and
 * two text views, plus the root. Either inflate overload builds the tree and calls bind. bind
 * checks each required child and builds the binding only if all are present. depositReqCont is not
 * a separate view but the root FrameLayout, reached through two fields.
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

public final class FragmentDepositReqBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Holds the root itself, cast in bind rather than looked up by id.
   */
  @NonNull
  public final FrameLayout depositReqCont;

  @NonNull
  public final TextView history;

  @NonNull
  public final RecyclerView reqDepositList;

  @NonNull
  public final TextView requests;

  @NonNull
  public final AppCompatButton searchBtn;

  @NonNull
  public final EditText searchField;

  private FragmentDepositReqBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout depositReqCont, @NonNull TextView history,
      @NonNull RecyclerView reqDepositList, @NonNull TextView requests,
      @NonNull AppCompatButton searchBtn, @NonNull EditText searchField) {
    this.rootView = rootView;
    this.depositReqCont = depositReqCont;
    this.history = history;
    this.reqDepositList = reqDepositList;
    this.requests = requests;
    this.searchBtn = searchBtn;
    this.searchField = searchField;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDepositReqBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is returned detached and without layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDepositReqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching happens afterwards through addView, and it
    // needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_deposit_req, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDepositReqBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      // The root cast runs before any lookup, so a root that is not a FrameLayout throws a
      // ClassCastException before any id is checked. id is still unset here, but every break
      // follows an assignment, so the error path always has a value.
      FrameLayout depositReqCont = (FrameLayout) rootView;

      id = R.id.history;
      TextView history = ViewBindings.findChildViewById(rootView, id);
      if (history == null) {
        break missingId;
      }

      id = R.id.reqDepositList;
      // If the view with this id is not a RecyclerView, the generic lookup fails with a
      // ClassCastException on assignment.
      RecyclerView reqDepositList = ViewBindings.findChildViewById(rootView, id);
      if (reqDepositList == null) {
        break missingId;
      }

      id = R.id.requests;
      TextView requests = ViewBindings.findChildViewById(rootView, id);
      if (requests == null) {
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

      return new FragmentDepositReqBinding((FrameLayout) rootView, depositReqCont, history,
          reqDepositList, requests, searchBtn, searchField);
    }
    // Reached only through a break, and names the first missing id in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
