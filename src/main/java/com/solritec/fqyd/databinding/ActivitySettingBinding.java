/*
 * Holds typed references to the views of the settings layout so callers can reach them without
 * looking up ids themselves. Either inflate overload builds the layout and hands its root to bind.
 * bind looks up each required child by id, fails on the first one that is absent, and otherwise
 * passes them all, in a fixed order, to the private constructor. Every field is final and set once
 * there, so a binding always reflects the exact view tree it was built from.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solritec.fqyd.R;

public final class ActivitySettingBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final RelativeLayout clearCache;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final RelativeLayout rlAboutUs;

  @NonNull
  public final RelativeLayout rlCodeAbout;

  @NonNull
  public final RelativeLayout rlPrivacy;

  @NonNull
  public final RelativeLayout rlPushNotify;

  @NonNull
  public final RelativeLayout rlThreeSdk;

  @NonNull
  public final RelativeLayout rlUserAgreement;

  @NonNull
  public final TextView tvPushNotifyHint;

  @NonNull
  public final TextView tvPushNotifyStatus;

  @NonNull
  public final TextView tvPushNotifyTitle;

  @NonNull
  public final TextView txtCache;

  @NonNull
  public final TextView txtVersion;

  @NonNull
  public final RelativeLayout updateVersion;

  /**
   * Private, so instances come only through bind or inflate, which call it only after every
   * argument was found.
   */
  private ActivitySettingBinding(@NonNull NestedScrollView rootView,
      @NonNull RelativeLayout clearCache, @NonNull ImageView imgClose,
      @NonNull RelativeLayout rlAboutUs, @NonNull RelativeLayout rlCodeAbout,
      @NonNull RelativeLayout rlPrivacy, @NonNull RelativeLayout rlPushNotify,
      @NonNull RelativeLayout rlThreeSdk, @NonNull RelativeLayout rlUserAgreement,
      @NonNull TextView tvPushNotifyHint, @NonNull TextView tvPushNotifyStatus,
      @NonNull TextView tvPushNotifyTitle, @NonNull TextView txtCache, @NonNull TextView txtVersion,
      @NonNull RelativeLayout updateVersion) {
    this.rootView = rootView;
    this.clearCache = clearCache;
    this.imgClose = imgClose;
    this.rlAboutUs = rlAboutUs;
    this.rlCodeAbout = rlCodeAbout;
    this.rlPrivacy = rlPrivacy;
    this.rlPushNotify = rlPushNotify;
    this.rlThreeSdk = rlThreeSdk;
    this.rlUserAgreement = rlUserAgreement;
    this.tvPushNotifyHint = tvPushNotifyHint;
    this.tvPushNotifyStatus = tvPushNotifyStatus;
    this.tvPushNotifyTitle = tvPushNotifyTitle;
    this.txtCache = txtCache;
    this.txtVersion = txtVersion;
    this.updateVersion = updateVersion;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here: passing parent still lets the inflater give the root
    // layout params that fit that parent, while attaching is done by hand below so bind receives
    // the layout's own root instead of parent.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's id.
    int id;
    missingId: {
      id = R.id.clear_cache;
      RelativeLayout clearCache = ViewBindings.findChildViewById(rootView, id);
      if (clearCache == null) {
        break missingId;
      }

      id = R.id.img_close;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.rl_about_us;
      RelativeLayout rlAboutUs = ViewBindings.findChildViewById(rootView, id);
      if (rlAboutUs == null) {
        break missingId;
      }

      id = R.id.rl_code_about;
      RelativeLayout rlCodeAbout = ViewBindings.findChildViewById(rootView, id);
      if (rlCodeAbout == null) {
        break missingId;
      }

      id = R.id.rl_privacy;
      RelativeLayout rlPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (rlPrivacy == null) {
        break missingId;
      }

      id = R.id.rlPushNotify;
      RelativeLayout rlPushNotify = ViewBindings.findChildViewById(rootView, id);
      if (rlPushNotify == null) {
        break missingId;
      }

      id = R.id.rl_three_sdk;
      RelativeLayout rlThreeSdk = ViewBindings.findChildViewById(rootView, id);
      if (rlThreeSdk == null) {
        break missingId;
      }

      id = R.id.rl_user_agreement;
      RelativeLayout rlUserAgreement = ViewBindings.findChildViewById(rootView, id);
      if (rlUserAgreement == null) {
        break missingId;
      }

      id = R.id.tvPushNotifyHint;
      TextView tvPushNotifyHint = ViewBindings.findChildViewById(rootView, id);
      if (tvPushNotifyHint == null) {
        break missingId;
      }

      id = R.id.tvPushNotifyStatus;
      TextView tvPushNotifyStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvPushNotifyStatus == null) {
        break missingId;
      }

      id = R.id.tvPushNotifyTitle;
      TextView tvPushNotifyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPushNotifyTitle == null) {
        break missingId;
      }

      id = R.id.txt_cache;
      TextView txtCache = ViewBindings.findChildViewById(rootView, id);
      if (txtCache == null) {
        break missingId;
      }

      id = R.id.txt_version;
      TextView txtVersion = ViewBindings.findChildViewById(rootView, id);
      if (txtVersion == null) {
        break missingId;
      }

      id = R.id.updateVersion;
      RelativeLayout updateVersion = ViewBindings.findChildViewById(rootView, id);
      if (updateVersion == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups returned non-null views.
      return new ActivitySettingBinding((NestedScrollView) rootView, clearCache, imgClose,
          rlAboutUs, rlCodeAbout, rlPrivacy, rlPushNotify, rlThreeSdk, rlUserAgreement,
          tvPushNotifyHint, tvPushNotifyStatus, tvPushNotifyTitle, txtCache, txtVersion,
          updateVersion);
    }
    // Turns the numeric id of the first missing view into its resource name so the error says
    // which view the layout lacks; only one missing view is reported, even if several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails instead of returning a partial binding, which is what keeps every field non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
