/*
 * Wraps activity_upd_phone_layout, rooted at a LinearLayout, in an object exposing six views: a
 * ConstraintLayout, the etCode EditText, the imgBack ImageView and three TextViews, tvBtn, tvPhone
 * and tvResendCode. tvPhone is a TextView here, so it displays text rather than accepting it, and
 * only etCode is editable. inflate builds the tree and delegates to bind, which checks every ID
 * before the private constructor runs, so no field of an instance is null.
 */
package com.solritec.fqyd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solritec.fqyd.R;

public final class ActivityUpdPhoneLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clTil;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final TextView tvBtn;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvResendCode;

  private ActivityUpdPhoneLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clTil, @NonNull EditText etCode, @NonNull ImageView imgBack,
      @NonNull TextView tvBtn, @NonNull TextView tvPhone, @NonNull TextView tvResendCode) {
    this.rootView = rootView;
    this.clTil = clTil;
    this.etCode = etCode;
    this.imgBack = imgBack;
    this.tvBtn = tvBtn;
    this.tvPhone = tvPhone;
    this.tvResendCode = tvResendCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUpdPhoneLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no layout params from a parent and no attachment; the caller attaches
    // getRoot() later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpdPhoneLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent serves only to derive layout params; the attach step is done by hand below.
    View root = inflater.inflate(R.layout.activity_upd_phone_layout, parent, false);
    if (attachToParent) {
      // A non-null parent is required whenever attachToParent is true; otherwise a
      // NullPointerException is thrown.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUpdPhoneLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // Lookups run in field order, and the first ID not found is the one reported; if both
      // et_code and tv_phone are absent, et_code is named.
      id = R.id.cl_til;
      ConstraintLayout clTil = ViewBindings.findChildViewById(rootView, id);
      if (clTil == null) {
        break missingId;
      }

      id = R.id.et_code;
      EditText etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.tv_btn;
      TextView tvBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvBtn == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_resend_code;
      TextView tvResendCode = ViewBindings.findChildViewById(rootView, id);
      if (tvResendCode == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException unless the layout root is a LinearLayout.
      return new ActivityUpdPhoneLayoutBinding((LinearLayout) rootView, clTil, etCode, imgBack,
          tvBtn, tvPhone, tvResendCode);
    }
    // id holds the failed ID, and getResourceName gives its full name in the form
    // package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
