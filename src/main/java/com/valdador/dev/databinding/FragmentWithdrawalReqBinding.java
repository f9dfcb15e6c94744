/*
 * Gives typed access to the fragment_withdrawal_req layout: two text views, a RecyclerView, a
 * button, an EditText and the root FrameLayout. Both inflate overloads inflate the layout and pass
 * the root to bind, which can also be used on a tree inflated elsewhere. bind looks up the five
 * children by id, stops at the first absent one with a NullPointerException, and otherwise builds
 * the binding, whose fields are final and never null.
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

public final class FragmentWithdrawalReqBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView history;

  /**
   * Only the view reference is held; the binding sets nothing on it.
   */
  @NonNull
  public final RecyclerView reqWithList;

  @NonNull
  public final TextView requests;

  @NonNull
  public final AppCompatButton searchBtn;

  @NonNull
  public final EditText searchField;

  /**
   * Filled with the root itself, so it is the same object getRoot() returns.
   */
  @NonNull
  public final FrameLayout withdrawalReqCont;

  private FragmentWithdrawalReqBinding(@NonNull FrameLayout rootView, @NonNull TextView history,
      @NonNull RecyclerView reqWithList, @NonNull TextView requests,
      @NonNull AppCompatButton searchBtn, @NonNull EditText searchField,
      @NonNull FrameLayout withdrawalReqCont) {
    this.rootView = rootView;
    this.history = history;
    this.reqWithList = reqWithList;
    this.requests = requests;
    this.searchBtn = searchBtn;
    this.searchField = searchField;
    this.withdrawalReqCont = withdrawalReqCont;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWithdrawalReqBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false: the root is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWithdrawalReqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false to inflate makes it return the layout's root, not parent; bind needs that
    // root.
    View root = inflater.inflate(R.layout.fragment_withdrawal_req, parent, false);
    // parent must not be null when attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWithdrawalReqBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id" for the error message.
    int id;
    missingId: {
      // Lookups go in this fixed order and the first miss wins: if requests and searchField are
      // both absent, the exception names requests.
      id = R.id.history;
      TextView history = ViewBindings.findChildViewById(rootView, id);
      if (history == null) {
        break missingId;
      }

      id = R.id.reqWithList;
      RecyclerView reqWithList = ViewBindings.findChildViewById(rootView, id);
      if (reqWithList == null) {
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

      // The root is cast only after all five lookups succeed, so a missing child is reported
      // before a wrong root type would raise ClassCastException.
      FrameLayout withdrawalReqCont = (FrameLayout) rootView;

      return new FragmentWithdrawalReqBinding((FrameLayout) rootView, history, reqWithList,
          requests, searchBtn, searchField, withdrawalReqCont);
    }
    // The failing id becomes its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
