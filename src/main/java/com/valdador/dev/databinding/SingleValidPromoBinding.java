/*
 * Wraps the views of the single_valid_promo layout: inflate builds the view tree and passes it to
 * bind, which looks up the delete image and the two text views by ID and keeps them in final
 * fields beside the RelativeLayout root. Because bind throws on the first absent child, a
 * constructed binding never holds a null view.
 */
package com.valdador.dev.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valdador.dev.R;

public final class SingleValidPromoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView del;

  @NonNull
  public final TextView mCounter;

  @NonNull
  public final TextView vPromoNum;

  private SingleValidPromoBinding(@NonNull RelativeLayout rootView, @NonNull ImageView del,
      @NonNull TextView mCounter, @NonNull TextView vPromoNum) {
    this.rootView = rootView;
    this.del = del;
    this.mCounter = mCounter;
    this.vPromoNum = vPromoNum;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SingleValidPromoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SingleValidPromoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed so the parent only supplies layout parameters; the view is attached below on
    // request, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.single_valid_promo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SingleValidPromoBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this labeled block by break skips the return, and id still holds the ID that failed.
    // For example, if del is found but mCounter is not, id equals R.id.mCounter and the exception
    // names that resource.
    missingId: {
      id = R.id.del;
      ImageView del = ViewBindings.findChildViewById(rootView, id);
      if (del == null) {
        break missingId;
      }

      id = R.id.mCounter;
      TextView mCounter = ViewBindings.findChildViewById(rootView, id);
      if (mCounter == null) {
        break missingId;
      }

      id = R.id.vPromo_num;
      TextView vPromoNum = ViewBindings.findChildViewById(rootView, id);
      if (vPromoNum == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given view is not a RelativeLayout.
      return new SingleValidPromoBinding((RelativeLayout) rootView, del, mCounter, vPromoNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
