/*
 * Wraps activity_upd_phone_yzm_layout, rooted at a LinearLayout, in an object holding six views: a
 * ConstraintLayout, the etCode and etPhone EditTexts, the imgBack ImageView and the tvBtn and
 * tvResendCode TextViews. Unlike the activity_upd_phone_layout binding, both the phone and code
 * fields are editable here. inflate creates the view tree and calls bind, which finds every view
 * by ID and throws on the first one missing. A returned instance therefore always holds six
 * non-null views plus its root.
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

public final class ActivityUpdPhoneYzmLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clTil;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final TextView tvBtn;

  @NonNull
  public final TextView tvResendCode;

  private ActivityUpdPhoneYzmLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clTil, @NonNull EditText etCode, @NonNull EditText etPhone,
      @NonNull ImageView imgBack, @NonNull TextView tvBtn, @NonNull TextView tvResendCode) {
    this.rootView = rootView;
    this.clTil = clTil;
    this.etCode = etCode;
    this.etPhone = etPhone;
    this.imgBack = imgBack;
    this.tvBtn = tvBtn;
    this.tvResendCode = tvResendCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUpdPhoneYzmLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without parent layout params; the caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpdPhoneYzmLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; the next lines decide whether to attach.
    View root = inflater.inflate(R.layout.activity_upd_phone_yzm_layout, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUpdPhoneYzmLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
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

      // et_phone is looked up after et_code, so if both are missing the error names et_code.
      id = R.id.et_phone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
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

      id = R.id.tv_resend_code;
      TextView tvResendCode = ViewBindings.findChildViewById(rootView, id);
      if (tvResendCode == null) {
        break missingId;
      }

      // Throws ClassCastException if the root of the layout is not a LinearLayout.
      return new ActivityUpdPhoneYzmLayoutBinding((LinearLayout) rootView, clTil, etCode, etPhone,
          imgBack, tvBtn, tvResendCode);
    }
    // The message uses the resource name of the failed ID, in the form package:id/entry, which
    // points straight at the view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
