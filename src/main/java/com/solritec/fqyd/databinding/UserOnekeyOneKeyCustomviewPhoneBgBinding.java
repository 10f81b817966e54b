/*
 * Binds a user_onekey_one_key_customview_phone_bg tree whose RelativeLayout root must hold an
 * ImageView with id img_back and a TextView with id tv1. inflate loads the layout and hands its
 * root to bind. bind resolves both ids in that order and either constructs the instance or throws
 * naming the missing one.
 */
package com.solritec.fqyd.databinding;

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

import com.solritec.fqyd.R;

public final class UserOnekeyOneKeyCustomviewPhoneBgBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final TextView tv1;

  private UserOnekeyOneKeyCustomviewPhoneBgBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgBack, @NonNull TextView tv1) {
    this.rootView = rootView;
    this.imgBack = imgBack;
    this.tv1 = tv1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserOnekeyOneKeyCustomviewPhoneBgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserOnekeyOneKeyCustomviewPhoneBgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so this call returns the layout's own root rather than parent. The
    // optional add below then attaches it, which requires a non-null parent.
    View root = inflater.inflate(R.layout.user_onekey_one_key_customview_phone_bg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserOnekeyOneKeyCustomviewPhoneBgBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      // The root is cast only after both children are found, so a root of another type then fails
      // with ClassCastException.
      return new UserOnekeyOneKeyCustomviewPhoneBgBinding((RelativeLayout) rootView, imgBack, tv1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
