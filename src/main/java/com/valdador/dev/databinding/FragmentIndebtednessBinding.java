/*
 * Gives typed access to the views of the indebtedness layout: two EditText inputs, edAmount and
 * userRefMail; the debtStatus, history and newAcc text views; and SendRequestBtn. Both inflate
 * overloads end in bind. It resolves the six children by ID in a fixed order and throws naming the
 * first one absent, so the private constructor only receives found views. indebtednessCont is the
 * root FrameLayout itself, the same object getRoot returns.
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

public final class FragmentIndebtednessBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The field keeps the capital letter of its ID, SendRequestBtn, unlike the camelCase names of
   * the other fields.
   */
  @NonNull
  public final AppCompatButton SendRequestBtn;

  @NonNull
  public final TextView debtStatus;

  @NonNull
  public final EditText edAmount;

  @NonNull
  public final TextView history;

  @NonNull
  public final FrameLayout indebtednessCont;

  @NonNull
  public final TextView newAcc;

  @NonNull
  public final EditText userRefMail;

  private FragmentIndebtednessBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatButton SendRequestBtn, @NonNull TextView debtStatus,
      @NonNull EditText edAmount, @NonNull TextView history,
      @NonNull FrameLayout indebtednessCont, @NonNull TextView newAcc,
      @NonNull EditText userRefMail) {
    this.rootView = rootView;
    this.SendRequestBtn = SendRequestBtn;
    this.debtStatus = debtStatus;
    this.edAmount = edAmount;
    this.history = history;
    this.indebtednessCont = indebtednessCont;
    this.newAcc = newAcc;
    this.userRefMail = userRefMail;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIndebtednessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIndebtednessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below rather than by the inflater. With attachToParent true,
    // parent must not be null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_indebtedness, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIndebtednessBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      // Checked first, so if SendRequestBtn and edAmount are both missing, the message names
      // SendRequestBtn.
      id = R.id.SendRequestBtn;
      AppCompatButton SendRequestBtn = ViewBindings.findChildViewById(rootView, id);
      if (SendRequestBtn == null) {
        break missingId;
      }

      id = R.id.debtStatus;
      TextView debtStatus = ViewBindings.findChildViewById(rootView, id);
      if (debtStatus == null) {
        break missingId;
      }

      id = R.id.edAmount;
      EditText edAmount = ViewBindings.findChildViewById(rootView, id);
      if (edAmount == null) {
        break missingId;
      }

      id = R.id.history;
      TextView history = ViewBindings.findChildViewById(rootView, id);
      if (history == null) {
        break missingId;
      }

      // Cast from the root after four lookups succeed. A root that is not a FrameLayout throws
      // ClassCastException here, before newAcc and userRefMail are checked.
      FrameLayout indebtednessCont = (FrameLayout) rootView;

      id = R.id.new_acc;
      TextView newAcc = ViewBindings.findChildViewById(rootView, id);
      if (newAcc == null) {
        break missingId;
      }

      // The field userRefMail comes from the ID user_ref_mail, which is the name shown if this
      // view is missing.
      id = R.id.user_ref_mail;
      EditText userRefMail = ViewBindings.findChildViewById(rootView, id);
      if (userRefMail == null) {
        break missingId;
      }

      return new FragmentIndebtednessBinding((FrameLayout) rootView, SendRequestBtn, debtStatus,
          edAmount, history, indebtednessCont, newAcc, userRefMail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
