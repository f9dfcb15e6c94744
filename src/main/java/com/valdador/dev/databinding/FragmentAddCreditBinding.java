/*
 * Binds the fragment_add_credit layout, a FrameLayout root with two EditTexts, three TextViews and
 * one AppCompatButton, into final typed fields. inflate creates the tree and delegates to bind.
 * bind returns only when every child is found, so callers can use every field without null checks.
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

public final class FragmentAddCreditBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatButton SendRequestBtn;

  @NonNull
  public final FrameLayout addCreditCont;

  @NonNull
  public final TextView addCreditStatus;

  @NonNull
  public final EditText edAmount;

  @NonNull
  public final TextView history;

  @NonNull
  public final TextView newAcc;

  @NonNull
  public final EditText receiverEmail;

  private FragmentAddCreditBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatButton SendRequestBtn, @NonNull FrameLayout addCreditCont,
      @NonNull TextView addCreditStatus, @NonNull EditText edAmount, @NonNull TextView history,
      @NonNull TextView newAcc, @NonNull EditText receiverEmail) {
    this.rootView = rootView;
    this.SendRequestBtn = SendRequestBtn;
    this.addCreditCont = addCreditCont;
    this.addCreditStatus = addCreditStatus;
    this.edAmount = edAmount;
    this.history = history;
    this.newAcc = newAcc;
    this.receiverEmail = receiverEmail;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddCreditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddCreditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is built against parent but not attached here. The addView below does that, and
    // only when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_add_credit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddCreditBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the error below with its id.
    int id;
    missingId: {
      // This lookup runs before the root cast below. A missing SendRequestBtn is therefore
      // reported as a missing view even when the root is not a FrameLayout. Otherwise a wrong root
      // type fails at the cast.
      id = R.id.SendRequestBtn;
      AppCompatButton SendRequestBtn = ViewBindings.findChildViewById(rootView, id);
      if (SendRequestBtn == null) {
        break missingId;
      }

      FrameLayout addCreditCont = (FrameLayout) rootView;

      id = R.id.addCreditStatus;
      TextView addCreditStatus = ViewBindings.findChildViewById(rootView, id);
      if (addCreditStatus == null) {
        break missingId;
      }

      id = R.id.edAmount;
      // findChildViewById takes its return type from the assignment. A view with this id that is
      // not an EditText therefore throws ClassCastException here instead of the missing-view
      // error.
      EditText edAmount = ViewBindings.findChildViewById(rootView, id);
      if (edAmount == null) {
        break missingId;
      }

      id = R.id.history;
      TextView history = ViewBindings.findChildViewById(rootView, id);
      if (history == null) {
        break missingId;
      }

      // The layout id is new_acc, so a missing view here is reported under that name rather than
      // newAcc.
      id = R.id.new_acc;
      TextView newAcc = ViewBindings.findChildViewById(rootView, id);
      if (newAcc == null) {
        break missingId;
      }

      id = R.id.receiverEmail;
      EditText receiverEmail = ViewBindings.findChildViewById(rootView, id);
      if (receiverEmail == null) {
        break missingId;
      }

      // Arguments are positional and several share a type. Their order must match the
      // constructor's parameters, or views land in the wrong fields with no compile error.
      return new FragmentAddCreditBinding((FrameLayout) rootView, SendRequestBtn, addCreditCont,
          addCreditStatus, edAmount, history, newAcc, receiverEmail);
    }
    // id holds the last value assigned before the break, which is the id whose lookup failed.
    // getResourceName renders it as package:type/name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
