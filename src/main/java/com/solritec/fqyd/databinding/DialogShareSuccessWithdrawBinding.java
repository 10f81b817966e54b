/*
 * Binds the share-success withdraw dialog layout, R.layout.dialog_share_success_withdraw, to one
 * ImageView and two SmartTextView fields. inflate creates the tree and passes it to bind. bind
 * checks ivHint, tvBottomEnter and tvTitle in that order, and returns a binding only when all
 * three exist under a LinearLayout root.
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

public final class DialogShareSuccessWithdrawBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivHint;

  /**
   * Typed as the library's SmartTextView. The generic lookup in bind is cast to this type where it
   * is assigned, so a view of another class under this id would throw ClassCastException there.
   */
  @NonNull
  public final SmartTextView tvBottomEnter;

  @NonNull
  public final SmartTextView tvTitle;

  private DialogShareSuccessWithdrawBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivHint, @NonNull SmartTextView tvBottomEnter,
      @NonNull SmartTextView tvTitle) {
    this.rootView = rootView;
    this.ivHint = ivHint;
    this.tvBottomEnter = tvBottomEnter;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShareSuccessWithdrawBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShareSuccessWithdrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so parent, if given, only supplies layout params. Attaching needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.dialog_share_success_withdraw, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShareSuccessWithdrawBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.ivHint;
      ImageView ivHint = ViewBindings.findChildViewById(rootView, id);
      if (ivHint == null) {
        break missingId;
      }

      id = R.id.tvBottomEnter;
      SmartTextView tvBottomEnter = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomEnter == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      SmartTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all three checks pass. The LinearLayout cast is the last point that can
      // fail.
      return new DialogShareSuccessWithdrawBinding((LinearLayout) rootView, ivHint, tvBottomEnter,
          tvTitle);
    }
    // With tvTitle absent, for instance, the first two lookups succeed, id is R.id.tvTitle here,
    // and the message ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
