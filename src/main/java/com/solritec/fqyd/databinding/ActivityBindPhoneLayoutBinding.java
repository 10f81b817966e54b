/*
 * Binds the inflated activity_bind_phone_layout tree to typed, final fields for its six named
 * children and its LinearLayout root. The two inflate overloads inflate the layout, optionally add
 * it to a parent, and hand the root to bind. bind resolves the children in declaration order and
 * throws a NullPointerException naming the first id that is absent. Two of the fields, etCode and
 * tvPhone, are typed as EditText, so the layout must declare those ids with a matching view class.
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

public final class ActivityBindPhoneLayoutBinding implements ViewBinding {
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
  public final EditText tvPhone;

  @NonNull
  public final TextView tvResendCode;

  /**
   * Only bind calls this, so every field is non-null once an instance exists.
   */
  private ActivityBindPhoneLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clTil, @NonNull EditText etCode, @NonNull ImageView imgBack,
      @NonNull TextView tvBtn, @NonNull EditText tvPhone, @NonNull TextView tvResendCode) {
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
  public static ActivityBindPhoneLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form: no parent and no attachment, leaving the caller to place getRoot() in a
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBindPhoneLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached in both cases, so addView below is the only place it joins
    // the parent. If attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_bind_phone_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBindPhoneLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this block to the throw below. The lookups run in field
    // order, so when several views are missing, only the first one (cl_til before et_code, and so
    // on) is reported.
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
      // The result of the generic lookup is cast to EditText on assignment, so a view with this id
      // of another class fails with ClassCastException rather than taking the missing-view path.
      EditText tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_resend_code;
      TextView tvResendCode = ViewBindings.findChildViewById(rootView, id);
      if (tvResendCode == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded. The cast requires the inflated root to be a
      // LinearLayout.
      return new ActivityBindPhoneLayoutBinding((LinearLayout) rootView, clTil, etCode, imgBack,
          tvBtn, tvPhone, tvResendCode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
