/*
 * Binds the fragment_deposit layout, with its eight required children plus the root, to final
 * fields. The inflate overloads create the tree and delegate to bind. bind checks the children one
 * at a time and constructs the binding only after every lookup has succeeded, so a partly bound
 * object is never returned. depositCont and rootView are the same FrameLayout, so changes made
 * through either field affect one view. Callers should display getRoot so that the fields refer to
 * what the user sees.
 */
package com.valdador.dev.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valdador.dev.R;

public final class FragmentDepositBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatButton SendRequestBtn;

  /**
   * Assigned from the root by a cast in bind, not found by id.
   */
  @NonNull
  public final FrameLayout depositCont;

  @NonNull
  public final TextView depositStatus;

  @NonNull
  public final EditText edBinanceUsername;

  @NonNull
  public final EditText edOrderId;

  @NonNull
  public final TextView history;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView md;

  @NonNull
  public final TextView newAcc;

  private FragmentDepositBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatButton SendRequestBtn, @NonNull FrameLayout depositCont,
      @NonNull TextView depositStatus, @NonNull EditText edBinanceUsername,
      @NonNull EditText edOrderId, @NonNull TextView history, @NonNull ImageView image,
      @NonNull TextView md, @NonNull TextView newAcc) {
    this.rootView = rootView;
    this.SendRequestBtn = SendRequestBtn;
    this.depositCont = depositCont;
    this.depositStatus = depositStatus;
    this.edBinanceUsername = edBinanceUsername;
    this.edOrderId = edOrderId;
    this.history = history;
    this.image = image;
    this.md = md;
    this.newAcc = newAcc;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDepositBinding inflate(@NonNull LayoutInflater inflater) {
    // Single-argument form: there is no parent, so nothing is attached and no parent layout params
    // apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDepositBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params. The addView below does the attaching, and it
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_deposit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDepositBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      // The first missing id stops the checks. If both this button and a later view are absent,
      // only this button's id appears in the error.
      id = R.id.SendRequestBtn;
      AppCompatButton SendRequestBtn = ViewBindings.findChildViewById(rootView, id);
      if (SendRequestBtn == null) {
        break missingId;
      }

      // This cast runs after the first lookup. When SendRequestBtn is missing, bind reports that
      // id before a root that is not a FrameLayout could raise a ClassCastException.
      FrameLayout depositCont = (FrameLayout) rootView;

      id = R.id.depositStatus;
      TextView depositStatus = ViewBindings.findChildViewById(rootView, id);
      if (depositStatus == null) {
        break missingId;
      }

      id = R.id.edBinanceUsername;
      EditText edBinanceUsername = ViewBindings.findChildViewById(rootView, id);
      if (edBinanceUsername == null) {
        break missingId;
      }

      id = R.id.edOrderId;
      EditText edOrderId = ViewBindings.findChildViewById(rootView, id);
      if (edOrderId == null) {
        break missingId;
      }

      id = R.id.history;
      TextView history = ViewBindings.findChildViewById(rootView, id);
      if (history == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.md;
      TextView md = ViewBindings.findChildViewById(rootView, id);
      if (md == null) {
        break missingId;
      }

      id = R.id.new_acc;
      TextView newAcc = ViewBindings.findChildViewById(rootView, id);
      if (newAcc == null) {
        break missingId;
      }

      // The root argument and depositCont both come from the same cast, so the two fields hold one
      // object.
      return new FragmentDepositBinding((FrameLayout) rootView, SendRequestBtn, depositCont,
          depositStatus, edBinanceUsername, edOrderId, history, image, md, newAcc);
    }
    // Only the id stored by the last assignment before the break reaches here. For example, if
    // every view up to image is found but md is absent, the message ends with the resource name
    // for md.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
