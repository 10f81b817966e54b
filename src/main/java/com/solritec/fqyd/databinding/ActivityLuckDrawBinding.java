/*
 * Binds the activity_luck_draw layout, whose root is a RelativeLayout, to eight typed child views,
 * including a LuckyPan and a ViewFlipper. inflate builds the tree and delegates to bind. bind
 * resolves each ID in a fixed order and either constructs the immutable binding or throws on the
 * first absent view. Callers keep the binding and reach views through its public fields, and the
 * root through getRoot.
 */
package com.solritec.fqyd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solritec.fqyd.R;
import com.solritec.fqyd.read.ui.LuckyPan;

public final class ActivityLuckDrawBinding implements ViewBinding {
  /**
   * getRoot returns this same instance on every call; its RelativeLayout type comes from the cast
   * in bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout clTil;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgLuckList;

  @NonNull
  public final ImageView ivStart;

  @NonNull
  public final FrameLayout ll;

  @NonNull
  public final LuckyPan lsLucky;

  @NonNull
  public final TextView tvContentUrplusDraw;

  @NonNull
  public final ViewFlipper viewFlipper;

  private ActivityLuckDrawBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout clTil, @NonNull ImageView imgBack,
      @NonNull ImageView imgLuckList, @NonNull ImageView ivStart, @NonNull FrameLayout ll,
      @NonNull LuckyPan lsLucky, @NonNull TextView tvContentUrplusDraw,
      @NonNull ViewFlipper viewFlipper) {
    this.rootView = rootView;
    this.clTil = clTil;
    this.imgBack = imgBack;
    this.imgLuckList = imgLuckList;
    this.ivStart = ivStart;
    this.ll = ll;
    this.lsLucky = lsLucky;
    this.tvContentUrplusDraw = tvContentUrplusDraw;
    this.viewFlipper = viewFlipper;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLuckDrawBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLuckDrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent only supplies layout params during inflation; the false flag keeps the
    // inflater from attaching the result.
    View root = inflater.inflate(R.layout.activity_luck_draw, parent, false);
    // A true flag with a null parent makes addView throw a NullPointerException, so callers who
    // attach must pass a container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLuckDrawBinding bind(@NonNull View rootView) {
    int id;
    // A null from any lookup leaves this block; falling out of it is the only way to reach the
    // throw at the end.
    missingId: {
      id = R.id.cl_til;
      ConstraintLayout clTil = ViewBindings.findChildViewById(rootView, id);
      if (clTil == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.img_luck_list;
      ImageView imgLuckList = ViewBindings.findChildViewById(rootView, id);
      if (imgLuckList == null) {
        break missingId;
      }

      id = R.id.iv_start;
      ImageView ivStart = ViewBindings.findChildViewById(rootView, id);
      if (ivStart == null) {
        break missingId;
      }

      id = R.id.ll;
      FrameLayout ll = ViewBindings.findChildViewById(rootView, id);
      if (ll == null) {
        break missingId;
      }

      id = R.id.ls_lucky;
      // The lookup is generic, so the result is assigned as LuckyPan without a visible cast; a
      // view of another class under this ID raises ClassCastException here rather than yielding
      // null.
      LuckyPan lsLucky = ViewBindings.findChildViewById(rootView, id);
      if (lsLucky == null) {
        break missingId;
      }

      id = R.id.tv_content_urplus_draw;
      TextView tvContentUrplusDraw = ViewBindings.findChildViewById(rootView, id);
      if (tvContentUrplusDraw == null) {
        break missingId;
      }

      id = R.id.viewFlipper;
      ViewFlipper viewFlipper = ViewBindings.findChildViewById(rootView, id);
      if (viewFlipper == null) {
        break missingId;
      }

      // Fails with ClassCastException if the root of the view passed in is not a RelativeLayout,
      // even when all eight IDs were found beneath it.
      return new ActivityLuckDrawBinding((RelativeLayout) rootView, clTil, imgBack, imgLuckList,
          ivStart, ll, lsLucky, tvContentUrplusDraw, viewFlipper);
    }
    // Example: if iv_start is absent, id still holds R.id.iv_start, so the exception names that
    // entry, of the form package:id/iv_start.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
