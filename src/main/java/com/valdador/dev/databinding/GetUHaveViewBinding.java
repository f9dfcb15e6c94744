/*
 * Holds typed references to the views of the get_u_have_view layout. inflate builds the view tree
 * and hands its root to bind, which looks up the one required button and wraps everything in an
 * immutable binding. The root must be a FrameLayout, and that same object is exposed both through
 * getRoot and as sendViewFragCont.
 */
package com.valdador.dev.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valdador.dev.R;

public final class GetUHaveViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatButton GetUHave;

  @NonNull
  public final FrameLayout sendViewFragCont;

  private GetUHaveViewBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatButton GetUHave, @NonNull FrameLayout sendViewFragCont) {
    this.rootView = rootView;
    this.GetUHave = GetUHave;
    this.sendViewFragCont = sendViewFragCont;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GetUHaveViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GetUHaveViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so parent only supplies layout parameters. When
    // attachToParent is true, parent must be non-null because addView is called on it directly.
    View root = inflater.inflate(R.layout.get_u_have_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GetUHaveViewBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block to report its resource name.
    int id;
    missingId: {
      // id always holds the resource of the latest lookup, so after a break it names the view that
      // was missing.
      id = R.id.GetUHave;
      AppCompatButton GetUHave = ViewBindings.findChildViewById(rootView, id);
      if (GetUHave == null) {
        break missingId;
      }

      // The root itself serves as this field. A root that is not a FrameLayout throws
      // ClassCastException here, but only after the button lookup has passed.
      FrameLayout sendViewFragCont = (FrameLayout) rootView;

      return new GetUHaveViewBinding((FrameLayout) rootView, GetUHave, sendViewFragCont);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
