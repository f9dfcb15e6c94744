/*
 * Binds one instance of the single_terms_privacy_user layout: a root LinearLayout, a
 * RelativeLayout and two TextViews. inflate creates the tree and calls bind, which checks each
 * child in turn and builds the object only when all three exist, so the public fields are never
 * null.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valdador.dev.R;

public final class SingleTermsPrivacyUserBinding implements ViewBinding {
  /**
   * Exposed through getRoot. bind's cast requires the view passed in to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout bar;

  @NonNull
  public final TextView subject;

  @NonNull
  public final TextView title;

  private SingleTermsPrivacyUserBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout bar, @NonNull TextView subject, @NonNull TextView title) {
    this.rootView = rootView;
    this.bar = bar;
    this.subject = subject;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no container: the root is not attached and gets no layout params from a parent.
   */
  @NonNull
  public static SingleTermsPrivacyUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SingleTermsPrivacyUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes the call return this layout's root, which bind
    // needs, instead of parent.
    View root = inflater.inflate(R.layout.single_terms_privacy_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SingleTermsPrivacyUserBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; on the first missing one, leaves the block with its id.
    int id;
    // Only three lookups are made. A missing subject, for example, skips the title lookup entirely
    // and leaves id pointing at subject.
    missingId: {
      id = R.id.bar;
      RelativeLayout bar = ViewBindings.findChildViewById(rootView, id);
      if (bar == null) {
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

      // Reached only after bar, subject and title were all found.
      return new SingleTermsPrivacyUserBinding((LinearLayout) rootView, bar, subject, title);
    }
    // The id kept from the failed step is resolved to a name such as com.valdador.dev:id/title
    // before the throw.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
