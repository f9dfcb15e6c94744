/*
 * Binds the fragment_restore_password layout, a FrameLayout root holding a re_email text field, a
 * restore button and two text views, restoreStatus and title. The inflate overloads create the
 * views and pass the root to bind. bind finds the four children by id, in order, and builds the
 * binding only when all are present. RestorePassFragCont is the root itself, so it and rootView
 * are one object.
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

public final class FragmentRestorePasswordBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout RestorePassFragCont;

  @NonNull
  public final EditText reEmail;

  @NonNull
  public final AppCompatButton restoreBtn;

  @NonNull
  public final TextView restoreStatus;

  @NonNull
  public final TextView title;

  private FragmentRestorePasswordBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout RestorePassFragCont, @NonNull EditText reEmail,
      @NonNull AppCompatButton restoreBtn, @NonNull TextView restoreStatus,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.RestorePassFragCont = RestorePassFragCont;
    this.reEmail = reEmail;
    this.restoreBtn = restoreBtn;
    this.restoreStatus = restoreStatus;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRestorePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRestorePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout root needed by bind. When attachToParent is
    // true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.fragment_restore_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRestorePasswordBinding bind(@NonNull View rootView) {
    // Leaving the block means the view with the current id is missing.
    int id;
    missingId: {
      // The cast precedes every lookup, so a root that is not a FrameLayout throws
      // ClassCastException before any child is searched for.
      FrameLayout RestorePassFragCont = (FrameLayout) rootView;

      // Each id is stored before its lookup. With re_email present but both restoreBtn and title
      // absent, the message names restoreBtn, the first of the two reached.
      id = R.id.re_email;
      EditText reEmail = ViewBindings.findChildViewById(rootView, id);
      if (reEmail == null) {
        break missingId;
      }

      id = R.id.restoreBtn;
      AppCompatButton restoreBtn = ViewBindings.findChildViewById(rootView, id);
      if (restoreBtn == null) {
        break missingId;
      }

      id = R.id.restoreStatus;
      TextView restoreStatus = ViewBindings.findChildViewById(rootView, id);
      if (restoreStatus == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new FragmentRestorePasswordBinding((FrameLayout) rootView, RestorePassFragCont,
          reEmail, restoreBtn, restoreStatus, title);
    }
    // Reached only by a break, so id is the lookup that came back null; getResourceName gives its
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
