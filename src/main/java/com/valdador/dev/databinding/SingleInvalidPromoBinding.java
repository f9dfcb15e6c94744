/*
 * Binds the three text views of the single_invalid_promo layout to fields. inflate builds the
 * layout and calls bind, and bind can also take an already inflated root. bind either returns a
 * binding with every field set or throws, naming the first id it could not find.
 */
package com.valdador.dev.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valdador.dev.R;

public final class SingleInvalidPromoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView inCounter;

  @NonNull
  public final TextView inPromoNum;

  @NonNull
  public final TextView mail;

  /**
   * Private, so instances only come from bind after all three views were found.
   */
  private SingleInvalidPromoBinding(@NonNull LinearLayout rootView, @NonNull TextView inCounter,
      @NonNull TextView inPromoNum, @NonNull TextView mail) {
    this.rootView = rootView;
    this.inCounter = inCounter;
    this.inPromoNum = inPromoNum;
    this.mail = mail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SingleInvalidPromoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SingleInvalidPromoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. parent only shapes the root's layout parameters, and it must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.single_invalid_promo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SingleInvalidPromoBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block with its id kept for the error message.
    int id;
    // Searches inCounter, inPromo_num, then mail. If both inCounter and mail are absent, id stays
    // R.id.inCounter and only that name is reported.
    missingId: {
      id = R.id.inCounter;
      TextView inCounter = ViewBindings.findChildViewById(rootView, id);
      if (inCounter == null) {
        break missingId;
      }

      id = R.id.inPromo_num;
      TextView inPromoNum = ViewBindings.findChildViewById(rootView, id);
      if (inPromoNum == null) {
        break missingId;
      }

      id = R.id.mail;
      TextView mail = ViewBindings.findChildViewById(rootView, id);
      if (mail == null) {
        break missingId;
      }

      return new SingleInvalidPromoBinding((LinearLayout) rootView, inCounter, inPromoNum, mail);
    }
    // Turns the kept id into its resource name, so the NullPointerException message says which
    // view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
