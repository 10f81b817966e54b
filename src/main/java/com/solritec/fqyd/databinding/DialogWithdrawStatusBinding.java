/*
 * Binds the dialog_withdraw_status layout: a LinearLayout root holding one ImageView and two
 * SmartTextView children that callers reach through the public fields. inflate produces the root
 * and delegates to bind, which finds the three children in order and builds the instance only if
 * all of them are present.
 */
package com.solritec.fqyd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solritec.fqyd.R;
import com.aldano.library.widget.SmartTextView;

public final class DialogWithdrawStatusBinding implements ViewBinding {
  @NonNull
 private final LinearLayout rootView;

  private DialogWithdrawStatusBinding(@NonNull LinearLayout rootView2, @NonNull ImageView ivHint2, @NonNull SmartTextView tvBottomEnter2, @NonNull SmartTextView tvTitle2) {
    this.rootView = rootView2;
    this.ivHint = ivHint2;
    this.tvBottomEnter = tvBottomEnter2;
    this.tvTitle = tvTitle2;
  }

  @NonNull
  public LinearLayout getRoot() {
    return this.rootView;
  }

  @NonNull
 public final ImageView ivHint;
  @NonNull
 public final SmartTextView tvBottomEnter;
  @NonNull
 public final SmartTextView tvTitle;

  @NonNull
  public static DialogWithdrawStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWithdrawStatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; addView below does the attaching, so parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_withdraw_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWithdrawStatusBinding bind(@NonNull View rootView2) {
    // Lookups run ivHint, then tvBottomEnter, then tvTitle, and stop at the first null; id still
    // holds that view's ID for the exception message, so a missing tvTitle yields a message naming
    // tvTitle.
    int id = R.id.ivHint;
    ImageView ivHint2 = (ImageView) ViewBindings.findChildViewById(rootView2, R.id.ivHint);
    if (ivHint2 != null) {
      id= R.id.tvBottomEnter;
      SmartTextView tvBottomEnter2 = (SmartTextView) ViewBindings.findChildViewById(rootView2, R.id.tvBottomEnter);
      if (tvBottomEnter2 != null) {
        id= R.id.tvTitle;
        SmartTextView tvTitle2 = (SmartTextView) ViewBindings.findChildViewById(rootView2, R.id.tvTitle);
        if (tvTitle2 != null) {
          // Casting the root to LinearLayout requires the layout's top element to be a
          // LinearLayout, otherwise ClassCastException is thrown.
          return new DialogWithdrawStatusBinding((LinearLayout) rootView2, ivHint2, tvBottomEnter2, tvTitle2);
        }
      }
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView2.getResources().getResourceName(id)));
  }
}
