/*
 * Binds the fragment_email layout to two text inputs, a status text view, a button and the root.
 * The inflate overloads build the tree and pass it to bind. bind checks the four children in order
 * and stops at the first one it cannot find. The root FrameLayout is stored a second time as
 * emailFragCont.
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

public final class FragmentEmailBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EditText edEmail;

  @NonNull
  public final EditText edReEmail;

  /**
   * Same object as rootView, obtained by casting the root in bind.
   */
  @NonNull
  public final FrameLayout emailFragCont;

  @NonNull
  public final TextView emailStatus;

  @NonNull
  public final AppCompatButton nextBtn;

  private FragmentEmailBinding(@NonNull FrameLayout rootView, @NonNull EditText edEmail,
      @NonNull EditText edReEmail, @NonNull FrameLayout emailFragCont,
      @NonNull TextView emailStatus, @NonNull AppCompatButton nextBtn) {
    this.rootView = rootView;
    this.edEmail = edEmail;
    this.edReEmail = edReEmail;
    this.emailFragCont = emailFragCont;
    this.emailStatus = emailStatus;
    this.nextBtn = nextBtn;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEmailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. The addView below attaches the root when asked, and
    // a null parent with attachToParent set to true throws there.
    View root = inflater.inflate(R.layout.fragment_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEmailBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      // The field edEmail is read from the view whose id is ed_email; the field and id spellings
      // differ, so a search by field name will not find the id.
      id = R.id.ed_email;
      EditText edEmail = ViewBindings.findChildViewById(rootView, id);
      if (edEmail == null) {
        break missingId;
      }

      id = R.id.ed_re_email;
      EditText edReEmail = ViewBindings.findChildViewById(rootView, id);
      if (edReEmail == null) {
        break missingId;
      }

      // The cast follows the two input lookups, so a missing input is reported before a root that
      // is not a FrameLayout throws a ClassCastException.
      FrameLayout emailFragCont = (FrameLayout) rootView;

      id = R.id.emailStatus;
      TextView emailStatus = ViewBindings.findChildViewById(rootView, id);
      if (emailStatus == null) {
        break missingId;
      }

      id = R.id.nextBtn;
      AppCompatButton nextBtn = ViewBindings.findChildViewById(rootView, id);
      if (nextBtn == null) {
        break missingId;
      }

      return new FragmentEmailBinding((FrameLayout) rootView, edEmail, edReEmail, emailFragCont,
          emailStatus, nextBtn);
    }
    // Shows the resource name of the first absent view, such as the one for nextBtn when only that
    // button is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
