/*
 * Binds the fragment_deposit_user_hist layout, the smallest here, to a list, a search field, a
 * search button and the root. inflate creates the tree and bind looks up those three children,
 * failing on the first absent one. The root FrameLayout is also exposed as depositUserHistCont.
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

public final class FragmentDepositUserHistBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Root itself, taken by cast in bind rather than by id.
   */
  @NonNull
  public final FrameLayout depositUserHistCont;

  @NonNull
  public final RecyclerView depositUserList;

  @NonNull
  public final AppCompatButton searchBtn;

  @NonNull
  public final EditText searchField;

  private FragmentDepositUserHistBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout depositUserHistCont, @NonNull RecyclerView depositUserList,
      @NonNull AppCompatButton searchBtn, @NonNull EditText searchField) {
    this.rootView = rootView;
    this.depositUserHistCont = depositUserHistCont;
    this.depositUserList = depositUserList;
    this.searchBtn = searchBtn;
    this.searchField = searchField;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDepositUserHistBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDepositUserHistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, gives only layout params. addView attaches the root when requested, and
    // a null parent with attachToParent set to true throws there.
    View root = inflater.inflate(R.layout.fragment_deposit_user_hist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDepositUserHistBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      // This is cast before any id is assigned, so a root of the wrong type fails with a
      // ClassCastException ahead of every lookup. Each later break follows an assignment to id.
      FrameLayout depositUserHistCont = (FrameLayout) rootView;

      id = R.id.depositUserList;
      RecyclerView depositUserList = ViewBindings.findChildViewById(rootView, id);
      if (depositUserList == null) {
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

      // Reached only when all three lookups returned non-null views.
      return new FragmentDepositUserHistBinding((FrameLayout) rootView, depositUserHistCont,
          depositUserList, searchBtn, searchField);
    }
    // Names the missing child by its package:type/entry resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
