/*
 * Binds the dialog_read_like_selector layout, a LinearLayout root with nine looked-up children:
 * two ConstraintLayouts, five ImageViews and two TextViews. inflate creates the tree and always
 * finishes in bind. bind finds the children by id in field order and either returns a binding with
 * every field set or throws a NullPointerException naming the first id it could not find. Fields
 * are final and set once by the private constructor, so a binding never changes which views it
 * refers to.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solritec.fqyd.R;

public final class DialogReadLikeSelectorBinding implements ViewBinding {
  /**
   * Private and exposed through getRoot, which returns it as a LinearLayout rather than a plain
   * View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clBoyReadLikeSelectorDia;

  @NonNull
  public final ConstraintLayout clGirlReadLikeSelectorDia;

  @NonNull
  public final ImageView imgCloseReadLikeSelectorDia;

  @NonNull
  public final ImageView ivBoyReadLikeSelectorDia;

  @NonNull
  public final ImageView ivBoySelectReadLikeSelectorDia;

  @NonNull
  public final ImageView ivGirlReadLikeSelectorDia;

  @NonNull
  public final ImageView ivGirlSelectReadLikeSelectorDia;

  @NonNull
  public final TextView tvCloseReadLikeSelectorDia;

  @NonNull
  public final TextView tvTil;

  private DialogReadLikeSelectorBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clBoyReadLikeSelectorDia,
      @NonNull ConstraintLayout clGirlReadLikeSelectorDia,
      @NonNull ImageView imgCloseReadLikeSelectorDia, @NonNull ImageView ivBoyReadLikeSelectorDia,
      @NonNull ImageView ivBoySelectReadLikeSelectorDia,
      @NonNull ImageView ivGirlReadLikeSelectorDia,
      @NonNull ImageView ivGirlSelectReadLikeSelectorDia,
      @NonNull TextView tvCloseReadLikeSelectorDia, @NonNull TextView tvTil) {
    this.rootView = rootView;
    this.clBoyReadLikeSelectorDia = clBoyReadLikeSelectorDia;
    this.clGirlReadLikeSelectorDia = clGirlReadLikeSelectorDia;
    this.imgCloseReadLikeSelectorDia = imgCloseReadLikeSelectorDia;
    this.ivBoyReadLikeSelectorDia = ivBoyReadLikeSelectorDia;
    this.ivBoySelectReadLikeSelectorDia = ivBoySelectReadLikeSelectorDia;
    this.ivGirlReadLikeSelectorDia = ivGirlReadLikeSelectorDia;
    this.ivGirlSelectReadLikeSelectorDia = ivGirlSelectReadLikeSelectorDia;
    this.tvCloseReadLikeSelectorDia = tvCloseReadLikeSelectorDia;
    this.tvTil = tvTil;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReadLikeSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root is neither attached nor given layout params from its layout_
    // attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReadLikeSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the new root; with true it would return parent, and bind
    // would cast the wrong view. Attaching is done afterwards by addView, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.dialog_read_like_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReadLikeSelectorBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.cl_boy_read_like_selector_dia;
      // The declared type of the assignment decides the cast inside the generic lookup. A view
      // with this id that is not a ConstraintLayout therefore throws ClassCastException instead of
      // being reported as missing.
      ConstraintLayout clBoyReadLikeSelectorDia = ViewBindings.findChildViewById(rootView, id);
      if (clBoyReadLikeSelectorDia == null) {
        break missingId;
      }

      id = R.id.cl_girl_read_like_selector_dia;
      ConstraintLayout clGirlReadLikeSelectorDia = ViewBindings.findChildViewById(rootView, id);
      if (clGirlReadLikeSelectorDia == null) {
        break missingId;
      }

      id = R.id.img_close_read_like_selector_dia;
      ImageView imgCloseReadLikeSelectorDia = ViewBindings.findChildViewById(rootView, id);
      if (imgCloseReadLikeSelectorDia == null) {
        break missingId;
      }

      id = R.id.iv_boy_read_like_selector_dia;
      ImageView ivBoyReadLikeSelectorDia = ViewBindings.findChildViewById(rootView, id);
      if (ivBoyReadLikeSelectorDia == null) {
        break missingId;
      }

      id = R.id.iv_boy_select_read_like_selector_dia;
      ImageView ivBoySelectReadLikeSelectorDia = ViewBindings.findChildViewById(rootView, id);
      if (ivBoySelectReadLikeSelectorDia == null) {
        break missingId;
      }

      id = R.id.iv_girl_read_like_selector_dia;
      ImageView ivGirlReadLikeSelectorDia = ViewBindings.findChildViewById(rootView, id);
      if (ivGirlReadLikeSelectorDia == null) {
        break missingId;
      }

      id = R.id.iv_girl_select_read_like_selector_dia;
      ImageView ivGirlSelectReadLikeSelectorDia = ViewBindings.findChildViewById(rootView, id);
      if (ivGirlSelectReadLikeSelectorDia == null) {
        break missingId;
      }

      id = R.id.tv_close_read_like_selector_dia;
      TextView tvCloseReadLikeSelectorDia = ViewBindings.findChildViewById(rootView, id);
      if (tvCloseReadLikeSelectorDia == null) {
        break missingId;
      }

      // tv_til is checked last, so it is reported only when all eight earlier views were found.
      id = R.id.tv_til;
      TextView tvTil = ViewBindings.findChildViewById(rootView, id);
      if (tvTil == null) {
        break missingId;
      }

      // The root cast assumes the layout's outermost view is a LinearLayout and otherwise throws
      // ClassCastException.
      return new DialogReadLikeSelectorBinding((LinearLayout) rootView, clBoyReadLikeSelectorDia,
          clGirlReadLikeSelectorDia, imgCloseReadLikeSelectorDia, ivBoyReadLikeSelectorDia,
          ivBoySelectReadLikeSelectorDia, ivGirlReadLikeSelectorDia, ivGirlSelectReadLikeSelectorDia,
          tvCloseReadLikeSelectorDia, tvTil);
    }
    // Suppose the two containers and the close image are found but iv_boy_read_like_selector_dia
    // is absent. id was last set to that view's id, so the message names it even if later views
    // are also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
