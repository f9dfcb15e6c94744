/*
 * Gives typed access to the fragment_users layout: two text views, a button, an EditText, a
 * RecyclerView and the root FrameLayout. Callers inflate the layout with one of the inflate
 * overloads or hand an existing tree to bind; either way bind resolves each child by id and the
 * private constructor stores them in final fields. No field can be null after construction,
 * because bind throws before the constructor runs if any lookup fails.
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

public final class FragmentUsersBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView newestOldest;

  @NonNull
  public final AppCompatButton searchBtn;

  @NonNull
  public final EditText searchField;

  @NonNull
  public final TextView topBottom;

  /**
   * Holds the root view itself, the same instance returned by getRoot().
   */
  @NonNull
  public final FrameLayout usersCont;

  /**
   * Only the view is bound here; this class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView usersList;

  private FragmentUsersBinding(@NonNull FrameLayout rootView, @NonNull TextView newestOldest,
      @NonNull AppCompatButton searchBtn, @NonNull EditText searchField,
      @NonNull TextView topBottom, @NonNull FrameLayout usersCont,
      @NonNull RecyclerView usersList) {
    this.rootView = rootView;
    this.newestOldest = newestOldest;
    this.searchBtn = searchBtn;
    this.searchField = searchField;
    this.topBottom = topBottom;
    this.usersCont = usersCont;
    this.usersList = usersList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUsersBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form: the root is inflated without a parent and left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUsersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately below so the view given to bind is the layout's root and not
    // parent.
    View root = inflater.inflate(R.layout.fragment_users, parent, false);
    // A true attachToParent with a null parent fails on addView with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUsersBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id" for the error message.
    int id;
    missingId: {
      // Lookups run in this order and stop at the first failure, so the exception names only one
      // missing id even if several are absent.
      id = R.id.newestOldest;
      TextView newestOldest = ViewBindings.findChildViewById(rootView, id);
      if (newestOldest == null) {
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

      id = R.id.topBottom;
      TextView topBottom = ViewBindings.findChildViewById(rootView, id);
      if (topBottom == null) {
        break missingId;
      }

      // Taken from the root by cast before usersList is checked; a root that is not a FrameLayout
      // fails here with ClassCastException.
      FrameLayout usersCont = (FrameLayout) rootView;

      id = R.id.usersList;
      RecyclerView usersList = ViewBindings.findChildViewById(rootView, id);
      if (usersList == null) {
        break missingId;
      }

      return new FragmentUsersBinding((FrameLayout) rootView, newestOldest, searchBtn, searchField,
          topBottom, usersCont, usersList);
    }
    // getResourceName yields the package-qualified name, so the message carries a readable id
    // rather than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
