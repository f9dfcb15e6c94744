/*
 * Gives typed access to the fragment_user_name layout: a button, an EditText, a TextView and the
 * root FrameLayout. Both inflate overloads end in bind, which looks up the three children by id
 * and passes them with the root to the private constructor, so callers never get an object with a
 * null field.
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

public final class FragmentUserNameBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatButton nextBtn;

  @NonNull
  public final EditText userName;

  /**
   * Same object as the root view returned by getRoot(); bind fills it by casting, not by an id
   * lookup.
   */
  @NonNull
  public final FrameLayout userNameFragCont;

  @NonNull
  public final TextView userStatus;

  private FragmentUserNameBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatButton nextBtn, @NonNull EditText userName,
      @NonNull FrameLayout userNameFragCont, @NonNull TextView userStatus) {
    this.rootView = rootView;
    this.nextBtn = nextBtn;
    this.userName = userName;
    this.userNameFragCont = userNameFragCont;
    this.userStatus = userStatus;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attaching later keeps the inflated root, not the parent, as the view
    // given to bind.
    View root = inflater.inflate(R.layout.fragment_user_name, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserNameBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id" for the error message.
    int id;
    missingId: {
      id = R.id.nextBtn;
      AppCompatButton nextBtn = ViewBindings.findChildViewById(rootView, id);
      if (nextBtn == null) {
        break missingId;
      }

      // The layout id is user_name while the field is userName, so searching the layout for the
      // field name will not find it.
      id = R.id.user_name;
      EditText userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      // The cast happens between lookups, so a root that is not a FrameLayout throws
      // ClassCastException before userStatus is ever checked.
      FrameLayout userNameFragCont = (FrameLayout) rootView;

      id = R.id.userStatus;
      TextView userStatus = ViewBindings.findChildViewById(rootView, id);
      if (userStatus == null) {
        break missingId;
      }

      return new FragmentUserNameBinding((FrameLayout) rootView, nextBtn, userName,
          userNameFragCont, userStatus);
    }
    // Reached only through a break; id still holds the id of the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
