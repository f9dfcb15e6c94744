/*
 * Binds the single_qr_img layout, whose root must be a LinearLayout containing the seven required
 * ids below, each held afterwards in a final field. inflate builds the layout and, when asked,
 * adds it to a parent before handing it to bind. bind checks the views in declaration order and
 * throws a NullPointerException naming the first id it cannot find.
 */
package com.valdador.dev.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valdador.dev.R;

/**
 * Created only through bind, because the constructor is private, so every field is non-null in any
 * instance.
 */
public final class SingleQrImgBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bID;

  @NonNull
  public final TextView binUser;

  @NonNull
  public final LinearLayout cont;

  @NonNull
  public final LinearLayout progressLine;

  @NonNull
  public final AppCompatImageView sImg;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textView9;

  private SingleQrImgBinding(@NonNull LinearLayout rootView, @NonNull TextView bID,
      @NonNull TextView binUser, @NonNull LinearLayout cont, @NonNull LinearLayout progressLine,
      @NonNull AppCompatImageView sImg, @NonNull TextView textView5, @NonNull TextView textView9) {
    this.rootView = rootView;
    this.bID = bID;
    this.binUser = binUser;
    this.cont = cont;
    this.progressLine = progressLine;
    this.sImg = sImg;
    this.textView5 = textView5;
    this.textView9 = textView9;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SingleQrImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SingleQrImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attachToParent is true. The inflater only borrows
    // parent's layout parameters, and the returned view is the layout root, not parent.
    View root = inflater.inflate(R.layout.single_qr_img, parent, false);
    // A null parent combined with attachToParent true fails at addView, and this happens before
    // any binding.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SingleQrImgBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break leaves id holding the id whose lookup returned null, and the lookups after it are
    // skipped.
    missingId: {
      id = R.id.bID;
      TextView bID = ViewBindings.findChildViewById(rootView, id);
      if (bID == null) {
        break missingId;
      }

      id = R.id.binUser;
      TextView binUser = ViewBindings.findChildViewById(rootView, id);
      if (binUser == null) {
        break missingId;
      }

      id = R.id.cont;
      LinearLayout cont = ViewBindings.findChildViewById(rootView, id);
      if (cont == null) {
        break missingId;
      }

      // For example, in a layout lacking progressLine, bID, binUser and cont resolve, the break
      // happens here, and sImg is never searched.
      id = R.id.progressLine;
      LinearLayout progressLine = ViewBindings.findChildViewById(rootView, id);
      if (progressLine == null) {
        break missingId;
      }

      id = R.id.sImg;
      AppCompatImageView sImg = ViewBindings.findChildViewById(rootView, id);
      if (sImg == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.textView9;
      TextView textView9 = ViewBindings.findChildViewById(rootView, id);
      if (textView9 == null) {
        break missingId;
      }

      // The cast happens only after all seven views are found. A root of any other type throws
      // ClassCastException here.
      return new SingleQrImgBinding((LinearLayout) rootView, bID, binUser, cont, progressLine, sImg,
          textView5, textView9);
    }
    // Converts the failed int id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
