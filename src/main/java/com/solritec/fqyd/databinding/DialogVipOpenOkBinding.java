/*
 * Wraps the dialog_vip_open_ok layout, holding its RelativeLayout root, a ConstraintLayout and two
 * ImageViews. inflate builds the view tree and passes it to bind, while bind alone resolves each
 * required child and calls the private constructor. A dialog can show getRoot and reach the child
 * views through the public fields. A missing child makes bind throw instead of returning a partly
 * filled binding.
 */
package com.solritec.fqyd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solritec.fqyd.R;

public final class DialogVipOpenOkBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The lookup result is assigned to ConstraintLayout, so a view of another class under cl_bg
   * throws ClassCastException in bind.
   */
  @NonNull
  public final ConstraintLayout clBg;

  @NonNull
  public final ImageView imgCloseVipOpenOkDia;

  @NonNull
  public final ImageView imgOkVipOpenOkDia;

  private DialogVipOpenOkBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout clBg, @NonNull ImageView imgCloseVipOpenOkDia,
      @NonNull ImageView imgOkVipOpenOkDia) {
    this.rootView = rootView;
    this.clBg = clBg;
    this.imgCloseVipOpenOkDia = imgCloseVipOpenOkDia;
    this.imgOkVipOpenOkDia = imgOkVipOpenOkDia;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVipOpenOkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVipOpenOkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a null parent, as from the one-argument overload, the root's layout params are not
    // built. If attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.dialog_vip_open_ok, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVipOpenOkBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // IDs are checked in the order cl_bg, img_close_vip_open_ok_dia, img_ok_vip_open_ok_dia. When
    // the close image is missing, id holds its ID at the break, and the exception message ends
    // with its resource name.
    missingId: {
      id = R.id.cl_bg;
      ConstraintLayout clBg = ViewBindings.findChildViewById(rootView, id);
      if (clBg == null) {
        break missingId;
      }

      id = R.id.img_close_vip_open_ok_dia;
      ImageView imgCloseVipOpenOkDia = ViewBindings.findChildViewById(rootView, id);
      if (imgCloseVipOpenOkDia == null) {
        break missingId;
      }

      id = R.id.img_ok_vip_open_ok_dia;
      ImageView imgOkVipOpenOkDia = ViewBindings.findChildViewById(rootView, id);
      if (imgOkVipOpenOkDia == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast, matching the type getRoot declares.
      return new DialogVipOpenOkBinding((RelativeLayout) rootView, clBg, imgCloseVipOpenOkDia,
          imgOkVipOpenOkDia);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
