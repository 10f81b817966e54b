/*
 * Binds a RelativeLayout root to four views found under it by id: a nested RelativeLayout, two
 * ImageViews and a TextView. Both inflate overloads end in bind, which looks them up in the order
 * ic_rot, icon_tip, toast, toast_ico. The private constructor is called only when all four exist.
 * The first absent view ends the lookups with a NullPointerException naming it, and all fields are
 * final and fixed once built.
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

public final class GetGoldViewToastBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout icRot;

  @NonNull
  public final ImageView iconTip;

  @NonNull
  public final TextView toast;

  @NonNull
  public final ImageView toastIco;

  private GetGoldViewToastBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout icRot,
      @NonNull ImageView iconTip, @NonNull TextView toast, @NonNull ImageView toastIco) {
    this.rootView = rootView;
    this.icRot = icRot;
    this.iconTip = iconTip;
    this.toast = toast;
    this.toastIco = toastIco;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GetGoldViewToastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater call never attaches; a non-null parent only lends layout params. addView attaches
   * when attachToParent is true, which needs that parent to be non-null.
   */
  @NonNull
  public static GetGoldViewToastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.get_gold_view_toast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a RelativeLayout. It is cast only after the four lookups succeed, and
   * getRoot() later returns that same view.
   */
  @NonNull
  public static GetGoldViewToastBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ic_rot;
      RelativeLayout icRot = ViewBindings.findChildViewById(rootView, id);
      if (icRot == null) {
        break missingId;
      }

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

      id = R.id.toast_ico;
      ImageView toastIco = ViewBindings.findChildViewById(rootView, id);
      if (toastIco == null) {
        break missingId;
      }

      return new GetGoldViewToastBinding((RelativeLayout) rootView, icRot, iconTip, toast,
          toastIco);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
