/*
 * Binds a RelativeLayout root to an ImageView and a TextView found under it by id. inflate passes
 * the inflated root to bind, which looks up icon_tip, then toast. The binding is built only when
 * both exist; otherwise bind throws a NullPointerException that names the missing id.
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

public final class GetCenterTopToastBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView iconTip;

  @NonNull
  public final TextView toast;

  private GetCenterTopToastBinding(@NonNull RelativeLayout rootView, @NonNull ImageView iconTip,
      @NonNull TextView toast) {
    this.rootView = rootView;
    this.iconTip = iconTip;
    this.toast = toast;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GetCenterTopToastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching, so a given parent only shapes layout params. addView attaches
   * later and needs a non-null parent when attachToParent is true.
   */
  @NonNull
  public static GetCenterTopToastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.get_center_top_toast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GetCenterTopToastBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // If both views are absent, icon_tip is reported, because it is checked first.
    missingId: {
      id = R.id.icon_tip;
      ImageView iconTip = ViewBindings.findChildViewById(rootView, id);
      if (iconTip == null) {
        break missingId;
      }

      id = R.id.toast;
      TextView toast = ViewBindings.findChildViewById(rootView, id);
      if (toast == null) {
        break missingId;
      }

      return new GetCenterTopToastBinding((RelativeLayout) rootView, iconTip, toast);
    }
    // Reached only by a break, with id left at the lookup that came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
