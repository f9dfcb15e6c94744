/*
 * Binds the fragment_transfer layout. It looks up ten child views by id, keeps them in public
 * final fields, and also keeps the FrameLayout root itself. Callers use inflate, which builds the
 * view tree and passes its root to bind, or call bind directly on a view that is already inflated.
 * bind is the only caller of the private constructor, and it calls it only after every lookup has
 * succeeded. A missing id ends bind with a NullPointerException, and a root that is not a
 * FrameLayout ends it with a ClassCastException.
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

public final class FragmentTransferBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView NetAmount;

  @NonNull
  public final AppCompatButton SendRequestBtn;

  /**
   * Same object as rootView: bind casts the root rather than searching for it, so this field and
   * getRoot() return one view.
   */
  @NonNull
  public final FrameLayout addTransfer;

  @NonNull
  public final TextView balance;

  @NonNull
  public final EditText edAmount;

  @NonNull
  public final TextView history;

  @NonNull
  public final TextView md;

  @NonNull
  public final TextView newAcc;

  @NonNull
  public final EditText receiverEmail;

  @NonNull
  public final TextView transferStatus;

  @NonNull
  public final TextView withdrawalFee;

  private FragmentTransferBinding(@NonNull FrameLayout rootView, @NonNull TextView NetAmount,
      @NonNull AppCompatButton SendRequestBtn, @NonNull FrameLayout addTransfer,
      @NonNull TextView balance, @NonNull EditText edAmount, @NonNull TextView history,
      @NonNull TextView md, @NonNull TextView newAcc, @NonNull EditText receiverEmail,
      @NonNull TextView transferStatus, @NonNull TextView withdrawalFee) {
    this.rootView = rootView;
    this.NetAmount = NetAmount;
    this.SendRequestBtn = SendRequestBtn;
    this.addTransfer = addTransfer;
    this.balance = balance;
    this.edAmount = edAmount;
    this.history = history;
    this.md = md;
    this.newAcc = newAcc;
    this.receiverEmail = receiverEmail;
    this.transferStatus = transferStatus;
    this.withdrawalFee = withdrawalFee;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTransferBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater builds no layout params for the root from a container, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater build layout params for the root. Passing false makes
    // inflate return the layout's own root instead of the parent, so bind always receives the
    // FrameLayout it expects.
    View root = inflater.inflate(R.layout.fragment_transfer, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null; otherwise this call throws
      // NullPointerException before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTransferBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id before searching, so a break leaves id naming the first view not
    // found, and the message reads like "Missing required view with ID: com.valdador.dev:id/balance".
    missingId: {
      // Lookups run in this fixed order and stop at the first miss. For example, a layout lacking
      // history passes NetAmount, SendRequestBtn, balance and edAmount, then breaks with id set to
      // R.id.history.
      id = R.id.NetAmount;
      TextView NetAmount = ViewBindings.findChildViewById(rootView, id);
      if (NetAmount == null) {
        break missingId;
      }

      id = R.id.SendRequestBtn;
      AppCompatButton SendRequestBtn = ViewBindings.findChildViewById(rootView, id);
      if (SendRequestBtn == null) {
        break missingId;
      }

      // The root is not searched for. This cast runs only after the first two lookups succeed, and
      // it throws ClassCastException if the layout root is some other type.
      FrameLayout addTransfer = (FrameLayout) rootView;

      id = R.id.balance;
      TextView balance = ViewBindings.findChildViewById(rootView, id);
      if (balance == null) {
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

      id = R.id.md;
      TextView md = ViewBindings.findChildViewById(rootView, id);
      if (md == null) {
        break missingId;
      }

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

      id = R.id.transferStatus;
      TextView transferStatus = ViewBindings.findChildViewById(rootView, id);
      if (transferStatus == null) {
        break missingId;
      }

      id = R.id.withdrawalFee;
      TextView withdrawalFee = ViewBindings.findChildViewById(rootView, id);
      if (withdrawalFee == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned views. The root is cast again here as the
      // private rootView, so it and addTransfer are the same reference.
      return new FragmentTransferBinding((FrameLayout) rootView, NetAmount, SendRequestBtn,
          addTransfer, balance, edAmount, history, md, newAcc, receiverEmail, transferStatus,
          withdrawalFee);
    }
    // Reached only through a break, so id holds the constant of the view that came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
