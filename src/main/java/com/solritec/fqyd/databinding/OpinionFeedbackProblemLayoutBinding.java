/*
 * Binds an opinion_feedback_problem_layout tree: a ConstraintLayout root, an ImageView, a TextView
 * for the item and a plain View. Inflation or an existing view tree both lead to bind. bind checks
 * the three children in a fixed order and builds the object only when all are present. Otherwise
 * it throws with the resource name of the first id that is missing.
 */
package com.solritec.fqyd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solritec.fqyd.R;

/**
 *反馈问题类型
 **/
public final class OpinionFeedbackProblemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView; bind casts the root once and passes it for both.
   */
  @NonNull
  public final ConstraintLayout clProblemItem;

  @NonNull
  public final ImageView img;

  @NonNull
  public final TextView tvProblemItem;

  /**
   * Typed as a plain View, so any kind of view carrying this id satisfies bind without a cast
   * failure.
   */
  @NonNull
  public final View viewProblemItem;

  private OpinionFeedbackProblemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clProblemItem, @NonNull ImageView img,
      @NonNull TextView tvProblemItem, @NonNull View viewProblemItem) {
    this.rootView = rootView;
    this.clProblemItem = clProblemItem;
    this.img = img;
    this.tvProblemItem = tvProblemItem;
    this.viewProblemItem = viewProblemItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OpinionFeedbackProblemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching so the parent's layout params still apply, then attaches by hand; a
   * null parent with attachToParent true fails at addView.
   */
  @NonNull
  public static OpinionFeedbackProblemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.opinion_feedback_problem_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OpinionFeedbackProblemLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run img, tv_problem_item, view_problem_item. If only the last two are missing, the
    // message names tv_problem_item, the first one reached.
    missingId: {
      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.tv_problem_item;
      TextView tvProblemItem = ViewBindings.findChildViewById(rootView, id);
      if (tvProblemItem == null) {
        break missingId;
      }

      id = R.id.view_problem_item;
      View viewProblemItem = ViewBindings.findChildViewById(rootView, id);
      if (viewProblemItem == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws a ClassCastException here, after all three
      // children were found.
      ConstraintLayout clProblemItem = (ConstraintLayout) rootView;

      return new OpinionFeedbackProblemLayoutBinding((ConstraintLayout) rootView, clProblemItem,
          img, tvProblemItem, viewProblemItem);
    }
    // The id left over from the failed step becomes a resource name such as package:id/name in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
