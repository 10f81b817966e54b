/*
 * Wraps the view tree of about_layout in an object holding typed, final references to six child
 * views and the LinearLayout root. Both inflate overloads end in bind, which looks up each child
 * by id in a fixed order and either builds the binding or throws, naming the first id it could not
 * find.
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

public final class AboutLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView aboutImei;

  @NonNull
  public final ImageView ibBack;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final TextView tvAboutCenter;

  @NonNull
  public final TextView tvVersion;

  @NonNull
  public final View vTitle;

  /**
   * Private, so that instances come only from bind, after every lookup has returned a non-null
   * view.
   */
  private AboutLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView aboutImei,
      @NonNull ImageView ibBack, @NonNull ImageView ivLogo, @NonNull TextView tvAboutCenter,
      @NonNull TextView tvVersion, @NonNull View vTitle) {
    this.rootView = rootView;
    this.aboutImei = aboutImei;
    this.ibBack = ibBack;
    this.ivLogo = ivLogo;
    this.tvAboutCenter = tvAboutCenter;
    this.tvVersion = tvVersion;
    this.vTitle = vTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AboutLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflated root gets no layout params from a parent and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AboutLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here lets the parent supply only layout params, and the root is added by
    // addView below. Because of this, attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.about_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AboutLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // A break skips the return and reaches the throw with id still set to the lookup that failed.
    // For example, if about_imei is found but ib_back is not, the message names ib_back.
    missingId: {
      id = R.id.about_imei;
      TextView aboutImei = ViewBindings.findChildViewById(rootView, id);
      if (aboutImei == null) {
        break missingId;
      }

      id = R.id.ib_back;
      ImageView ibBack = ViewBindings.findChildViewById(rootView, id);
      if (ibBack == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.tv_about_center;
      TextView tvAboutCenter = ViewBindings.findChildViewById(rootView, id);
      if (tvAboutCenter == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      id = R.id.v_title;
      View vTitle = ViewBindings.findChildViewById(rootView, id);
      if (vTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root type fails here with ClassCastException.
      return new AboutLayoutBinding((LinearLayout) rootView, aboutImei, ibBack, ivLogo,
          tvAboutCenter, tvVersion, vTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
