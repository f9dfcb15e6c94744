/*
 * Binds the master_view layout, a FrameLayout root with an ImageView and a TextView. bind verifies
 * img and then txt before building the binding, and inflate creates the tree and defers to bind.
 * The root doubles as sendViewFragCont.
 */
package com.valdador.dev.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valdador.dev.R;

public final class MasterViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView img;

  @NonNull
  public final FrameLayout sendViewFragCont;

  @NonNull
  public final TextView txt;

  private MasterViewBinding(@NonNull FrameLayout rootView, @NonNull ImageView img,
      @NonNull FrameLayout sendViewFragCont, @NonNull TextView txt) {
    this.rootView = rootView;
    this.img = img;
    this.sendViewFragCont = sendViewFragCont;
    this.txt = txt;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MasterViewBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates with no parent, so the root gets no layout parameters from a
    // container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MasterViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.master_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MasterViewBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block to report its resource name.
    int id;
    missingId: {
      id = R.id.img;
      // Children are searched among the views below the root; the root's own id is not part of
      // that search.
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      // The cast sits between the two lookups. A non-FrameLayout root with img present therefore
      // throws ClassCastException before txt is ever checked.
      FrameLayout sendViewFragCont = (FrameLayout) rootView;

      id = R.id.txt;
      TextView txt = ViewBindings.findChildViewById(rootView, id);
      if (txt == null) {
        break missingId;
      }

      return new MasterViewBinding((FrameLayout) rootView, img, sendViewFragCont, txt);
    }
    // This point is reached only through break, and id then holds R.id.img or R.id.txt, whichever
    // lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
