/*
 * Binds the master_btn_view layout: a FrameLayout root holding a button, an image and a text view.
 * inflate builds the tree and passes its root to bind, which finds the three children in a fixed
 * order and fails on the first one that is absent. The root is exposed both by getRoot and as
 * sendViewFragCont.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valdador.dev.R;

public final class MasterBtnViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatButton btn;

  @NonNull
  public final ImageView img;

  @NonNull
  public final FrameLayout sendViewFragCont;

  @NonNull
  public final TextView txt;

  private MasterBtnViewBinding(@NonNull FrameLayout rootView, @NonNull AppCompatButton btn,
      @NonNull ImageView img, @NonNull FrameLayout sendViewFragCont, @NonNull TextView txt) {
    this.rootView = rootView;
    this.btn = btn;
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
  public static MasterBtnViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MasterBtnViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout parameters here. If attachToParent is true with a null
    // parent, the addView call fails.
    View root = inflater.inflate(R.layout.master_btn_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MasterBtnViewBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block to report its resource name.
    int id;
    missingId: {
      // Lookups run btn, then img, then txt. If both img and txt are missing, only img is
      // reported, because the first failure breaks out of the block.
      id = R.id.btn;
      AppCompatButton btn = ViewBindings.findChildViewById(rootView, id);
      if (btn == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      // No lookup is needed for this field because it is the root itself, cast once here and again
      // for the constructor.
      FrameLayout sendViewFragCont = (FrameLayout) rootView;

      id = R.id.txt;
      TextView txt = ViewBindings.findChildViewById(rootView, id);
      if (txt == null) {
        break missingId;
      }

      return new MasterBtnViewBinding((FrameLayout) rootView, btn, img, sendViewFragCont, txt);
    }
    // getResourceName returns the full package:type/entry name, so a missing txt gives a message
    // ending in ":id/txt".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
