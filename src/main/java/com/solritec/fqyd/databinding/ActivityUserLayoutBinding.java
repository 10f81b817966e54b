/*
 * Wraps the views of the activity_user_layout layout in typed, non-null fields so callers need no
 * repeated lookups. Both inflate overloads inflate the layout and pass its root to bind, and
 * callers that already hold an inflated tree call bind directly. bind looks up the fourteen child
 * views by id in a fixed order. It calls the private constructor only when every lookup has
 * succeeded, so an instance never has a null field. The binding only holds references and does not
 * change any of the views.
 */
package com.solritec.fqyd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solritec.fqyd.R;
import com.aldano.library.widget.RoundView.CircleImageView;

public final class ActivityUserLayoutBinding implements ViewBinding {
  /**
   * Top view of the bound tree, handed back by getRoot; it is the view passed to bind, cast to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout clTil;

  @NonNull
  public final ImageView imgBack;

  /**
   * Typed as the library CircleImageView, so img_pic in the layout must be that class or a
   * subclass, or the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final CircleImageView imgPic;

  @NonNull
  public final LinearLayout llId;

  @NonNull
  public final LinearLayout llNickname;

  @NonNull
  public final LinearLayout llOutToLogin;

  @NonNull
  public final LinearLayout llPhone;

  @NonNull
  public final LinearLayout llPhoneClear;

  @NonNull
  public final LinearLayout llPic;

  @NonNull
  public final LinearLayout llSex;

  @NonNull
  public final TextView tvId;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvSex;

  /**
   * Private, so instances come only from bind, after each argument has been checked for null.
   */
  private ActivityUserLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout clTil, @NonNull ImageView imgBack, @NonNull CircleImageView imgPic,
      @NonNull LinearLayout llId, @NonNull LinearLayout llNickname,
      @NonNull LinearLayout llOutToLogin, @NonNull LinearLayout llPhone,
      @NonNull LinearLayout llPhoneClear, @NonNull LinearLayout llPic, @NonNull LinearLayout llSex,
      @NonNull TextView tvId, @NonNull TextView tvNickname, @NonNull TextView tvPhone,
      @NonNull TextView tvSex) {
    this.rootView = rootView;
    this.clTil = clTil;
    this.imgBack = imgBack;
    this.imgPic = imgPic;
    this.llId = llId;
    this.llNickname = llNickname;
    this.llOutToLogin = llOutToLogin;
    this.llPhone = llPhone;
    this.llPhoneClear = llPhoneClear;
    this.llPic = llPic;
    this.llSex = llSex;
    this.tvId = tvId;
    this.tvNickname = tvNickname;
    this.tvPhone = tvPhone;
    this.tvSex = tvSex;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. With false, LayoutInflater returns the layout's own top
    // view rather than the parent, and bind needs that view. The parent is still used to build the
    // root's layout params.
    View root = inflater.inflate(R.layout.activity_user_layout, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserLayoutBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id kept for the error message.
    int id;
    // Lookups stop at the first miss. If both img_pic and tv_sex were absent, the error would name
    // img_pic only, because img_pic is checked first.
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

      id = R.id.img_pic;
      CircleImageView imgPic = ViewBindings.findChildViewById(rootView, id);
      if (imgPic == null) {
        break missingId;
      }

      id = R.id.ll_id;
      LinearLayout llId = ViewBindings.findChildViewById(rootView, id);
      if (llId == null) {
        break missingId;
      }

      id = R.id.ll_nickname;
      LinearLayout llNickname = ViewBindings.findChildViewById(rootView, id);
      if (llNickname == null) {
        break missingId;
      }

      id = R.id.ll_out_to_login;
      LinearLayout llOutToLogin = ViewBindings.findChildViewById(rootView, id);
      if (llOutToLogin == null) {
        break missingId;
      }

      id = R.id.ll_phone;
      LinearLayout llPhone = ViewBindings.findChildViewById(rootView, id);
      if (llPhone == null) {
        break missingId;
      }

      id = R.id.ll_phone_clear;
      LinearLayout llPhoneClear = ViewBindings.findChildViewById(rootView, id);
      if (llPhoneClear == null) {
        break missingId;
      }

      id = R.id.ll_pic;
      LinearLayout llPic = ViewBindings.findChildViewById(rootView, id);
      if (llPic == null) {
        break missingId;
      }

      id = R.id.ll_sex;
      LinearLayout llSex = ViewBindings.findChildViewById(rootView, id);
      if (llSex == null) {
        break missingId;
      }

      id = R.id.tv_id;
      TextView tvId = ViewBindings.findChildViewById(rootView, id);
      if (tvId == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_sex;
      TextView tvSex = ViewBindings.findChildViewById(rootView, id);
      if (tvSex == null) {
        break missingId;
      }

      // Runs only after all fourteen lookups have returned views. The root cast still throws
      // ClassCastException if the layout's top view is not a RelativeLayout.
      return new ActivityUserLayoutBinding((RelativeLayout) rootView, clTil, imgBack, imgPic, llId,
          llNickname, llOutToLogin, llPhone, llPhoneClear, llPic, llSex, tvId, tvNickname, tvPhone,
          tvSex);
    }
    // getResourceName turns the int id into a qualified name of the form package:id/entry. A
    // missing ll_phone therefore yields a message ending in id/ll_phone.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means no caller ever receives a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
