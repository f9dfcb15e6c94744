/*
 * Ties the activity_userside layout to typed fields for its two images. Both inflate methods build
 * the view tree and pass its root to bind. bind looks up each required child by id and either
 * returns a binding holding them all or throws, naming the first one it could not find.
 */
package com.valdador.dev.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valdador.dev.R;

/**
 * Holds the views of the activity_userside layout.
 */
public final class ActivityUsersideBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView appIcon;

  @NonNull
  public final ImageView profile;

  /**
   * Reached only through bind, after every view has been found, so no field is ever null.
   */
  private ActivityUsersideBinding(@NonNull LinearLayout rootView, @NonNull ImageView appIcon, @NonNull ImageView profile) {
    this.rootView = rootView;
    this.appIcon = appIcon;
    this.profile = profile;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUsersideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUsersideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached, and the root is added by hand afterwards. A null parent works
    // only when attachToParent is false.
    View root = inflater.inflate(R.layout.activity_userside, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUsersideBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order, appIcon then profile. If both are missing, the search stops at
    // appIcon and only appIcon is named.
    missingId: {
      id = R.id.appIcon;
      ImageView appIcon = ViewBindings.findChildViewById(rootView, id);
      if (appIcon == null) {
        break missingId;
      }

      id = R.id.profile;
      ImageView profile = ViewBindings.findChildViewById(rootView, id);
      if (profile == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a LinearLayout.
      return new ActivityUsersideBinding((LinearLayout) rootView, appIcon, profile);
    }
    // getResourceName gives the id's full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
