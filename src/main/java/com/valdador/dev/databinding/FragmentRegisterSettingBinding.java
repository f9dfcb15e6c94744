/*
 * Binds the fragment_register_setting layout, a FrameLayout root with an age text field and
 * confirm and edit buttons. inflate builds the view tree and hands its root to bind. bind resolves
 * the three children by id in order and throws for the first one it cannot find.
 * registerSettingCont aliases rootView.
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

public final class FragmentRegisterSettingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EditText age;

  @NonNull
  public final AppCompatButton confirmBtn;

  @NonNull
  public final AppCompatButton editBtn;

  @NonNull
  public final FrameLayout registerSettingCont;

  private FragmentRegisterSettingBinding(@NonNull FrameLayout rootView, @NonNull EditText age,
      @NonNull AppCompatButton confirmBtn, @NonNull AppCompatButton editBtn,
      @NonNull FrameLayout registerSettingCont) {
    this.rootView = rootView;
    this.age = age;
    this.confirmBtn = confirmBtn;
    this.editBtn = editBtn;
    this.registerSettingCont = registerSettingCont;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRegisterSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegisterSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout root, not parent, is returned because attach is false; parent only supplies
    // layout params. Attaching is done with addView and requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_register_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRegisterSettingBinding bind(@NonNull View rootView) {
    // Leaving the block means the view with the current id is missing.
    int id;
    missingId: {
      // id is set before each lookup so the failure message can name it. If age and editBtn are
      // both missing, the message reports age, which is checked first.
      id = R.id.age;
      EditText age = ViewBindings.findChildViewById(rootView, id);
      if (age == null) {
        break missingId;
      }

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

      // This cast is not a lookup. A root of another type throws ClassCastException only after all
      // three children have been found.
      FrameLayout registerSettingCont = (FrameLayout) rootView;

      return new FragmentRegisterSettingBinding((FrameLayout) rootView, age, confirmBtn, editBtn,
          registerSettingCont);
    }
    // getResourceName converts the id of the failed lookup into a readable resource name for the
    // exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
