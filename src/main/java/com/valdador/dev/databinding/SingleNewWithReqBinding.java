/*
 * Wraps the views of the single_new_with_req layout in one object, so callers reach each of its 31
 * required child views through a typed final field instead of repeated lookups. Callers either
 * inflate the layout through one of the two inflate methods, both of which end in bind, or pass an
 * already inflated root straight to bind. bind resolves every id in a fixed order and stops at the
 * first one it cannot find, throwing a NullPointerException that names it. Only when all views are
 * found does it hand them to the private constructor. The object holds no other state, and getRoot
 * returns the root that bind was given.
 */
package com.valdador.dev.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valdador.dev.R;

/**
 * The constructor is private, so bind is the only way to create an instance. bind rejects any null
 * first, so every field below is non-null in any instance.
 */
public final class SingleNewWithReqBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. It is the view passed to bind, narrowed to
   * LinearLayout there.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton SendRequestBtn;

  @NonNull
  public final RelativeLayout cont1;

  @NonNull
  public final RelativeLayout cont2;

  @NonNull
  public final RelativeLayout cont3;

  @NonNull
  public final TextView dol;

  @NonNull
  public final TextView dol2;

  @NonNull
  public final TextView perc;

  @NonNull
  public final ImageView pin;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView11;

  @NonNull
  public final TextView textView15;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView textView9;

  @NonNull
  public final TextView wcpE;

  @NonNull
  public final ImageView wcpEmail;

  @NonNull
  public final TextView wcpO;

  @NonNull
  public final ImageView wcpOrderId;

  @NonNull
  public final TextView wcpU;

  @NonNull
  public final ImageView wcpUser;

  @NonNull
  public final TextView wrqAmount;

  /**
   * The only EditText among the bound views, so it is the one field here whose text the user can
   * type into.
   */
  @NonNull
  public final EditText wrqAmountReason;

  @NonNull
  public final TextView wrqBinUser;

  @NonNull
  public final AppCompatButton wrqCancel;

  @NonNull
  public final AppCompatButton wrqConfirm;

  @NonNull
  public final TextView wrqDate;

  @NonNull
  public final TextView wrqMail;

  @NonNull
  public final TextView wrqNtAmount;

  @NonNull
  public final TextView wrqOrderId;

  @NonNull
  public final TextView wrqWithFee;

  /**
   * Only assigns, with no checks, because bind has already rejected any null before calling it.
   * The argument order must match the call in bind. Most parameters share a type, so a swapped
   * pair would still compile and quietly bind the wrong view.
   */
  private SingleNewWithReqBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton SendRequestBtn, @NonNull RelativeLayout cont1,
      @NonNull RelativeLayout cont2, @NonNull RelativeLayout cont3, @NonNull TextView dol,
      @NonNull TextView dol2, @NonNull TextView perc, @NonNull ImageView pin,
      @NonNull TextView textView, @NonNull TextView textView11, @NonNull TextView textView15,
      @NonNull TextView textView5, @NonNull TextView textView6, @NonNull TextView textView7,
      @NonNull TextView textView9, @NonNull TextView wcpE, @NonNull ImageView wcpEmail,
      @NonNull TextView wcpO, @NonNull ImageView wcpOrderId, @NonNull TextView wcpU,
      @NonNull ImageView wcpUser, @NonNull TextView wrqAmount, @NonNull EditText wrqAmountReason,
      @NonNull TextView wrqBinUser, @NonNull AppCompatButton wrqCancel,
      @NonNull AppCompatButton wrqConfirm, @NonNull TextView wrqDate, @NonNull TextView wrqMail,
      @NonNull TextView wrqNtAmount, @NonNull TextView wrqOrderId, @NonNull TextView wrqWithFee) {
    this.rootView = rootView;
    this.SendRequestBtn = SendRequestBtn;
    this.cont1 = cont1;
    this.cont2 = cont2;
    this.cont3 = cont3;
    this.dol = dol;
    this.dol2 = dol2;
    this.perc = perc;
    this.pin = pin;
    this.textView = textView;
    this.textView11 = textView11;
    this.textView15 = textView15;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.textView7 = textView7;
    this.textView9 = textView9;
    this.wcpE = wcpE;
    this.wcpEmail = wcpEmail;
    this.wcpO = wcpO;
    this.wcpOrderId = wcpOrderId;
    this.wcpU = wcpU;
    this.wcpUser = wcpUser;
    this.wrqAmount = wrqAmount;
    this.wrqAmountReason = wrqAmountReason;
    this.wrqBinUser = wrqBinUser;
    this.wrqCancel = wrqCancel;
    this.wrqConfirm = wrqConfirm;
    this.wrqDate = wrqDate;
    this.wrqMail = wrqMail;
    this.wrqNtAmount = wrqNtAmount;
    this.wrqOrderId = wrqOrderId;
    this.wrqWithFee = wrqWithFee;
  }

  /**
   * Returns the exact view given to bind, typed as LinearLayout so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root's layout attributes get no container to resolve against
   * and the view stays detached. The caller must add getRoot to a hierarchy itself.
   */
  @NonNull
  public static SingleNewWithReqBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false. With attachToParent true and a null
   * parent, the addView call below throws NullPointerException.
   */
  @NonNull
  public static SingleNewWithReqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent but attachToRoot false. It uses parent only to build layout
    // parameters and returns the layout's own root rather than parent, which is what bind needs.
    View root = inflater.inflate(R.layout.single_new_with_req, parent, false);
    // Attaching happens before bind runs. If a required view is missing, the exception is thrown
    // after the root has already been added to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup searches rootView's children and their descendants, not rootView itself. The final
   * cast also requires rootView to be a LinearLayout, or a ClassCastException follows once all
   * lookups succeed.
   */
  @NonNull
  public static SingleNewWithReqBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id in id before searching. A break out of this labeled block therefore
    // leaves id set to the first view not found, and the code after the block reports exactly that
    // one; later lookups never run.
    missingId: {
      id = R.id.SendRequestBtn;
      AppCompatButton SendRequestBtn = ViewBindings.findChildViewById(rootView, id);
      if (SendRequestBtn == null) {
        break missingId;
      }

      // For example, if SendRequestBtn and cont1 resolve but cont2 does not, the break happens
      // here with id equal to R.id.cont2. The error then names cont2 even if cont3 is missing too.
      id = R.id.cont1;
      RelativeLayout cont1 = ViewBindings.findChildViewById(rootView, id);
      if (cont1 == null) {
        break missingId;
      }

      id = R.id.cont2;
      RelativeLayout cont2 = ViewBindings.findChildViewById(rootView, id);
      if (cont2 == null) {
        break missingId;
      }

      id = R.id.cont3;
      RelativeLayout cont3 = ViewBindings.findChildViewById(rootView, id);
      if (cont3 == null) {
        break missingId;
      }

      id = R.id.dol;
      TextView dol = ViewBindings.findChildViewById(rootView, id);
      if (dol == null) {
        break missingId;
      }

      id = R.id.dol2;
      TextView dol2 = ViewBindings.findChildViewById(rootView, id);
      if (dol2 == null) {
        break missingId;
      }

      id = R.id.perc;
      TextView perc = ViewBindings.findChildViewById(rootView, id);
      if (perc == null) {
        break missingId;
      }

      id = R.id.pin;
      ImageView pin = ViewBindings.findChildViewById(rootView, id);
      if (pin == null) {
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

      id = R.id.textView15;
      TextView textView15 = ViewBindings.findChildViewById(rootView, id);
      if (textView15 == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.textView6;
      TextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.textView7;
      TextView textView7 = ViewBindings.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }

      id = R.id.textView9;
      TextView textView9 = ViewBindings.findChildViewById(rootView, id);
      if (textView9 == null) {
        break missingId;
      }

      id = R.id.wcp_e;
      TextView wcpE = ViewBindings.findChildViewById(rootView, id);
      if (wcpE == null) {
        break missingId;
      }

      id = R.id.wcp_email;
      ImageView wcpEmail = ViewBindings.findChildViewById(rootView, id);
      if (wcpEmail == null) {
        break missingId;
      }

      id = R.id.wcp_o;
      TextView wcpO = ViewBindings.findChildViewById(rootView, id);
      if (wcpO == null) {
        break missingId;
      }

      id = R.id.wcp_orderId;
      ImageView wcpOrderId = ViewBindings.findChildViewById(rootView, id);
      if (wcpOrderId == null) {
        break missingId;
      }

      id = R.id.wcp_u;
      TextView wcpU = ViewBindings.findChildViewById(rootView, id);
      if (wcpU == null) {
        break missingId;
      }

      id = R.id.wcp_user;
      ImageView wcpUser = ViewBindings.findChildViewById(rootView, id);
      if (wcpUser == null) {
        break missingId;
      }

      id = R.id.wrq_amount;
      TextView wrqAmount = ViewBindings.findChildViewById(rootView, id);
      if (wrqAmount == null) {
        break missingId;
      }

      id = R.id.wrq_amount_reason;
      EditText wrqAmountReason = ViewBindings.findChildViewById(rootView, id);
      if (wrqAmountReason == null) {
        break missingId;
      }

      id = R.id.wrq_binUser;
      TextView wrqBinUser = ViewBindings.findChildViewById(rootView, id);
      if (wrqBinUser == null) {
        break missingId;
      }

      id = R.id.wrq_cancel;
      AppCompatButton wrqCancel = ViewBindings.findChildViewById(rootView, id);
      if (wrqCancel == null) {
        break missingId;
      }

      id = R.id.wrq_confirm;
      AppCompatButton wrqConfirm = ViewBindings.findChildViewById(rootView, id);
      if (wrqConfirm == null) {
        break missingId;
      }

      id = R.id.wrq_date;
      TextView wrqDate = ViewBindings.findChildViewById(rootView, id);
      if (wrqDate == null) {
        break missingId;
      }

      id = R.id.wrq_mail;
      TextView wrqMail = ViewBindings.findChildViewById(rootView, id);
      if (wrqMail == null) {
        break missingId;
      }

      id = R.id.wrq_ntAmount;
      TextView wrqNtAmount = ViewBindings.findChildViewById(rootView, id);
      if (wrqNtAmount == null) {
        break missingId;
      }

      id = R.id.wrq_orderId;
      TextView wrqOrderId = ViewBindings.findChildViewById(rootView, id);
      if (wrqOrderId == null) {
        break missingId;
      }

      id = R.id.wrq_withFee;
      TextView wrqWithFee = ViewBindings.findChildViewById(rootView, id);
      if (wrqWithFee == null) {
        break missingId;
      }

      // Reached only when all 31 lookups returned non-null.
      return new SingleNewWithReqBinding((LinearLayout) rootView, SendRequestBtn, cont1, cont2,
          cont3, dol, dol2, perc, pin, textView, textView11, textView15, textView5, textView6,
          textView7, textView9, wcpE, wcpEmail, wcpO, wcpOrderId, wcpU, wcpUser, wrqAmount,
          wrqAmountReason, wrqBinUser, wrqCancel, wrqConfirm, wrqDate, wrqMail, wrqNtAmount,
          wrqOrderId, wrqWithFee);
    }
    // Runs only after a break. getResourceName turns the int id into its full package:type/entry
    // name, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null keeps bind's NonNull result true for every caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
