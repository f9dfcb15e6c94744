/*
 * Gives typed access to the fragment_withdrawal_uesr_hist layout, which has a root FrameLayout and
 * one RecyclerView child. The inflate overloads both end in bind, which casts the root, looks up
 * the list by id, and throws if the list is absent.
 */
package com.valdador.dev.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valdador.dev.R;

public final class FragmentWithdrawalUesrHistBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Holds the root itself, the same instance as getRoot().
   */
  @NonNull
  public final FrameLayout WithdUserHistCont;

  @NonNull
  public final RecyclerView withdrawUserList;

  private FragmentWithdrawalUesrHistBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout WithdUserHistCont, @NonNull RecyclerView withdrawUserList) {
    this.rootView = rootView;
    this.WithdUserHistCont = WithdUserHistCont;
    this.withdrawUserList = withdrawUserList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWithdrawalUesrHistBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWithdrawalUesrHistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_withdrawal_uesr_hist, parent, false);
    // A true attachToParent needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWithdrawalUesrHistBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id" for the error message.
    int id;
    missingId: {
      // The cast runs first, so a root that is not a FrameLayout throws ClassCastException before
      // the list lookup; id is assigned after this cast and the only break comes after that, so id
      // is always set when the error line below reads it.
      FrameLayout WithdUserHistCont = (FrameLayout) rootView;

      id = R.id.withdrawUserList;
      RecyclerView withdrawUserList = ViewBindings.findChildViewById(rootView, id);
      if (withdrawUserList == null) {
        break missingId;
      }

      return new FragmentWithdrawalUesrHistBinding((FrameLayout) rootView, WithdUserHistCont,
          withdrawUserList);
    }
    // withdrawUserList is the only view that can be missing here, so this message always names
    // that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
