/*
 * Holds typed references into an opinion_feedback_pic_push_layout tree: the ConstraintLayout root,
 * a close ImageView and a RoundedImageView for the picture. Both inflate methods build the view
 * tree and hand it to bind. bind can also take a view tree inflated elsewhere. bind resolves the
 * two children in a fixed order, casts the root and calls the private constructor. If either child
 * is missing, no binding is made and a NullPointerException names that child's id.
 */
package com.solritec.fqyd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solritec.fqyd.R;
import com.aldano.library.widget.RoundView.RoundedImageView;

/**
 * 意见反馈活动的图片item
 **/
public final class OpinionFeedbackPicPushLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same ConstraintLayout as rootView, since bind passes the one cast root for both.
   */
  @NonNull
  public final ConstraintLayout clOpinionFeedbackPicPushItem;

  @NonNull
  public final ImageView imgCloseOpinionFeedbackPicPushItem;

  @NonNull
  public final RoundedImageView imgPicOpinionFeedbackPicPushItem;

  private OpinionFeedbackPicPushLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clOpinionFeedbackPicPushItem,
      @NonNull ImageView imgCloseOpinionFeedbackPicPushItem,
      @NonNull RoundedImageView imgPicOpinionFeedbackPicPushItem) {
    this.rootView = rootView;
    this.clOpinionFeedbackPicPushItem = clOpinionFeedbackPicPushItem;
    this.imgCloseOpinionFeedbackPicPushItem = imgCloseOpinionFeedbackPicPushItem;
    this.imgPicOpinionFeedbackPicPushItem = imgPicOpinionFeedbackPicPushItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OpinionFeedbackPicPushLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout params during inflation; attaching is done by addView, which
   * needs a non-null parent whenever attachToParent is true.
   */
  @NonNull
  public static OpinionFeedbackPicPushLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.opinion_feedback_pic_push_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OpinionFeedbackPicPushLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Checks the close button first, then the picture. If both are missing, the exception names
    // the close button's id, because the first break leaves id at that value.
    missingId: {
      id = R.id.img_close_opinion_feedback_pic_push_item;
      ImageView imgCloseOpinionFeedbackPicPushItem = ViewBindings.findChildViewById(rootView, id);
      if (imgCloseOpinionFeedbackPicPushItem == null) {
        break missingId;
      }

      id = R.id.img_pic_opinion_feedback_pic_push_item;
      // The lookup's result is cast to the variable's type, so a view with this id that is not a
      // RoundedImageView fails here with a ClassCastException.
      RoundedImageView imgPicOpinionFeedbackPicPushItem = ViewBindings.findChildViewById(rootView, id);
      if (imgPicOpinionFeedbackPicPushItem == null) {
        break missingId;
      }

      // The root is cast, not searched for, so a root of any other type throws a
      // ClassCastException.
      ConstraintLayout clOpinionFeedbackPicPushItem = (ConstraintLayout) rootView;

      return new OpinionFeedbackPicPushLayoutBinding((ConstraintLayout) rootView,
          clOpinionFeedbackPicPushItem, imgCloseOpinionFeedbackPicPushItem,
          imgPicOpinionFeedbackPicPushItem);
    }
    // Only reached through a break; id is the first id that could not be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
