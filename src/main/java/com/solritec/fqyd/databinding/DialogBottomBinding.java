/*
 * Gives typed access to a bottom dialog made of a root LinearLayout and two TextViews, tv_btn1 and
 * tv_cancel. Both inflate overloads funnel into bind, which finds tv_btn1 and then tv_cancel and
 * throws for the first that is absent, so a returned binding always holds both.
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
 * Binding for dialog_bottom.
 */
public final class DialogBottomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvBtn1;

  @NonNull
  public final TextView tvCancel;

  private DialogBottomBinding(@NonNull LinearLayout rootView, @NonNull TextView tvBtn1, @NonNull TextView tvCancel) {
    this.rootView = rootView;
    this.tvBtn1 = tvBtn1;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only to work out layout params. With attachToRoot false, the view
    // is added below, at most once, when attachToParent is set.
    View root = inflater.inflate(R.layout.dialog_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_btn1;
      TextView tvBtn1 = ViewBindings.findChildViewById(rootView, id);
      if (tvBtn1 == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      return new DialogBottomBinding((LinearLayout) rootView, tvBtn1, tvCancel);
    }
    // getResourceName gives the full name of the missing id, of the form package:id/tv_cancel,
    // which is appended to the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
