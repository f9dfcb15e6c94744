/*
 * Binds the send_view layout: a FrameLayout root with one required TextView, txt. inflate creates
 * the tree and bind checks for txt, then wraps the root, which is also exposed as
 * sendViewFragCont.
 */
package com.valdador.dev.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valdador.dev.R;

public final class SendViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout sendViewFragCont;

  @NonNull
  public final TextView txt;

  private SendViewBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout sendViewFragCont, @NonNull TextView txt) {
    this.rootView = rootView;
    this.sendViewFragCont = sendViewFragCont;
    this.txt = txt;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SendViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SendViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false leaves attachment to the addView call below, so bind receives the same root
    // whether or not the view gets attached.
    View root = inflater.inflate(R.layout.send_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SendViewBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block to report its resource name.
    int id;
    missingId: {
      // The cast runs before any lookup. A root that is not a FrameLayout therefore fails with
      // ClassCastException even when txt is missing.
      FrameLayout sendViewFragCont = (FrameLayout) rootView;

      id = R.id.txt;
      TextView txt = ViewBindings.findChildViewById(rootView, id);
      if (txt == null) {
        break missingId;
      }

      return new SendViewBinding((FrameLayout) rootView, sendViewFragCont, txt);
    }
    // id is definitely assigned here because the only break follows its assignment to R.id.txt.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
