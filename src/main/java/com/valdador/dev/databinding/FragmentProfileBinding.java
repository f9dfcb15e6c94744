/*
 * Binds the fragment_profile layout into fields: nine TextViews, an ImageView, two buttons and the
 * root FrameLayout, which is stored both as rootView and as profileCont. inflate builds the tree
 * and hands it to bind. bind finds twelve children by id in a fixed order, stops at the first
 * absent one and throws with its resource name, so callers never receive a partly filled binding.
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

public final class FragmentProfileBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView ac;

  /**
   * Found through the layout id ac_img; the field carries the camel-case form of that id.
   */
  @NonNull
  public final ImageView acImg;

  @NonNull
  public final TextView br;

  @NonNull
  public final AppCompatButton changePassword;

  @NonNull
  public final TextView co;

  @NonNull
  public final TextView em;

  @NonNull
  public final TextView ge;

  /**
   * R.id.logout is a single id value shared across layouts; which view it finds depends only on
   * the tree passed to bind.
   */
  @NonNull
  public final AppCompatButton logout;

  @NonNull
  public final TextView nm;

  /**
   * Assigned the root view in bind, so it equals rootView.
   */
  @NonNull
  public final FrameLayout profileCont;

  @NonNull
  public final TextView re;

  @NonNull
  public final TextView sd;

  @NonNull
  public final TextView un;

  /**
   * Reached only from bind; it stores its arguments unchanged.
   */
  private FragmentProfileBinding(@NonNull FrameLayout rootView, @NonNull TextView ac,
      @NonNull ImageView acImg, @NonNull TextView br, @NonNull AppCompatButton changePassword,
      @NonNull TextView co, @NonNull TextView em, @NonNull TextView ge,
      @NonNull AppCompatButton logout, @NonNull TextView nm, @NonNull FrameLayout profileCont,
      @NonNull TextView re, @NonNull TextView sd, @NonNull TextView un) {
    this.rootView = rootView;
    this.ac = ac;
    this.acImg = acImg;
    this.br = br;
    this.changePassword = changePassword;
    this.co = co;
    this.em = em;
    this.ge = ge;
    this.logout = logout;
    this.nm = nm;
    this.profileCont = profileCont;
    this.re = re;
    this.sd = sd;
    this.un = un;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with a parent and attach false returns the layout root itself, which is what bind
    // needs; attaching then happens through addView, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that the exception names the view that failed.
    int id;
    missingId: {
      id = R.id.ac;
      TextView ac = ViewBindings.findChildViewById(rootView, id);
      if (ac == null) {
        break missingId;
      }

      id = R.id.ac_img;
      ImageView acImg = ViewBindings.findChildViewById(rootView, id);
      if (acImg == null) {
        break missingId;
      }

      id = R.id.br;
      TextView br = ViewBindings.findChildViewById(rootView, id);
      if (br == null) {
        break missingId;
      }

      id = R.id.changePassword;
      AppCompatButton changePassword = ViewBindings.findChildViewById(rootView, id);
      if (changePassword == null) {
        break missingId;
      }

      id = R.id.co;
      TextView co = ViewBindings.findChildViewById(rootView, id);
      if (co == null) {
        break missingId;
      }

      id = R.id.em;
      TextView em = ViewBindings.findChildViewById(rootView, id);
      if (em == null) {
        break missingId;
      }

      id = R.id.ge;
      TextView ge = ViewBindings.findChildViewById(rootView, id);
      if (ge == null) {
        break missingId;
      }

      id = R.id.logout;
      AppCompatButton logout = ViewBindings.findChildViewById(rootView, id);
      if (logout == null) {
        break missingId;
      }

      id = R.id.nm;
      TextView nm = ViewBindings.findChildViewById(rootView, id);
      if (nm == null) {
        break missingId;
      }

      // The root is cast, not looked up; a root that is not a FrameLayout throws
      // ClassCastException.
      FrameLayout profileCont = (FrameLayout) rootView;

      id = R.id.re;
      TextView re = ViewBindings.findChildViewById(rootView, id);
      if (re == null) {
        break missingId;
      }

      id = R.id.sd;
      TextView sd = ViewBindings.findChildViewById(rootView, id);
      if (sd == null) {
        break missingId;
      }

      id = R.id.un;
      TextView un = ViewBindings.findChildViewById(rootView, id);
      if (un == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned non-null.
      return new FragmentProfileBinding((FrameLayout) rootView, ac, acImg, br, changePassword, co,
          em, ge, logout, nm, profileCont, re, sd, un);
    }
    // Example: a layout missing the view with id un leaves id at R.id.un, so the message reads
    // "Missing required view with ID: " followed by a name of the form package:id/un.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
