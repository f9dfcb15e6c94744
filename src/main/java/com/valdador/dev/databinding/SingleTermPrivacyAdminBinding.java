/*
 * Binds one instance of the single_term_privacy_admin layout, keeping references to its root
 * LinearLayout, a RelativeLayout, two AppCompatImageView children and two TextViews. inflate
 * creates the tree and hands it to bind; bind finds all five children in order and constructs the
 * object only when none is missing, otherwise it throws NullPointerException naming the first
 * missing id.
 */
package com.valdador.dev.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valdador.dev.R;

public final class SingleTermPrivacyAdminBinding implements ViewBinding {
  /**
   * getRoot returns this field. bind casts the supplied view to LinearLayout, so a root of any
   * other type throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout bar;

  /**
   * edit and remove are looked up as AppCompatImageView, so the views with those ids must be of
   * that type or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatImageView edit;

  @NonNull
  public final AppCompatImageView remove;

  @NonNull
  public final TextView subject;

  @NonNull
  public final TextView title;

  private SingleTermPrivacyAdminBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout bar, @NonNull AppCompatImageView edit,
      @NonNull AppCompatImageView remove, @NonNull TextView subject, @NonNull TextView title) {
    this.rootView = rootView;
    this.bar = bar;
    this.edit = edit;
    this.remove = remove;
    this.subject = subject;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SingleTermPrivacyAdminBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SingleTermPrivacyAdminBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed to the inflater so that it returns the inflated root itself, with layout
    // params taken from parent when one is given.
    View root = inflater.inflate(R.layout.single_term_privacy_admin, parent, false);
    if (attachToParent) {
      // Requesting attachment with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SingleTermPrivacyAdminBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; on the first missing one, leaves the block with its id.
    int id;
    // Lookups run as bar, edit, remove, subject, title. If remove and title are both missing, the
    // message names remove, because the break happens there first.
    missingId: {
      id = R.id.bar;
      RelativeLayout bar = ViewBindings.findChildViewById(rootView, id);
      if (bar == null) {
        break missingId;
      }

      id = R.id.edit;
      AppCompatImageView edit = ViewBindings.findChildViewById(rootView, id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.remove;
      AppCompatImageView remove = ViewBindings.findChildViewById(rootView, id);
      if (remove == null) {
        break missingId;
      }

      id = R.id.subject;
      TextView subject = ViewBindings.findChildViewById(rootView, id);
      if (subject == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new SingleTermPrivacyAdminBinding((LinearLayout) rootView, bar, edit, remove, subject,
          title);
    }
    // This line runs only after a break. The id left over from the failed lookup is converted to
    // its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
