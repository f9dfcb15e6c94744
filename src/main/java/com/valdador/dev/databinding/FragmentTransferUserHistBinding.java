/*
 * Binds the fragment_transfer_user_hist layout. It looks up searchBtn, searchField and
 * transferUserList under a FrameLayout root that also serves as transUserHistCont. The ids are the
 * same R.id constants that FragmentTransferHistoryBinding uses, but each class inflates its own
 * layout file. inflate creates the view tree and hands its root to bind. bind checks each child in
 * order and throws a NullPointerException for the first one missing.
 */
package com.valdador.dev.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valdador.dev.R;

public final class FragmentTransferUserHistBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatButton searchBtn;

  @NonNull
  public final EditText searchField;

  /**
   * Holds the root view itself, so it is the same reference that getRoot() returns.
   */
  @NonNull
  public final FrameLayout transUserHistCont;

  @NonNull
  public final RecyclerView transferUserList;

  private FragmentTransferUserHistBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatButton searchBtn, @NonNull EditText searchField,
      @NonNull FrameLayout transUserHistCont, @NonNull RecyclerView transferUserList) {
    this.rootView = rootView;
    this.searchBtn = searchBtn;
    this.searchField = searchField;
    this.transUserHistCont = transUserHistCont;
    this.transferUserList = transferUserList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTransferUserHistBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without parent layout params; the caller must add the root to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTransferUserHistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here makes inflate return the layout root rather than the parent, which is
    // what bind needs to find the children.
    View root = inflater.inflate(R.layout.fragment_transfer_user_hist, parent, false);
    if (attachToParent) {
      // A null parent together with attachToParent set to true throws NullPointerException here,
      // before any lookup.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTransferUserHistBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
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

      // This cast of the root stands in for a lookup. It throws ClassCastException if the layout's
      // root is not a FrameLayout, and it comes after searchBtn and searchField were found.
      FrameLayout transUserHistCont = (FrameLayout) rootView;

      id = R.id.transferUserList;
      RecyclerView transferUserList = ViewBindings.findChildViewById(rootView, id);
      if (transferUserList == null) {
        break missingId;
      }

      // Only reached when searchBtn, searchField and transferUserList are all non-null.
      return new FragmentTransferUserHistBinding((FrameLayout) rootView, searchBtn, searchField,
          transUserHistCont, transferUserList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name of the first absent view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
