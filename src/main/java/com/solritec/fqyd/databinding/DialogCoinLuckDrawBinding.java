/*
 * Gives typed access to a dialog layout with a root LinearLayout, a content TextView, an icon
 * ImageView and an OK TextView. Both inflate overloads pass their root to bind, which looks up
 * content, img_icon and tv_ok in that order. The first missing one is reported by resource name in
 * a NullPointerException; otherwise all three are wrapped in a new instance.
 */
package com.solritec.fqyd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solritec.fqyd.R;

/**
 * Binding for dialog_coin_luck_draw.
 */
public final class DialogCoinLuckDrawBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView content;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final TextView tvOk;

  private DialogCoinLuckDrawBinding(@NonNull LinearLayout rootView, @NonNull TextView content, @NonNull ImageView imgIcon, @NonNull TextView tvOk) {
    this.rootView = rootView;
    this.content = content;
    this.imgIcon = imgIcon;
    this.tvOk = tvOk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCoinLuckDrawBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCoinLuckDrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater only borrows parent for layout params.
    // The separate addView keeps attaching under attachToParent's control.
    View root = inflater.inflate(R.layout.dialog_coin_luck_draw, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCoinLuckDrawBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The id is assigned before each lookup so that, on a break, the throw below reports exactly
      // the child that was not found.
      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.img_icon;
      ImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      return new DialogCoinLuckDrawBinding((LinearLayout) rootView, content, imgIcon, tvOk);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
