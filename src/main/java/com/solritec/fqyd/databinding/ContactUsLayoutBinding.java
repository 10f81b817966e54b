/*
 * Exposes the contact_us_layout resource, a LinearLayout root, as a holder of seventeen required
 * child views: two ConstraintLayout groups, six ImageViews, one inner LinearLayout and eight
 * TextViews. Callers obtain it through either inflate overload, which both finish in bind, or by
 * calling bind on an existing view. bind walks the ids one by one and builds the holder only once
 * every child has been found. The constructor stores each argument unchanged, and getRoot hands
 * back the view given to bind.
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

public final class ContactUsLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clQqPic;

  @NonNull
  public final ConstraintLayout clWxPic;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final ImageView imageView6;

  @NonNull
  public final ImageView imgQqEwm;

  @NonNull
  public final ImageView imgWxEwm;

  @NonNull
  public final ImageView ivBackContactUs;

  @NonNull
  public final LinearLayout llEwm;

  @NonNull
  public final TextView textView10;

  @NonNull
  public final TextView textView11;

  @NonNull
  public final TextView tvEwm;

  @NonNull
  public final TextView tvNumQq;

  @NonNull
  public final TextView tvNumWx;

  @NonNull
  public final TextView tvQqPic;

  @NonNull
  public final TextView tvSavePicQq;

  @NonNull
  public final TextView tvSavePicWx;

  @NonNull
  public final TextView tvWxPic;

  /**
   * Parameter order must match the argument order in bind's final new call. Many parameters share
   * a type, such as the eight TextViews, so swapping two would compile but wire the wrong views.
   */
  private ContactUsLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clQqPic, @NonNull ConstraintLayout clWxPic,
      @NonNull ImageView imageView5, @NonNull ImageView imageView6, @NonNull ImageView imgQqEwm,
      @NonNull ImageView imgWxEwm, @NonNull ImageView ivBackContactUs,
      @NonNull LinearLayout llEwm, @NonNull TextView textView10, @NonNull TextView textView11,
      @NonNull TextView tvEwm, @NonNull TextView tvNumQq, @NonNull TextView tvNumWx,
      @NonNull TextView tvQqPic, @NonNull TextView tvSavePicQq, @NonNull TextView tvSavePicWx,
      @NonNull TextView tvWxPic) {
    this.rootView = rootView;
    this.clQqPic = clQqPic;
    this.clWxPic = clWxPic;
    this.imageView5 = imageView5;
    this.imageView6 = imageView6;
    this.imgQqEwm = imgQqEwm;
    this.imgWxEwm = imgWxEwm;
    this.ivBackContactUs = ivBackContactUs;
    this.llEwm = llEwm;
    this.textView10 = textView10;
    this.textView11 = textView11;
    this.tvEwm = tvEwm;
    this.tvNumQq = tvNumQq;
    this.tvNumWx = tvNumWx;
    this.tvQqPic = tvQqPic;
    this.tvSavePicQq = tvSavePicQq;
    this.tvSavePicWx = tvSavePicWx;
    this.tvWxPic = tvWxPic;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContactUsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root carries no container layout parameters until it is
    // added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContactUsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent but false lets the inflater derive layout parameters for the root from parent
    // without attaching it. Attaching happens only in the addView below, so parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.contact_us_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContactUsLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The seventeen lookups run in the order written, and each one sets id before searching. The
    // first absent view decides the error: if cl_qq_pic and cl_wx_pic are found but imageView5 is
    // not, id is R.id.imageView5. None of the later fifteen ids are checked in that case, so a
    // layout missing several views reports only one per call.
    missingId: {
      id = R.id.cl_qq_pic;
      ConstraintLayout clQqPic = ViewBindings.findChildViewById(rootView, id);
      if (clQqPic == null) {
        break missingId;
      }

      id = R.id.cl_wx_pic;
      ConstraintLayout clWxPic = ViewBindings.findChildViewById(rootView, id);
      if (clWxPic == null) {
        break missingId;
      }

      id = R.id.imageView5;
      ImageView imageView5 = ViewBindings.findChildViewById(rootView, id);
      if (imageView5 == null) {
        break missingId;
      }

      id = R.id.imageView6;
      ImageView imageView6 = ViewBindings.findChildViewById(rootView, id);
      if (imageView6 == null) {
        break missingId;
      }

      id = R.id.img_qq_ewm;
      ImageView imgQqEwm = ViewBindings.findChildViewById(rootView, id);
      if (imgQqEwm == null) {
        break missingId;
      }

      id = R.id.img_wx_ewm;
      ImageView imgWxEwm = ViewBindings.findChildViewById(rootView, id);
      if (imgWxEwm == null) {
        break missingId;
      }

      id = R.id.iv_back_contact_us;
      ImageView ivBackContactUs = ViewBindings.findChildViewById(rootView, id);
      if (ivBackContactUs == null) {
        break missingId;
      }

      id = R.id.ll_ewm;
      LinearLayout llEwm = ViewBindings.findChildViewById(rootView, id);
      if (llEwm == null) {
        break missingId;
      }

      id = R.id.textView10;
      TextView textView10 = ViewBindings.findChildViewById(rootView, id);
      if (textView10 == null) {
        break missingId;
      }

      id = R.id.textView11;
      TextView textView11 = ViewBindings.findChildViewById(rootView, id);
      if (textView11 == null) {
        break missingId;
      }

      id = R.id.tv_ewm;
      TextView tvEwm = ViewBindings.findChildViewById(rootView, id);
      if (tvEwm == null) {
        break missingId;
      }

      id = R.id.tv_num_qq;
      TextView tvNumQq = ViewBindings.findChildViewById(rootView, id);
      if (tvNumQq == null) {
        break missingId;
      }

      id = R.id.tv_num_wx;
      TextView tvNumWx = ViewBindings.findChildViewById(rootView, id);
      if (tvNumWx == null) {
        break missingId;
      }

      id = R.id.tv_qq_pic;
      TextView tvQqPic = ViewBindings.findChildViewById(rootView, id);
      if (tvQqPic == null) {
        break missingId;
      }

      id = R.id.tv_save_pic_qq;
      TextView tvSavePicQq = ViewBindings.findChildViewById(rootView, id);
      if (tvSavePicQq == null) {
        break missingId;
      }

      id = R.id.tv_save_pic_wx;
      TextView tvSavePicWx = ViewBindings.findChildViewById(rootView, id);
      if (tvSavePicWx == null) {
        break missingId;
      }

      id = R.id.tv_wx_pic;
      TextView tvWxPic = ViewBindings.findChildViewById(rootView, id);
      if (tvWxPic == null) {
        break missingId;
      }

      // The root is cast only after all children are found. A root that is not a LinearLayout
      // throws ClassCastException here rather than the missing-view exception.
      return new ContactUsLayoutBinding((LinearLayout) rootView, clQqPic, clWxPic, imageView5,
          imageView6, imgQqEwm, imgWxEwm, ivBackContactUs, llEwm, textView10, textView11, tvEwm,
          tvNumQq, tvNumWx, tvQqPic, tvSavePicQq, tvSavePicWx, tvWxPic);
    }
    // Converts the saved integer id into its full resource name so that the NullPointerException
    // message identifies which required view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
