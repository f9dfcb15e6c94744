/*
 * Binds the got_so_far layout, whose FrameLayout root must contain an ImageView with id r_icon.
 * inflate creates the tree, and bind checks for that child before building the binding.
 */
package com.valdador.dev.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valdador.dev.R;

public final class GotSoFarBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView rIcon;

  private GotSoFarBinding(@NonNull FrameLayout rootView, @NonNull ImageView rIcon) {
    this.rootView = rootView;
    this.rIcon = rIcon;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GotSoFarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GotSoFarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, while parent still provides layout
    // parameters. Attachment happens only through the explicit addView below.
    View root = inflater.inflate(R.layout.got_so_far, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GotSoFarBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block to report its resource name.
    int id;
    missingId: {
      id = R.id.r_icon;
      // The search covers the views under the root. A match of a type other than ImageView fails
      // with ClassCastException at this assignment rather than coming back as null.
      ImageView rIcon = ViewBindings.findChildViewById(rootView, id);
      if (rIcon == null) {
        break missingId;
      }

      // The FrameLayout cast happens only after the child is found, so a root of another type
      // fails here with ClassCastException, not with the missing-view error.
      return new GotSoFarBinding((FrameLayout) rootView, rIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
