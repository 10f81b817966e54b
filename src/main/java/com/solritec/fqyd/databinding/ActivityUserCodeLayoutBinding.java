/*
 * Wraps activity_user_code_layout, rooted at a RelativeLayout, in an object holding ten views.
 * These are a ConstraintLayout, the imgBack ImageView, five LinearLayouts (llId, llOutToLogin,
 * llPhone, llPhoneClear, llWx) and three TextViews (tvId, tvPhone, tvWx). inflate builds the tree
 * and hands it to bind. bind resolves each ID in turn, throws on the first absent view, and
 * otherwise calls the private constructor. An instance therefore exists only if all ten views were
 * found, and its fields never change afterwards.
 */
package com.solritec.fqyd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solritec.fqyd.R;

/**
 * Fields are final and assigned only in the private constructor, so one instance refers to one
 * view tree for its whole life.
 */
public final class ActivityUserCodeLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout clTil;

  @NonNull
  public final ImageView imgBack;

  /**
   * Three of the containers pair by name with TextViews: llId with tvId, llPhone with tvPhone and
   * llWx with tvWx. llOutToLogin and llPhoneClear have no such partner.
   */
  @NonNull
  public final LinearLayout llId;

  @NonNull
  public final LinearLayout llOutToLogin;

  @NonNull
  public final LinearLayout llPhone;

  @NonNull
  public final LinearLayout llPhoneClear;

  @NonNull
  public final LinearLayout llWx;

  @NonNull
  public final TextView tvId;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvWx;

  private ActivityUserCodeLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout clTil, @NonNull ImageView imgBack, @NonNull LinearLayout llId,
      @NonNull LinearLayout llOutToLogin, @NonNull LinearLayout llPhone,
      @NonNull LinearLayout llPhoneClear, @NonNull LinearLayout llWx, @NonNull TextView tvId,
      @NonNull TextView tvPhone, @NonNull TextView tvWx) {
    this.rootView = rootView;
    this.clTil = clTil;
    this.imgBack = imgBack;
    this.llId = llId;
    this.llOutToLogin = llOutToLogin;
    this.llPhone = llPhone;
    this.llPhoneClear = llPhoneClear;
    this.llWx = llWx;
    this.tvId = tvId;
    this.tvPhone = tvPhone;
    this.tvWx = tvWx;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserCodeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the view gets no parent layout params and stays detached until the caller
    // adds getRoot() to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserCodeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can derive layout params; attachment is decided below.
    View root = inflater.inflate(R.layout.activity_user_code_layout, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent; otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserCodeLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // Lookup order is fixed: if ll_wx and tv_id are both absent, ll_wx is reported because it is
      // checked first.
      id = R.id.cl_til;
      ConstraintLayout clTil = ViewBindings.findChildViewById(rootView, id);
      if (clTil == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.ll_id;
      LinearLayout llId = ViewBindings.findChildViewById(rootView, id);
      if (llId == null) {
        break missingId;
      }

      id = R.id.ll_out_to_login;
      LinearLayout llOutToLogin = ViewBindings.findChildViewById(rootView, id);
      if (llOutToLogin == null) {
        break missingId;
      }

      id = R.id.ll_phone;
      LinearLayout llPhone = ViewBindings.findChildViewById(rootView, id);
      if (llPhone == null) {
        break missingId;
      }

      id = R.id.ll_phone_clear;
      LinearLayout llPhoneClear = ViewBindings.findChildViewById(rootView, id);
      if (llPhoneClear == null) {
        break missingId;
      }

      id = R.id.ll_wx;
      LinearLayout llWx = ViewBindings.findChildViewById(rootView, id);
      if (llWx == null) {
        break missingId;
      }

      id = R.id.tv_id;
      TextView tvId = ViewBindings.findChildViewById(rootView, id);
      if (tvId == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_wx;
      TextView tvWx = ViewBindings.findChildViewById(rootView, id);
      if (tvWx == null) {
        break missingId;
      }

      // The cast needs a RelativeLayout root; any other root type throws ClassCastException.
      return new ActivityUserCodeLayoutBinding((RelativeLayout) rootView, clTil, imgBack, llId,
          llOutToLogin, llPhone, llPhoneClear, llWx, tvId, tvPhone, tvWx);
    }
    // After a break, id equals the ID that was not found, and getResourceName yields a name of the
    // form package:id/entry, for example one ending in id/ll_wx.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
