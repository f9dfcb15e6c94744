/*
 * Builds and holds direct references to the views of the fragment_balance layout. Both inflate
 * overloads create the view tree and pass its root to bind. Bind looks up the balance text, the
 * user list and the up and down images, then stores them with the root in final fields. The root
 * must be a FrameLayout and is stored twice, as rootView and as balanceCont.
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

public final class FragmentBalanceBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView balance;

  @NonNull
  public final FrameLayout balanceCont;

  @NonNull
  public final RecyclerView balanceUserList;

  @NonNull
  public final ImageView down;

  @NonNull
  public final ImageView up;

  private FragmentBalanceBinding(@NonNull FrameLayout rootView, @NonNull TextView balance,
      @NonNull FrameLayout balanceCont, @NonNull RecyclerView balanceUserList,
      @NonNull ImageView down, @NonNull ImageView up) {
    this.rootView = rootView;
    this.balance = balance;
    this.balanceCont = balanceCont;
    this.balanceUserList = balanceUserList;
    this.down = down;
    this.up = up;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBalanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBalanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create matching layout params. Attaching is
    // left to addView below, so the view is not added twice.
    View root = inflater.inflate(R.layout.fragment_balance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBalanceBinding bind(@NonNull View rootView) {
    // Keeps the id of the lookup in progress, so after a break it names the first missing view.
    int id;
    missingId: {
      id = R.id.balance;
      TextView balance = ViewBindings.findChildViewById(rootView, id);
      if (balance == null) {
        break missingId;
      }

      // The root itself is this container, so getRoot and balanceCont return the same view. A root
      // that is not a FrameLayout fails here with a ClassCastException.
      FrameLayout balanceCont = (FrameLayout) rootView;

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

      id = R.id.up;
      ImageView up = ViewBindings.findChildViewById(rootView, id);
      if (up == null) {
        break missingId;
      }

      return new FragmentBalanceBinding((FrameLayout) rootView, balance, balanceCont,
          balanceUserList, down, up);
    }
    // If, say, only balanceUserList is absent, id still holds R.id.balanceUserList and the message
    // ends with that view's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
