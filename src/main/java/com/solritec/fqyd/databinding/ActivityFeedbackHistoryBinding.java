/*
 * Builds a binding for the activity_feedback_history layout, whose root is a ConstraintLayout,
 * holding two required children: a nested ConstraintLayout and an ImageView. inflate always routes
 * through bind, which finds both children before constructing the instance and throws, naming the
 * first one missing.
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

public final class ActivityFeedbackHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clTil;

  @NonNull
  public final ImageView imgBackOpinionFeedbackFeedbackHistory;

  private ActivityFeedbackHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clTil, @NonNull ImageView imgBackOpinionFeedbackFeedbackHistory) {
    this.rootView = rootView;
    this.clTil = clTil;
    this.imgBackOpinionFeedbackFeedbackHistory = imgBackOpinionFeedbackFeedbackHistory;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedbackHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedbackHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and then calling addView keeps the returned view as the
    // layout's root; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_feedback_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedbackHistoryBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Lookups run clTil first, then the image view; if both are absent only clTil is reported,
    // because the first break ends the search.
    missingId: {
      id = R.id.cl_til;
      ConstraintLayout clTil = ViewBindings.findChildViewById(rootView, id);
      if (clTil == null) {
        break missingId;
      }

      id = R.id.img_back_opinion_feedback_feedback_history;
      ImageView imgBackOpinionFeedbackFeedbackHistory = ViewBindings.findChildViewById(rootView, id);
      if (imgBackOpinionFeedbackFeedbackHistory == null) {
        break missingId;
      }

      // Throws ClassCastException if the bound root is not a ConstraintLayout.
      return new ActivityFeedbackHistoryBinding((ConstraintLayout) rootView, clTil,
          imgBackOpinionFeedbackFeedbackHistory);
    }
    // Reached only through a break, so id is always the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
