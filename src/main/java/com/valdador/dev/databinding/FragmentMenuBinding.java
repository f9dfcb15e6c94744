/*
 * Binds the views of the fragment_menu layout into one object whose final fields expose a logout
 * button and twelve LinearLayout rows. Callers either inflate the layout through inflate, which
 * hands the new tree to bind, or pass an existing tree straight to bind. bind looks up each child
 * by id in a fixed order and throws at the first one that is absent, so a returned binding holds
 * every view. The root FrameLayout is stored twice, as rootView and as menuCont.
 */
package com.valdador.dev.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valdador.dev.R;

public final class FragmentMenuBinding implements ViewBinding {
  /**
   * Kept private and returned only through getRoot, which gives back the same object bind also
   * stores in menuCont.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout adSetting;

  @NonNull
  public final LinearLayout adminSetting;

  @NonNull
  public final LinearLayout commissionsSetting;

  @NonNull
  public final LinearLayout depositSetting;

  @NonNull
  public final LinearLayout indebtedness;

  @NonNull
  public final AppCompatButton logout;

  /**
   * Not a child lookup: bind fills it with the root view itself.
   */
  @NonNull
  public final FrameLayout menuCont;

  @NonNull
  public final LinearLayout minimumSetting;

  @NonNull
  public final LinearLayout promoCode;

  @NonNull
  public final LinearLayout promoSetting;

  @NonNull
  public final LinearLayout registerSetting;

  @NonNull
  public final LinearLayout supportSetting;

  @NonNull
  public final LinearLayout termsSetting;

  @NonNull
  public final LinearLayout transferHistory;

  /**
   * Private so that instances come only from bind, after every lookup has succeeded; it just
   * stores its arguments.
   */
  private FragmentMenuBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout adSetting,
      @NonNull LinearLayout adminSetting, @NonNull LinearLayout commissionsSetting,
      @NonNull LinearLayout depositSetting, @NonNull LinearLayout indebtedness,
      @NonNull AppCompatButton logout, @NonNull FrameLayout menuCont,
      @NonNull LinearLayout minimumSetting, @NonNull LinearLayout promoCode,
      @NonNull LinearLayout promoSetting, @NonNull LinearLayout registerSetting,
      @NonNull LinearLayout supportSetting, @NonNull LinearLayout termsSetting,
      @NonNull LinearLayout transferHistory) {
    this.rootView = rootView;
    this.adSetting = adSetting;
    this.adminSetting = adminSetting;
    this.commissionsSetting = commissionsSetting;
    this.depositSetting = depositSetting;
    this.indebtedness = indebtedness;
    this.logout = logout;
    this.menuCont = menuCont;
    this.minimumSetting = minimumSetting;
    this.promoCode = promoCode;
    this.promoSetting = promoSetting;
    this.registerSetting = registerSetting;
    this.supportSetting = supportSetting;
    this.termsSetting = termsSetting;
    this.transferHistory = transferHistory;
  }

  /**
   * Narrows the View return type of ViewBinding to FrameLayout, so callers can use the root
   * without a cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static FragmentMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because parent.addView is called on it.
   */
  @NonNull
  public static FragmentMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false even when attaching is requested, because inflating with attach true
    // would return parent rather than the layout root; parent only supplies layout params here,
    // and addView below does the attaching, so bind always receives the layout root.
    View root = inflater.inflate(R.layout.fragment_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMenuBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names the view that was missing.
    int id;
    // Any break out of this labelled block skips the return and falls through to the exception
    // below.
    missingId: {
      id = R.id.adSetting;
      // findChildViewById returns null when no view under rootView carries the id.
      LinearLayout adSetting = ViewBindings.findChildViewById(rootView, id);
      if (adSetting == null) {
        break missingId;
      }

      id = R.id.adminSetting;
      LinearLayout adminSetting = ViewBindings.findChildViewById(rootView, id);
      if (adminSetting == null) {
        break missingId;
      }

      id = R.id.commissionsSetting;
      LinearLayout commissionsSetting = ViewBindings.findChildViewById(rootView, id);
      if (commissionsSetting == null) {
        break missingId;
      }

      id = R.id.depositSetting;
      LinearLayout depositSetting = ViewBindings.findChildViewById(rootView, id);
      if (depositSetting == null) {
        break missingId;
      }

      id = R.id.indebtedness;
      LinearLayout indebtedness = ViewBindings.findChildViewById(rootView, id);
      if (indebtedness == null) {
        break missingId;
      }

      id = R.id.logout;
      AppCompatButton logout = ViewBindings.findChildViewById(rootView, id);
      if (logout == null) {
        break missingId;
      }

      // The container is the root itself, so it is cast rather than looked up; a root that is not
      // a FrameLayout throws ClassCastException here.
      FrameLayout menuCont = (FrameLayout) rootView;

      id = R.id.minimumSetting;
      LinearLayout minimumSetting = ViewBindings.findChildViewById(rootView, id);
      if (minimumSetting == null) {
        break missingId;
      }

      id = R.id.promoCode;
      LinearLayout promoCode = ViewBindings.findChildViewById(rootView, id);
      if (promoCode == null) {
        break missingId;
      }

      id = R.id.promoSetting;
      LinearLayout promoSetting = ViewBindings.findChildViewById(rootView, id);
      if (promoSetting == null) {
        break missingId;
      }

      id = R.id.registerSetting;
      LinearLayout registerSetting = ViewBindings.findChildViewById(rootView, id);
      if (registerSetting == null) {
        break missingId;
      }

      id = R.id.supportSetting;
      LinearLayout supportSetting = ViewBindings.findChildViewById(rootView, id);
      if (supportSetting == null) {
        break missingId;
      }

      id = R.id.termsSetting;
      LinearLayout termsSetting = ViewBindings.findChildViewById(rootView, id);
      if (termsSetting == null) {
        break missingId;
      }

      id = R.id.transferHistory;
      LinearLayout transferHistory = ViewBindings.findChildViewById(rootView, id);
      if (transferHistory == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups found a view.
      return new FragmentMenuBinding((FrameLayout) rootView, adSetting, adminSetting,
          commissionsSetting, depositSetting, indebtedness, logout, menuCont, minimumSetting,
          promoCode, promoSetting, registerSetting, supportSetting, termsSetting, transferHistory);
    }
    // Example: if the layout lacks transferHistory, id still equals R.id.transferHistory,
    // getResourceName turns it into a name of the form package:id/transferHistory, and the message
    // ends with that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
