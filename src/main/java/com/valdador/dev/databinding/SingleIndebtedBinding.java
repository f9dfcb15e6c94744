/*
 * Holds typed references to the views of the single_indebted layout, including its buttons, image
 * views and an EditText, for code that fills and reads that layout. inflate builds the layout and
 * hands the root to bind. bind can also be called directly on an inflated root. bind looks up
 * seventeen required children in a fixed order and passes them to the private constructor. If any
 * child is absent it throws instead, so an existing instance never holds a null field.
 */
package com.valdador.dev.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valdador.dev.R;

public final class SingleIndebtedBinding implements ViewBinding {
  /**
   * Returned by getRoot. The LinearLayout type comes from the cast in bind, which throws if the
   * root is some other view type.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Public view fields are set once, in the constructor, to children found by bind. Underscored
   * ids such as cp_e or deb_confirm map to camel-case fields such as cpE and debConfirm.
   */
  @NonNull
  public final LinearLayout bar;

  @NonNull
  public final TextView cpE;

  @NonNull
  public final ImageView cpEmail;

  @NonNull
  public final AppCompatButton debConfirm;

  @NonNull
  public final TextView debDate;

  @NonNull
  public final TextView debUser;

  @NonNull
  public final AppCompatButton debitBtn;

  @NonNull
  public final TextView dol;

  @NonNull
  public final EditText edAmount;

  @NonNull
  public final TextView lastDebit;

  @NonNull
  public final ImageView pin;

  @NonNull
  public final TextView restDebit;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView11;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textView9;

  @NonNull
  public final TextView totalDebit;

  /**
   * Private, so every instance passes through bind's checks first.
   */
  private SingleIndebtedBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout bar,
      @NonNull TextView cpE, @NonNull ImageView cpEmail, @NonNull AppCompatButton debConfirm,
      @NonNull TextView debDate, @NonNull TextView debUser, @NonNull AppCompatButton debitBtn,
      @NonNull TextView dol, @NonNull EditText edAmount, @NonNull TextView lastDebit,
      @NonNull ImageView pin, @NonNull TextView restDebit, @NonNull TextView textView,
      @NonNull TextView textView11, @NonNull TextView textView5, @NonNull TextView textView9,
      @NonNull TextView totalDebit) {
    this.rootView = rootView;
    this.bar = bar;
    this.cpE = cpE;
    this.cpEmail = cpEmail;
    this.debConfirm = debConfirm;
    this.debDate = debDate;
    this.debUser = debUser;
    this.debitBtn = debitBtn;
    this.dol = dol;
    this.edAmount = edAmount;
    this.lastDebit = lastDebit;
    this.pin = pin;
    this.restDebit = restDebit;
    this.textView = textView;
    this.textView11 = textView11;
    this.textView5 = textView5;
    this.textView9 = textView9;
    this.totalDebit = totalDebit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SingleIndebtedBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is neither attached nor given layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SingleIndebtedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater. parent only supplies layout parameters, and
    // the attach, if asked for, is done below. A true flag with a null parent throws a
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.single_indebted, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SingleIndebtedBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block with its id kept for the error message.
    int id;
    // The first lookup that returns null breaks out with id still set to that view's id. Views
    // after it are not searched, so only one absent view is reported even when several are absent.
    missingId: {
      id = R.id.bar;
      LinearLayout bar = ViewBindings.findChildViewById(rootView, id);
      if (bar == null) {
        break missingId;
      }

      id = R.id.cp_e;
      TextView cpE = ViewBindings.findChildViewById(rootView, id);
      if (cpE == null) {
        break missingId;
      }

      id = R.id.cp_email;
      ImageView cpEmail = ViewBindings.findChildViewById(rootView, id);
      if (cpEmail == null) {
        break missingId;
      }

      id = R.id.deb_confirm;
      // findChildViewById is generic, so the assignment casts the found view. A view with this id
      // that is not an AppCompatButton throws a ClassCastException here rather than being reported
      // as absent.
      AppCompatButton debConfirm = ViewBindings.findChildViewById(rootView, id);
      if (debConfirm == null) {
        break missingId;
      }

      id = R.id.deb_date;
      TextView debDate = ViewBindings.findChildViewById(rootView, id);
      if (debDate == null) {
        break missingId;
      }

      id = R.id.deb_user;
      TextView debUser = ViewBindings.findChildViewById(rootView, id);
      if (debUser == null) {
        break missingId;
      }

      id = R.id.debitBtn;
      AppCompatButton debitBtn = ViewBindings.findChildViewById(rootView, id);
      if (debitBtn == null) {
        break missingId;
      }

      id = R.id.dol;
      TextView dol = ViewBindings.findChildViewById(rootView, id);
      if (dol == null) {
        break missingId;
      }

      id = R.id.edAmount;
      // The same cast applies here, so the view under edAmount must be an EditText or one of its
      // subclasses.
      EditText edAmount = ViewBindings.findChildViewById(rootView, id);
      if (edAmount == null) {
        break missingId;
      }

      id = R.id.lastDebit;
      TextView lastDebit = ViewBindings.findChildViewById(rootView, id);
      if (lastDebit == null) {
        break missingId;
      }

      id = R.id.pin;
      ImageView pin = ViewBindings.findChildViewById(rootView, id);
      if (pin == null) {
        break missingId;
      }

      id = R.id.restDebit;
      TextView restDebit = ViewBindings.findChildViewById(rootView, id);
      if (restDebit == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textView11;
      TextView textView11 = ViewBindings.findChildViewById(rootView, id);
      if (textView11 == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.textView9;
      TextView textView9 = ViewBindings.findChildViewById(rootView, id);
      if (textView9 == null) {
        break missingId;
      }

      id = R.id.totalDebit;
      TextView totalDebit = ViewBindings.findChildViewById(rootView, id);
      if (totalDebit == null) {
        break missingId;
      }

      // Reached only after all seventeen views were found. The root cast happens last.
      return new SingleIndebtedBinding((LinearLayout) rootView, bar, cpE, cpEmail, debConfirm,
          debDate, debUser, debitBtn, dol, edAmount, lastDebit, pin, restDebit, textView,
          textView11, textView5, textView9, totalDebit);
    }
    // Converts the kept id into its full resource name for the message. The failure surfaces as a
    // NullPointerException rather than a null return.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
