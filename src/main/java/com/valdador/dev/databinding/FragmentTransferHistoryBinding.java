/*
 * Binds the fragment_transfer_history layout, whose FrameLayout root holds an AppCompatButton, an
 * EditText and a RecyclerView. inflate produces the root view and passes it to bind. bind fetches
 * the three children by id in order and uses the root itself as transferHistoryCont. It builds the
 * binding through the private constructor only when all three are present; a missing child stops
 * it with a NullPointerException naming that id.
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

public final class FragmentTransferHistoryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatButton searchBtn;

  @NonNull
  public final EditText searchField;

  /**
   * Same object as the root returned by getRoot(), because bind assigns the cast root to both.
   */
  @NonNull
  public final FrameLayout transferHistoryCont;

  @NonNull
  public final RecyclerView transferUserList;

  private FragmentTransferHistoryBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatButton searchBtn, @NonNull EditText searchField,
      @NonNull FrameLayout transferHistoryCont, @NonNull RecyclerView transferUserList) {
    this.rootView = rootView;
    this.searchBtn = searchBtn;
    this.searchField = searchField;
    this.transferHistoryCont = transferHistoryCont;
    this.transferUserList = transferUserList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTransferHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTransferHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps inflate returning the layout root rather than the parent. Attachment is left to
    // the addView below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_transfer_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTransferHistoryBinding bind(@NonNull View rootView) {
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

      // The root is not searched for. The cast fails with ClassCastException if the layout root is
      // not a FrameLayout, and it is only reached after both searchBtn and searchField were found.
      FrameLayout transferHistoryCont = (FrameLayout) rootView;

      id = R.id.transferUserList;
      RecyclerView transferUserList = ViewBindings.findChildViewById(rootView, id);
      if (transferUserList == null) {
        break missingId;
      }

      // All three lookups returned views by this point, so no field of the binding is ever null.
      return new FragmentTransferHistoryBinding((FrameLayout) rootView, searchBtn, searchField,
          transferHistoryCont, transferUserList);
    }
    // id still holds the constant of the lookup that broke out. For example, it is
    // R.id.transferUserList if the list is the only view absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
