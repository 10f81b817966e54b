/*
 * Gives typed access to the phone cancellation dialog: a root LinearLayout holding a cancel
 * TextView and an exit-account TextView. Callers inflate through either overload or bind an
 * existing root. bind resolves tv_cancel first, then tv_exit_account, and builds the binding only
 * if both exist.
 */
package com.solritec.fqyd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solritec.fqyd.R;

/**
 * Binding for dialog_cancellaction_phone.
 */
public final class DialogCancellactionPhoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvExitAccount;

  /**
   * Private, so instances come only from bind after every child has been found.
   */
  private DialogCancellactionPhoneBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCancel, @NonNull TextView tvExitAccount) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvExitAccount = tvExitAccount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCancellactionPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a container; the returned root is not attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCancellactionPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_cancellaction_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCancellactionPhoneBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block straight to the throw. If tv_cancel is missing,
    // tv_exit_account is never searched and id still equals R.id.tv_cancel.
    missingId: {
      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_exit_account;
      TextView tvExitAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvExitAccount == null) {
        break missingId;
      }

      return new DialogCancellactionPhoneBinding((LinearLayout) rootView, tvCancel, tvExitAccount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
