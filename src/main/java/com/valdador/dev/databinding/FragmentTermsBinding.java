/*
 * Ties the fragment_terms layout to typed fields: two buttons, a RecyclerView list and the root
 * container. Both inflate methods build the view tree and pass its root to bind. bind looks up
 * each child in a fixed order and either returns the binding or throws, naming the first missing
 * id.
 */
package com.valdador.dev.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valdador.dev.R;

/**
 * Holds the views of the fragment_terms layout.
 */
public final class FragmentTermsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatButton privacy;

  @NonNull
  public final AppCompatButton terms;

  @NonNull
  public final FrameLayout termsFragCont;

  @NonNull
  public final RecyclerView usersTermsPrivacyList;

  /**
   * Reached only through bind once every view is found, so every field is non-null.
   */
  private FragmentTermsBinding(@NonNull FrameLayout rootView, @NonNull AppCompatButton privacy, @NonNull AppCompatButton terms, @NonNull FrameLayout termsFragCont, @NonNull RecyclerView usersTermsPrivacyList) {
    this.rootView = rootView;
    this.privacy = privacy;
    this.terms = terms;
    this.termsFragCont = termsFragCont;
    this.usersTermsPrivacyList = usersTermsPrivacyList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTermsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTermsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, and attaching is done by hand afterwards. attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_terms, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTermsBinding bind(@NonNull View rootView) {
    int id;
    // The order of lookups is privacy, terms, usersTermsPrivacyList. If only the list is missing,
    // both buttons are found first and the message names usersTermsPrivacyList.
    missingId: {
      id = R.id.privacy;
      AppCompatButton privacy = ViewBindings.findChildViewById(rootView, id);
      if (privacy == null) {
        break missingId;
      }

      id = R.id.terms;
      AppCompatButton terms = ViewBindings.findChildViewById(rootView, id);
      if (terms == null) {
        break missingId;
      }

      // The root FrameLayout itself, which carries this id. It is cast rather than searched for,
      // because the child lookup does not match the root.
      FrameLayout termsFragCont = (FrameLayout) rootView;

      id = R.id.usersTermsPrivacyList;
      RecyclerView usersTermsPrivacyList = ViewBindings.findChildViewById(rootView, id);
      if (usersTermsPrivacyList == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a FrameLayout.
      return new FragmentTermsBinding((FrameLayout) rootView, privacy, terms, termsFragCont, usersTermsPrivacyList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
