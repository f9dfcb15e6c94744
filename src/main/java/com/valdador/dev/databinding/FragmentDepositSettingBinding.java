/*
 * Binds the fragment_deposit_setting layout to final fields: two text inputs, an image list, two
 * buttons, and the root. inflate builds the tree and calls bind. bind finds each child by id and
 * creates the binding only when all five are present. depositSettingCont is the root FrameLayout
 * itself, so no id lookup is made for it.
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

public final class FragmentDepositSettingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EditText bID;

  @NonNull
  public final EditText bUserName;

  /**
   * Shares the instance with rootView through the cast in bind.
   */
  @NonNull
  public final FrameLayout depositSettingCont;

  /**
   * bind only finds this list; no adapter or layout manager is set on it here.
   */
  @NonNull
  public final RecyclerView imgList;

  @NonNull
  public final AppCompatButton save;

  @NonNull
  public final AppCompatButton upload;

  private FragmentDepositSettingBinding(@NonNull FrameLayout rootView, @NonNull EditText bID,
      @NonNull EditText bUserName, @NonNull FrameLayout depositSettingCont,
      @NonNull RecyclerView imgList, @NonNull AppCompatButton save,
      @NonNull AppCompatButton upload) {
    this.rootView = rootView;
    this.bID = bID;
    this.bUserName = bUserName;
    this.depositSettingCont = depositSettingCont;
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
  public static FragmentDepositSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root comes back unattached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDepositSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never done by the inflater here. The addView that follows runs only for
    // attachToParent set to true and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_deposit_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDepositSettingBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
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

      // The cast sits between lookups. A missing bID or bUserName is reported before a root that
      // is not a FrameLayout throws a ClassCastException.
      FrameLayout depositSettingCont = (FrameLayout) rootView;

      id = R.id.imgList;
      RecyclerView imgList = ViewBindings.findChildViewById(rootView, id);
      if (imgList == null) {
        break missingId;
      }

      id = R.id.save;
      // save and upload share a class but are told apart only by their ids. Swapping the ids in
      // the layout would silently swap the buttons.
      AppCompatButton save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.upload;
      AppCompatButton upload = ViewBindings.findChildViewById(rootView, id);
      if (upload == null) {
        break missingId;
      }

      return new FragmentDepositSettingBinding((FrameLayout) rootView, bID, bUserName,
          depositSettingCont, imgList, save, upload);
    }
    // Reports the first absent view by resource name, for example the id for save when every view
    // before it was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
