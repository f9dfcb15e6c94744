/*
 * Binds the fragment_m_new_password layout: two EditTexts (newPass, retypePass), a confirm
 * AppCompatButton, three TextViews and the root FrameLayout. inflate builds the tree, optionally
 * attaches it, then calls bind. bind looks up each ID in a fixed order and either builds the
 * holder or throws a NullPointerException naming the first missing ID. Fields are final and set
 * only by the private constructor.
 */
package com.valdador.dev.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valdador.dev.R;

public final class FragmentMNewPasswordBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatButton confirmBtn;

  @NonNull
  public final TextView counter;

  @NonNull
  public final EditText newPass;

  /**
   * Holds rootView itself; bind fills it by casting the root, not by a lookup.
   */
  @NonNull
  public final FrameLayout newPassFragCont;

  @NonNull
  public final EditText retypePass;

  @NonNull
  public final TextView retypeStatus;

  @NonNull
  public final TextView title;

  /**
   * Parameter order must stay matched with the constructor call in bind; the two EditTexts and
   * three TextViews share types, so a swap would compile without warning.
   */
  private FragmentMNewPasswordBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatButton confirmBtn, @NonNull TextView counter, @NonNull EditText newPass,
      @NonNull FrameLayout newPassFragCont, @NonNull EditText retypePass,
      @NonNull TextView retypeStatus, @NonNull TextView title) {
    this.rootView = rootView;
    this.confirmBtn = confirmBtn;
    this.counter = counter;
    this.newPass = newPass;
    this.newPassFragCont = newPassFragCont;
    this.retypePass = retypePass;
    this.retypeStatus = retypeStatus;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMNewPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so nothing is attached and the root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMNewPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params during inflation; addView below throws a
    // NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.fragment_m_new_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Because bind runs after the attach, a missing view leaves the root already added to parent
    // when the exception escapes.
    return bind(root);
  }

  @NonNull
  public static FragmentMNewPasswordBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every break leaves id at the ID that failed. If counter is absent, confirmBtn is found, the
    // counter lookup breaks, and the message names counter.
    missingId: {
      id = R.id.confirmBtn;
      // The generic lookup is cast to AppCompatButton at this assignment, so a view with this ID
      // of another type throws ClassCastException here.
      AppCompatButton confirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (confirmBtn == null) {
        break missingId;
      }

      id = R.id.counter;
      TextView counter = ViewBindings.findChildViewById(rootView, id);
      if (counter == null) {
        break missingId;
      }

      id = R.id.newPass;
      EditText newPass = ViewBindings.findChildViewById(rootView, id);
      if (newPass == null) {
        break missingId;
      }

      // This cast runs between lookups, so a non-FrameLayout root throws ClassCastException before
      // retypePass, retypeStatus and title are checked.
      FrameLayout newPassFragCont = (FrameLayout) rootView;

      id = R.id.retypePass;
      EditText retypePass = ViewBindings.findChildViewById(rootView, id);
      if (retypePass == null) {
        break missingId;
      }

      id = R.id.retypeStatus;
      TextView retypeStatus = ViewBindings.findChildViewById(rootView, id);
      if (retypeStatus == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new FragmentMNewPasswordBinding((FrameLayout) rootView, confirmBtn, counter, newPass,
          newPassFragCont, retypePass, retypeStatus, title);
    }
    // Only reached by a break, with id holding the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
