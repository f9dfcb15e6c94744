/*
 * Binds the fragment_admin_home layout into typed fields: a FrameLayout root, two LinearLayouts
 * and thirty-two TextViews. Instances come only from bind, reached directly or through inflate.
 * bind either finds all thirty-four children or throws, so no field is null on a returned binding.
 * Fields, constructor parameters, assignments, lookups and constructor arguments all follow one
 * shared order, which keeps the long positional argument list aligned with the fields.
 */
package com.valdador.dev.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valdador.dev.R;

public final class FragmentAdminHomeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView ab;

  /**
   * The root FrameLayout itself under its layout id, not a child view; getRoot returns the same
   * object.
   */
  @NonNull
  public final FrameLayout adminHomeCont;

  @NonNull
  public final TextView au;

  @NonNull
  public final TextView dReq;

  @NonNull
  public final TextView db;

  /**
   * One of the two children typed LinearLayout rather than TextView. Its field, constructor
   * parameter and lookup must change together if the layout's element type changes.
   */
  @NonNull
  public final LinearLayout depositRequests;

  @NonNull
  public final TextView in;

  @NonNull
  public final TextView inu;

  @NonNull
  public final TextView ivpc;

  @NonNull
  public final TextView pc;

  @NonNull
  public final TextView pu;

  @NonNull
  public final TextView tF;

  @NonNull
  public final TextView td;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView11;

  @NonNull
  public final TextView textView111;

  @NonNull
  public final TextView textView1111;

  @NonNull
  public final TextView textView11115;

  @NonNull
  public final TextView textView11116;

  @NonNull
  public final TextView textView1115;

  @NonNull
  public final TextView textView1116;

  @NonNull
  public final TextView textView115;

  @NonNull
  public final TextView textView116;

  @NonNull
  public final TextView textView15;

  @NonNull
  public final TextView textView16;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView tt;

  @NonNull
  public final TextView tu;

  @NonNull
  public final TextView tw;

  @NonNull
  public final TextView vpc;

  @NonNull
  public final TextView wReq;

  @NonNull
  public final TextView wf;

  @NonNull
  public final LinearLayout withdrawalRequests;

  /**
   * Takes thirty-six parameters, all non-null and each stored once. Most are TextView, so two
   * swapped adjacent arguments still compile.
   */
  private FragmentAdminHomeBinding(@NonNull FrameLayout rootView, @NonNull TextView ab,
      @NonNull FrameLayout adminHomeCont, @NonNull TextView au, @NonNull TextView dReq,
      @NonNull TextView db, @NonNull LinearLayout depositRequests, @NonNull TextView in,
      @NonNull TextView inu, @NonNull TextView ivpc, @NonNull TextView pc, @NonNull TextView pu,
      @NonNull TextView tF, @NonNull TextView td, @NonNull TextView textView,
      @NonNull TextView textView1, @NonNull TextView textView11, @NonNull TextView textView111,
      @NonNull TextView textView1111, @NonNull TextView textView11115,
      @NonNull TextView textView11116, @NonNull TextView textView1115,
      @NonNull TextView textView1116, @NonNull TextView textView115, @NonNull TextView textView116,
      @NonNull TextView textView15, @NonNull TextView textView16, @NonNull TextView textView5,
      @NonNull TextView textView6, @NonNull TextView tt, @NonNull TextView tu, @NonNull TextView tw,
      @NonNull TextView vpc, @NonNull TextView wReq, @NonNull TextView wf,
      @NonNull LinearLayout withdrawalRequests) {
    this.rootView = rootView;
    this.ab = ab;
    this.adminHomeCont = adminHomeCont;
    this.au = au;
    this.dReq = dReq;
    this.db = db;
    this.depositRequests = depositRequests;
    this.in = in;
    this.inu = inu;
    this.ivpc = ivpc;
    this.pc = pc;
    this.pu = pu;
    this.tF = tF;
    this.td = td;
    this.textView = textView;
    this.textView1 = textView1;
    this.textView11 = textView11;
    this.textView111 = textView111;
    this.textView1111 = textView1111;
    this.textView11115 = textView11115;
    this.textView11116 = textView11116;
    this.textView1115 = textView1115;
    this.textView1116 = textView1116;
    this.textView115 = textView115;
    this.textView116 = textView116;
    this.textView15 = textView15;
    this.textView16 = textView16;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.tt = tt;
    this.tu = tu;
    this.tw = tw;
    this.vpc = vpc;
    this.wReq = wReq;
    this.wf = wf;
    this.withdrawalRequests = withdrawalRequests;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAdminHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater ignores the root's layout_ attributes from the XML. The
    // root's size is then settled by whatever container it is later added to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAdminHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is given parent but told not to attach. This produces layout params for the
    // root while leaving attachment to the explicit step below.
    View root = inflater.inflate(R.layout.fragment_admin_home, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which then requires a non-null parent because
      // addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAdminHomeBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the error below with its id.
    int id;
    missingId: {
      // The first lookup. The first null leaves the block, so later lookups never run and each
      // call reports only one missing id.
      id = R.id.ab;
      TextView ab = ViewBindings.findChildViewById(rootView, id);
      if (ab == null) {
        break missingId;
      }

      // This cast sits after the ab lookup. A missing ab is therefore reported as a missing view
      // even if the root has the wrong type. Otherwise a root that is not a FrameLayout throws
      // ClassCastException here.
      FrameLayout adminHomeCont = (FrameLayout) rootView;

      id = R.id.au;
      TextView au = ViewBindings.findChildViewById(rootView, id);
      if (au == null) {
        break missingId;
      }

      // Layout ids d_req, t_f and w_req map to fields dReq, tF and wReq. An error message shows
      // the underscore name, not the field name.
      id = R.id.d_req;
      TextView dReq = ViewBindings.findChildViewById(rootView, id);
      if (dReq == null) {
        break missingId;
      }

      id = R.id.db;
      TextView db = ViewBindings.findChildViewById(rootView, id);
      if (db == null) {
        break missingId;
      }

      id = R.id.depositRequests;
      // The expected type comes from the assignment. If the view found under depositRequests is
      // not a LinearLayout, the implicit cast throws ClassCastException rather than the
      // missing-view error.
      LinearLayout depositRequests = ViewBindings.findChildViewById(rootView, id);
      if (depositRequests == null) {
        break missingId;
      }

      id = R.id.in;
      TextView in = ViewBindings.findChildViewById(rootView, id);
      if (in == null) {
        break missingId;
      }

      id = R.id.inu;
      TextView inu = ViewBindings.findChildViewById(rootView, id);
      if (inu == null) {
        break missingId;
      }

      id = R.id.ivpc;
      TextView ivpc = ViewBindings.findChildViewById(rootView, id);
      if (ivpc == null) {
        break missingId;
      }

      id = R.id.pc;
      TextView pc = ViewBindings.findChildViewById(rootView, id);
      if (pc == null) {
        break missingId;
      }

      id = R.id.pu;
      TextView pu = ViewBindings.findChildViewById(rootView, id);
      if (pu == null) {
        break missingId;
      }

      id = R.id.t_f;
      TextView tF = ViewBindings.findChildViewById(rootView, id);
      if (tF == null) {
        break missingId;
      }

      id = R.id.td;
      TextView td = ViewBindings.findChildViewById(rootView, id);
      if (td == null) {
        break missingId;
      }

      // From here through textView6, fifteen lookups differ only in their id, and each id matches
      // its field name exactly.
      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textView1;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.textView11;
      TextView textView11 = ViewBindings.findChildViewById(rootView, id);
      if (textView11 == null) {
        break missingId;
      }

      id = R.id.textView111;
      TextView textView111 = ViewBindings.findChildViewById(rootView, id);
      if (textView111 == null) {
        break missingId;
      }

      id = R.id.textView1111;
      TextView textView1111 = ViewBindings.findChildViewById(rootView, id);
      if (textView1111 == null) {
        break missingId;
      }

      id = R.id.textView11115;
      TextView textView11115 = ViewBindings.findChildViewById(rootView, id);
      if (textView11115 == null) {
        break missingId;
      }

      id = R.id.textView11116;
      TextView textView11116 = ViewBindings.findChildViewById(rootView, id);
      if (textView11116 == null) {
        break missingId;
      }

      id = R.id.textView1115;
      TextView textView1115 = ViewBindings.findChildViewById(rootView, id);
      if (textView1115 == null) {
        break missingId;
      }

      id = R.id.textView1116;
      TextView textView1116 = ViewBindings.findChildViewById(rootView, id);
      if (textView1116 == null) {
        break missingId;
      }

      id = R.id.textView115;
      TextView textView115 = ViewBindings.findChildViewById(rootView, id);
      if (textView115 == null) {
        break missingId;
      }

      id = R.id.textView116;
      TextView textView116 = ViewBindings.findChildViewById(rootView, id);
      if (textView116 == null) {
        break missingId;
      }

      id = R.id.textView15;
      TextView textView15 = ViewBindings.findChildViewById(rootView, id);
      if (textView15 == null) {
        break missingId;
      }

      id = R.id.textView16;
      TextView textView16 = ViewBindings.findChildViewById(rootView, id);
      if (textView16 == null) {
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

      id = R.id.tt;
      TextView tt = ViewBindings.findChildViewById(rootView, id);
      if (tt == null) {
        break missingId;
      }

      id = R.id.tu;
      TextView tu = ViewBindings.findChildViewById(rootView, id);
      if (tu == null) {
        break missingId;
      }

      id = R.id.tw;
      TextView tw = ViewBindings.findChildViewById(rootView, id);
      if (tw == null) {
        break missingId;
      }

      id = R.id.vpc;
      TextView vpc = ViewBindings.findChildViewById(rootView, id);
      if (vpc == null) {
        break missingId;
      }

      id = R.id.w_req;
      TextView wReq = ViewBindings.findChildViewById(rootView, id);
      if (wReq == null) {
        break missingId;
      }

      id = R.id.wf;
      TextView wf = ViewBindings.findChildViewById(rootView, id);
      if (wf == null) {
        break missingId;
      }

      // The last lookup. Control reaches the return only when this succeeds, so reaching it means
      // all thirty-four children were found.
      id = R.id.withdrawalRequests;
      LinearLayout withdrawalRequests = ViewBindings.findChildViewById(rootView, id);
      if (withdrawalRequests == null) {
        break missingId;
      }

      // Arguments must stay in the constructor's parameter order. Since nearly all are TextView, a
      // reordering compiles and silently binds views to the wrong fields.
      return new FragmentAdminHomeBinding((FrameLayout) rootView, ab, adminHomeCont, au, dReq, db,
          depositRequests, in, inu, ivpc, pc, pu, tF, td, textView, textView1, textView11,
          textView111, textView1111, textView11115, textView11116, textView1115, textView1116,
          textView115, textView116, textView15, textView16, textView5, textView6, tt, tu, tw, vpc,
          wReq, wf, withdrawalRequests);
    }
    // id holds the value assigned just before the break, which is the id whose lookup failed.
    // getResourceName turns it into a package:type/name string.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException carrying that name, so the message shows
    // which required view the inflated layout lacks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
