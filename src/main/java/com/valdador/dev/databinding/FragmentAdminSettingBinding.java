/*
 * Binds the fragment_admin_setting layout, a FrameLayout root with two EditTexts and two
 * AppCompatButtons, to final typed fields. inflate builds the tree and calls bind. bind casts the
 * root, then requires the four children in field order and throws on the first absent one, so a
 * returned binding always has every field set.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valdador.dev.R;

public final class FragmentAdminSettingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same object as rootView, exposed under the root's layout id.
   */
  @NonNull
  public final FrameLayout adminSettingCont;

  @NonNull
  public final AppCompatButton confirmBtn;

  @NonNull
  public final AppCompatButton editBtn;

  @NonNull
  public final EditText email;

  @NonNull
  public final EditText pass;

  private FragmentAdminSettingBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout adminSettingCont, @NonNull AppCompatButton confirmBtn,
      @NonNull AppCompatButton editBtn, @NonNull EditText email, @NonNull EditText pass) {
    this.rootView = rootView;
    this.adminSettingCont = adminSettingCont;
    this.confirmBtn = confirmBtn;
    this.editBtn = editBtn;
    this.email = email;
    this.pass = pass;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAdminSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAdminSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Built against parent for its layout params but attached only by the addView below. That step
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_admin_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAdminSettingBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the error below with its id.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root of another type throws ClassCastException
      // before any missing child can be reported.
      FrameLayout adminSettingCont = (FrameLayout) rootView;

      id = R.id.confirmBtn;
      AppCompatButton confirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (confirmBtn == null) {
        break missingId;
      }

      id = R.id.editBtn;
      AppCompatButton editBtn = ViewBindings.findChildViewById(rootView, id);
      if (editBtn == null) {
        break missingId;
      }

      id = R.id.email;
      // email and pass are typed EditText. A view with either id that is another type throws
      // ClassCastException at its assignment.
      EditText email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.pass;
      EditText pass = ViewBindings.findChildViewById(rootView, id);
      if (pass == null) {
        break missingId;
      }

      return new FragmentAdminSettingBinding((FrameLayout) rootView, adminSettingCont, confirmBtn,
          editBtn, email, pass);
    }
    // id holds the id whose lookup failed. Its resource name, not the field name, appears in the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
