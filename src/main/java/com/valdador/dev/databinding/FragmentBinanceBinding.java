/*
 * Gives typed access to the views of the fragment_binance layout. Inflating goes through bind,
 * which looks up the two text inputs, the image list and the save and upload buttons one by one.
 * If all of them exist, bind returns them with the root in one object whose fields never change.
 * The root is cast to FrameLayout and appears both as rootView and as binSettingCont, so getRoot
 * and binSettingCont give the same view.
 */
package com.valdador.dev.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valdador.dev.R;

public final class FragmentBinanceBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EditText bID;

  @NonNull
  public final EditText bUserName;

  @NonNull
  public final FrameLayout binSettingCont;

  @NonNull
  public final RecyclerView imgList;

  @NonNull
  public final AppCompatButton save;

  @NonNull
  public final AppCompatButton upload;

  private FragmentBinanceBinding(@NonNull FrameLayout rootView, @NonNull EditText bID,
      @NonNull EditText bUserName, @NonNull FrameLayout binSettingCont,
      @NonNull RecyclerView imgList, @NonNull AppCompatButton save,
      @NonNull AppCompatButton upload) {
    this.rootView = rootView;
    this.bID = bID;
    this.bUserName = bUserName;
    this.binSettingCont = binSettingCont;
    this.imgList = imgList;
    this.save = save;
    this.upload = upload;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBinanceBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached view with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBinanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater sees the parent only for layout params; the optional attach happens once,
    // through addView.
    View root = inflater.inflate(R.layout.fragment_binance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBinanceBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that, on a break, the thrown message names the view that was
    // not found.
    int id;
    missingId: {
      id = R.id.bID;
      EditText bID = ViewBindings.findChildViewById(rootView, id);
      if (bID == null) {
        break missingId;
      }

      id = R.id.bUserName;
      EditText bUserName = ViewBindings.findChildViewById(rootView, id);
      if (bUserName == null) {
        break missingId;
      }

      // Here the cast sits after the two input lookups, so a missing bID or bUserName is reported
      // before a wrong root type is.
      FrameLayout binSettingCont = (FrameLayout) rootView;

      id = R.id.imgList;
      RecyclerView imgList = ViewBindings.findChildViewById(rootView, id);
      if (imgList == null) {
        break missingId;
      }

      id = R.id.save;
      AppCompatButton save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.upload;
      AppCompatButton upload = ViewBindings.findChildViewById(rootView, id);
      if (upload == null) {
        break missingId;
      }

      return new FragmentBinanceBinding((FrameLayout) rootView, bID, bUserName, binSettingCont,
          imgList, save, upload);
    }
    // For example, with bID and bUserName present but imgList absent, id is R.id.imgList and
    // getResourceName gives its full package:id/imgList name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
