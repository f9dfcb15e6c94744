/*
 * Holds typed references to the views of the fragment_ad_setting_hist layout, whose FrameLayout
 * root contains two AppCompatButtons, four TextViews and an ImageView. Callers get an instance
 * from an inflate method, which builds the view tree and passes it to bind, or by calling bind on
 * a tree they already have. bind either returns a binding with every field set or throws, so no
 * public field is null on a returned instance.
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

public final class FragmentAdSettingHistBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Refers to the same FrameLayout as rootView, exposed under the root's layout id rather than as
   * a separate child.
   */
  @NonNull
  public final FrameLayout adSettingHistCont;

  @NonNull
  public final AppCompatButton delete;

  @NonNull
  public final TextView history;

  @NonNull
  public final TextView newAcc;

  @NonNull
  public final TextView period;

  @NonNull
  public final AppCompatButton photo;

  @NonNull
  public final ImageView showImg;

  @NonNull
  public final TextView title;

  /**
   * Private, so instances come only from bind, with each argument stored once in a final field.
   */
  private FragmentAdSettingHistBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout adSettingHistCont, @NonNull AppCompatButton delete,
      @NonNull TextView history, @NonNull TextView newAcc, @NonNull TextView period,
      @NonNull AppCompatButton photo, @NonNull ImageView showImg, @NonNull TextView title) {
    this.rootView = rootView;
    this.adSettingHistCont = adSettingHistCont;
    this.delete = delete;
    this.history = history;
    this.newAcc = newAcc;
    this.period = period;
    this.photo = photo;
    this.showImg = showImg;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAdSettingHistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAdSettingHistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater give the root layout params suited to parent
    // without attaching it. Attaching happens below, so bind sees the same tree either way. A
    // caller passing true must also pass a non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.fragment_ad_setting_hist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAdSettingHistBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the error below with its id.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root that is not a FrameLayout fails with
      // ClassCastException rather than the missing-view message.
      FrameLayout adSettingHistCont = (FrameLayout) rootView;

      id = R.id.delete;
      AppCompatButton delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.history;
      TextView history = ViewBindings.findChildViewById(rootView, id);
      if (history == null) {
        break missingId;
      }

      // The layout id is new_acc, so a failure here reports that resource name, not the field name
      // newAcc.
      id = R.id.new_acc;
      TextView newAcc = ViewBindings.findChildViewById(rootView, id);
      if (newAcc == null) {
        break missingId;
      }

      id = R.id.period;
      TextView period = ViewBindings.findChildViewById(rootView, id);
      if (period == null) {
        break missingId;
      }

      id = R.id.photo;
      AppCompatButton photo = ViewBindings.findChildViewById(rootView, id);
      if (photo == null) {
        break missingId;
      }

      id = R.id.showImg;
      ImageView showImg = ViewBindings.findChildViewById(rootView, id);
      if (showImg == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new FragmentAdSettingHistBinding((FrameLayout) rootView, adSettingHistCont, delete,
          history, newAcc, period, photo, showImg, title);
    }
    // id still holds the value whose lookup returned null. getResourceName turns it into a
    // package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
