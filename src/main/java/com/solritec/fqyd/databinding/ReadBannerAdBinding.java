/*
 * Holds typed references to the views of the read_banner_ad layout, so callers reach them without
 * repeated id lookups. The inflate methods build the layout and pass the new root to bind; a root
 * that is already inflated can go straight to bind. bind looks up each child by id in a fixed
 * order and throws a NullPointerException naming the first id it cannot find. Otherwise it builds
 * one instance whose final fields never change, with the root, a QaNativeAdBaseView, exposed both
 * through getRoot and as nativeAdContainer.
 */
package com.solritec.fqyd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.baidu.mobads.sdk.api.XNativeView;
import com.solritec.fqyd.R;
import com.solritec.fqyd.read.widget.RadiusCardView;
import com.aldano.library.widget.RoundView.RoundConstraintLayout;
import com.aldano.library.widget.RoundView.RoundTextView;
import com.qamob.api.core.nativead.QaNativeAdBaseView;
import com.qq.e.ads.nativ.MediaView;

public final class ReadBannerAdBinding implements ViewBinding {
  /**
   * This is the same object as nativeAdContainer; bind casts the root to this type, so a layout
   * with any other root type fails with a ClassCastException.
   */
  @NonNull
  private final QaNativeAdBaseView rootView;

  @NonNull
  public final ImageView adIconTag;

  @NonNull
  public final TextView adTextTag;

  @NonNull
  public final XNativeView baiduVideoContainer;

  @NonNull
  public final RoundTextView btAd;

  @NonNull
  public final ImageView btCloseAd;

  @NonNull
  public final RoundConstraintLayout customContainer;

  @NonNull
  public final MediaView gdtVideoContainer;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final ImageView imgPoster;

  @NonNull
  public final RadiusCardView mainAdContainer;

  /**
   * bind does not look this field up by id; it fills it by casting the root, so it always refers
   * to the view that getRoot returns.
   */
  @NonNull
  public final QaNativeAdBaseView nativeAdContainer;

  @NonNull
  public final TextView tvAdInfo;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final FrameLayout videoContainer;

  private ReadBannerAdBinding(@NonNull QaNativeAdBaseView rootView, @NonNull ImageView adIconTag,
      @NonNull TextView adTextTag, @NonNull XNativeView baiduVideoContainer,
      @NonNull RoundTextView btAd, @NonNull ImageView btCloseAd,
      @NonNull RoundConstraintLayout customContainer, @NonNull MediaView gdtVideoContainer,
      @NonNull Guideline guideline2, @NonNull ImageView imgPoster,
      @NonNull RadiusCardView mainAdContainer, @NonNull QaNativeAdBaseView nativeAdContainer,
      @NonNull TextView tvAdInfo, @NonNull TextView tvTitle, @NonNull FrameLayout videoContainer) {
    this.rootView = rootView;
    this.adIconTag = adIconTag;
    this.adTextTag = adTextTag;
    this.baiduVideoContainer = baiduVideoContainer;
    this.btAd = btAd;
    this.btCloseAd = btCloseAd;
    this.customContainer = customContainer;
    this.gdtVideoContainer = gdtVideoContainer;
    this.guideline2 = guideline2;
    this.imgPoster = imgPoster;
    this.mainAdContainer = mainAdContainer;
    this.nativeAdContainer = nativeAdContainer;
    this.tvAdInfo = tvAdInfo;
    this.tvTitle = tvTitle;
    this.videoContainer = videoContainer;
  }

  @Override
  @NonNull
  public QaNativeAdBaseView getRoot() {
    return rootView;
  }

  @NonNull
  public static ReadBannerAdBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the returned root to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReadBannerAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params. attachToRoot is
    // always false, so the inflater returns the root itself, which bind needs, and any attaching
    // is done by hand below.
    View root = inflater.inflate(R.layout.read_banner_ad, parent, false);
    // When attachToParent is true, parent must be non-null; otherwise the addView call throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReadBannerAdBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // The checks run in field order, so if both btAd and tvTitle were absent, only the btAd id
    // would be reported.
    missingId: {
      id = R.id.adIconTag;
      // If the id points at a different widget class, the assignment to this declared type fails
      // with a ClassCastException.
      ImageView adIconTag = ViewBindings.findChildViewById(rootView, id);
      if (adIconTag == null) {
        break missingId;
      }

      id = R.id.adTextTag;
      TextView adTextTag = ViewBindings.findChildViewById(rootView, id);
      if (adTextTag == null) {
        break missingId;
      }

      id = R.id.baiduVideoContainer;
      XNativeView baiduVideoContainer = ViewBindings.findChildViewById(rootView, id);
      if (baiduVideoContainer == null) {
        break missingId;
      }

      id = R.id.btAd;
      RoundTextView btAd = ViewBindings.findChildViewById(rootView, id);
      if (btAd == null) {
        break missingId;
      }

      id = R.id.btCloseAd;
      ImageView btCloseAd = ViewBindings.findChildViewById(rootView, id);
      if (btCloseAd == null) {
        break missingId;
      }

      id = R.id.customContainer;
      RoundConstraintLayout customContainer = ViewBindings.findChildViewById(rootView, id);
      if (customContainer == null) {
        break missingId;
      }

      id = R.id.gdtVideoContainer;
      MediaView gdtVideoContainer = ViewBindings.findChildViewById(rootView, id);
      if (gdtVideoContainer == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.imgPoster;
      ImageView imgPoster = ViewBindings.findChildViewById(rootView, id);
      if (imgPoster == null) {
        break missingId;
      }

      id = R.id.mainAdContainer;
      RadiusCardView mainAdContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainAdContainer == null) {
        break missingId;
      }

      // The root is cast here rather than searched for, because the child lookup looks only below
      // the root. Missing children checked earlier are reported before a wrong root type is.
      QaNativeAdBaseView nativeAdContainer = (QaNativeAdBaseView) rootView;

      id = R.id.tvAdInfo;
      TextView tvAdInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvAdInfo == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.videoContainer;
      FrameLayout videoContainer = ViewBindings.findChildViewById(rootView, id);
      if (videoContainer == null) {
        break missingId;
      }

      // This line is reached only after all thirteen lookups succeed, and the root is passed
      // twice, as rootView and as nativeAdContainer.
      return new ReadBannerAdBinding((QaNativeAdBaseView) rootView, adIconTag, adTextTag,
          baiduVideoContainer, btAd, btCloseAd, customContainer, gdtVideoContainer, guideline2,
          imgPoster, mainAdContainer, nativeAdContainer, tvAdInfo, tvTitle, videoContainer);
    }
    // getResourceName turns the numeric id into its full resource name, so the message names the
    // view rather than giving a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
