/*
 * Holds typed references to the views of the read_insert_ad layout, whose root must be a
 * QaNativeAdBaseView. The inflate methods create the layout and hand its root to bind, which also
 * accepts a root inflated elsewhere. bind checks sixteen children by id in field order, throws a
 * NullPointerException naming the first one missing, and otherwise returns an instance with fixed
 * final fields. The root is stored twice, as the value of getRoot and as nativeAdContainer, so
 * both refer to one view.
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
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.baidu.mobads.sdk.api.XNativeView;
import com.solritec.fqyd.R;
import com.solritec.fqyd.read.widget.RadiusCardView;
import com.aldano.library.widget.RoundView.RoundConstraintLayout;
import com.aldano.library.widget.RoundView.RoundTextView;
import com.aldano.library.widget.RoundView.RoundedImageView;
import com.qamob.api.core.nativead.QaNativeAdBaseView;
import com.qq.e.ads.nativ.MediaView;

public final class ReadInsertAdBinding implements ViewBinding {
  @NonNull
  private final QaNativeAdBaseView rootView;

  @NonNull
  public final ImageView adIconTag;

  @NonNull
  public final TextView adTextTag;

  @NonNull
  public final XNativeView baiduVideoContainer;

  /**
   * The Barrier and guideline1 are still required by bind, so removing either from the layout
   * makes every bind call throw.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final RoundTextView btAd;

  /**
   * Here btCloseAd is a RoundTextView, while in the banner binding it is an ImageView. Code shared
   * between the two must not assume one type for both.
   */
  @NonNull
  public final RoundTextView btCloseAd;

  @NonNull
  public final RoundConstraintLayout customContainer;

  @NonNull
  public final MediaView gdtVideoContainer;

  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final RoundedImageView imgLogo;

  @NonNull
  public final ImageView imgPoster;

  @NonNull
  public final RadiusCardView mainImgPoster;

  @NonNull
  public final RadiusCardView mainVideoContainer;

  /**
   * This field is the root view itself, filled by a cast in bind instead of an id lookup.
   */
  @NonNull
  public final QaNativeAdBaseView nativeAdContainer;

  @NonNull
  public final TextView tvAdInfo;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final FrameLayout videoContainer;

  private ReadInsertAdBinding(@NonNull QaNativeAdBaseView rootView, @NonNull ImageView adIconTag,
      @NonNull TextView adTextTag, @NonNull XNativeView baiduVideoContainer,
      @NonNull Barrier barrier, @NonNull RoundTextView btAd, @NonNull RoundTextView btCloseAd,
      @NonNull RoundConstraintLayout customContainer, @NonNull MediaView gdtVideoContainer,
      @NonNull Guideline guideline1, @NonNull RoundedImageView imgLogo,
      @NonNull ImageView imgPoster, @NonNull RadiusCardView mainImgPoster,
      @NonNull RadiusCardView mainVideoContainer, @NonNull QaNativeAdBaseView nativeAdContainer,
      @NonNull TextView tvAdInfo, @NonNull TextView tvTitle, @NonNull FrameLayout videoContainer) {
    this.rootView = rootView;
    this.adIconTag = adIconTag;
    this.adTextTag = adTextTag;
    this.baiduVideoContainer = baiduVideoContainer;
    this.barrier = barrier;
    this.btAd = btAd;
    this.btCloseAd = btCloseAd;
    this.customContainer = customContainer;
    this.gdtVideoContainer = gdtVideoContainer;
    this.guideline1 = guideline1;
    this.imgLogo = imgLogo;
    this.imgPoster = imgPoster;
    this.mainImgPoster = mainImgPoster;
    this.mainVideoContainer = mainVideoContainer;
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
  public static ReadInsertAdBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching; adding the root to a container is up to the
    // caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReadInsertAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater create fitting layout params, but attachToRoot stays
    // false so that the root itself is returned and given to bind.
    View root = inflater.inflate(R.layout.read_insert_ad, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReadInsertAdBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Because id is set before each search, a break leaves it holding the failing id. If barrier
    // and imgLogo were both missing, only barrier, checked earlier, would be named.
    missingId: {
      id = R.id.adIconTag;
      // A view found under this id but of another class fails with a ClassCastException at this
      // assignment instead of reaching the null check.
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

      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.btAd;
      RoundTextView btAd = ViewBindings.findChildViewById(rootView, id);
      if (btAd == null) {
        break missingId;
      }

      id = R.id.btCloseAd;
      RoundTextView btCloseAd = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.guideline1;
      Guideline guideline1 = ViewBindings.findChildViewById(rootView, id);
      if (guideline1 == null) {
        break missingId;
      }

      id = R.id.imgLogo;
      RoundedImageView imgLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgLogo == null) {
        break missingId;
      }

      id = R.id.imgPoster;
      ImageView imgPoster = ViewBindings.findChildViewById(rootView, id);
      if (imgPoster == null) {
        break missingId;
      }

      id = R.id.mainImgPoster;
      RadiusCardView mainImgPoster = ViewBindings.findChildViewById(rootView, id);
      if (mainImgPoster == null) {
        break missingId;
      }

      id = R.id.mainVideoContainer;
      RadiusCardView mainVideoContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainVideoContainer == null) {
        break missingId;
      }

      // The child search looks only below the root, so the root is taken by a cast. The cast runs
      // after the first twelve lookups, so a missing earlier child wins over a wrong root type.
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

      // This point is reached only when all sixteen lookups return non-null, and the same root
      // object fills both rootView and nativeAdContainer.
      return new ReadInsertAdBinding((QaNativeAdBaseView) rootView, adIconTag, adTextTag,
          baiduVideoContainer, barrier, btAd, btCloseAd, customContainer, gdtVideoContainer,
          guideline1, imgLogo, imgPoster, mainImgPoster, mainVideoContainer, nativeAdContainer,
          tvAdInfo, tvTitle, videoContainer);
    }
    // getResourceName converts the id kept from the failed lookup into its full resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
