/*
 * Binds the update_view layout: inflate builds it and bind looks up a text view, an image and a
 * second text view inside a FrameLayout root. Unlike the other children, sendViewFragCont is not
 * searched for; it is the root itself, so both the root field and that field refer to one object.
 * bind throws naming the first missing child ID.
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

public final class UpdateViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView bilmira;

  @NonNull
  public final ImageView img;

  @NonNull
  public final FrameLayout sendViewFragCont;

  @NonNull
  public final TextView txt;

  private UpdateViewBinding(@NonNull FrameLayout rootView, @NonNull TextView bilmira,
      @NonNull ImageView img, @NonNull FrameLayout sendViewFragCont, @NonNull TextView txt) {
    this.rootView = rootView;
    this.bilmira = bilmira;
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
  public static UpdateViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UpdateViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent gives layout parameters only; the view is attached below just when attachToParent is
    // true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.update_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UpdateViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bilmira;
      TextView bilmira = ViewBindings.findChildViewById(rootView, id);
      if (bilmira == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      // No lookup and no id update here: the root is reused as this field, so it can never be
      // reported missing, and a non-FrameLayout root throws ClassCastException at this cast.
      FrameLayout sendViewFragCont = (FrameLayout) rootView;

      id = R.id.txt;
      TextView txt = ViewBindings.findChildViewById(rootView, id);
      if (txt == null) {
        break missingId;
      }

      return new UpdateViewBinding((FrameLayout) rootView, bilmira, img, sendViewFragCont, txt);
    }
    // id names the lookup that failed last, since each step sets it before searching; for example,
    // a missing txt reports R.id.txt.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
