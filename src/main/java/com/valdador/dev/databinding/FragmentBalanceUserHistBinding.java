/*
 * Builds and holds direct references to the views of the fragment_balance_user_hist layout. The
 * inflate overloads create the tree and hand its root to bind. Bind checks the list, the down and
 * up images and the soFar text in turn, and stores them with the root in final fields. The root
 * must be a FrameLayout and serves as both rootView and balanceUserHistCont.
 */
package com.valdador.dev.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valdador.dev.R;

public final class FragmentBalanceUserHistBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout balanceUserHistCont;

  @NonNull
  public final RecyclerView balanceUserList;

  @NonNull
  public final ImageView down;

  @NonNull
  public final TextView soFar;

  @NonNull
  public final ImageView up;

  private FragmentBalanceUserHistBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout balanceUserHistCont, @NonNull RecyclerView balanceUserList,
      @NonNull ImageView down, @NonNull TextView soFar, @NonNull ImageView up) {
    this.rootView = rootView;
    this.balanceUserHistCont = balanceUserHistCont;
    this.balanceUserList = balanceUserList;
    this.down = down;
    this.soFar = soFar;
    this.up = up;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBalanceUserHistBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBalanceUserHistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets it supply layout params, while addView below does the
    // single attach.
    View root = inflater.inflate(R.layout.fragment_balance_user_hist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBalanceUserHistBinding bind(@NonNull View rootView) {
    // Tracks the id being checked; a break leaves it on the first missing one, which the error
    // message then names.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a FrameLayout throws
      // ClassCastException even when every child is present.
      FrameLayout balanceUserHistCont = (FrameLayout) rootView;

      id = R.id.balanceUserList;
      RecyclerView balanceUserList = ViewBindings.findChildViewById(rootView, id);
      if (balanceUserList == null) {
        break missingId;
      }

      id = R.id.down;
      ImageView down = ViewBindings.findChildViewById(rootView, id);
      if (down == null) {
        break missingId;
      }

      id = R.id.soFar;
      TextView soFar = ViewBindings.findChildViewById(rootView, id);
      if (soFar == null) {
        break missingId;
      }

      id = R.id.up;
      ImageView up = ViewBindings.findChildViewById(rootView, id);
      if (up == null) {
        break missingId;
      }

      return new FragmentBalanceUserHistBinding((FrameLayout) rootView, balanceUserHistCont,
          balanceUserList, down, soFar, up);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
