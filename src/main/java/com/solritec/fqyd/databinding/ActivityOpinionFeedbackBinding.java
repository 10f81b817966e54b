/*
 * Binds the activity_opinion_feedback layout to typed fields: a ConstraintLayout, an ImageView, a
 * LinearLayout, two WrapRecyclerViews and two TextViews under a ConstraintLayout root. The inflate
 * overloads inflate the layout and then hand its root to bind, and bind also serves views inflated
 * elsewhere. bind searches the ids one after another and returns a binding only when all seven are
 * found. The first missing one ends the search with a NullPointerException naming that id.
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
import com.aldano.library.widget.recycle.WrapRecyclerView;

public final class ActivityOpinionFeedbackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clTil;

  @NonNull
  public final ImageView imgBackOpinionFeedback;

  @NonNull
  public final LinearLayout linearLayout4;

  @NonNull
  public final WrapRecyclerView recyClassification;

  @NonNull
  public final WrapRecyclerView recyProblem;

  @NonNull
  public final TextView tvFeedbackOldOpinionFeedback;

  @NonNull
  public final TextView tvFeedbackPushOpinionFeedback;

  /**
   * Private, so the non-null guarantee on every field rests on the checks in bind.
   */
  private ActivityOpinionFeedbackBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clTil, @NonNull ImageView imgBackOpinionFeedback,
      @NonNull LinearLayout linearLayout4, @NonNull WrapRecyclerView recyClassification,
      @NonNull WrapRecyclerView recyProblem, @NonNull TextView tvFeedbackOldOpinionFeedback,
      @NonNull TextView tvFeedbackPushOpinionFeedback) {
    this.rootView = rootView;
    this.clTil = clTil;
    this.imgBackOpinionFeedback = imgBackOpinionFeedback;
    this.linearLayout4 = linearLayout4;
    this.recyClassification = recyClassification;
    this.recyProblem = recyProblem;
    this.tvFeedbackOldOpinionFeedback = tvFeedbackOldOpinionFeedback;
    this.tvFeedbackPushOpinionFeedback = tvFeedbackPushOpinionFeedback;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOpinionFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout attributes are not turned into LayoutParams
    // at this point.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOpinionFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, so inflate returns the layout root rather than parent,
    // and bind searches the right subtree.
    View root = inflater.inflate(R.layout.activity_opinion_feedback, parent, false);
    // Requires a non-null parent when attachToParent is true, since addView is called on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOpinionFeedbackBinding bind(@NonNull View rootView) {
    // On leaving the block, id holds the first required view that was not found.
    int id;
    missingId: {
      // The order of these lookups decides which id is reported. If cl_til and recy_problem are
      // both missing, only cl_til appears in the message.
      id = R.id.cl_til;
      ConstraintLayout clTil = ViewBindings.findChildViewById(rootView, id);
      if (clTil == null) {
        break missingId;
      }

      id = R.id.img_back_opinion_feedback;
      ImageView imgBackOpinionFeedback = ViewBindings.findChildViewById(rootView, id);
      if (imgBackOpinionFeedback == null) {
        break missingId;
      }

      id = R.id.linearLayout4;
      LinearLayout linearLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout4 == null) {
        break missingId;
      }

      id = R.id.recy_classification;
      WrapRecyclerView recyClassification = ViewBindings.findChildViewById(rootView, id);
      if (recyClassification == null) {
        break missingId;
      }

      id = R.id.recy_problem;
      WrapRecyclerView recyProblem = ViewBindings.findChildViewById(rootView, id);
      if (recyProblem == null) {
        break missingId;
      }

      id = R.id.tv_feedback_old_opinion_feedback;
      TextView tvFeedbackOldOpinionFeedback = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedbackOldOpinionFeedback == null) {
        break missingId;
      }

      id = R.id.tv_feedback_push_opinion_feedback;
      TextView tvFeedbackPushOpinionFeedback = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedbackPushOpinionFeedback == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a ConstraintLayout; any other root type
      // throws ClassCastException.
      return new ActivityOpinionFeedbackBinding((ConstraintLayout) rootView, clTil,
          imgBackOpinionFeedback, linearLayout4, recyClassification, recyProblem,
          tvFeedbackOldOpinionFeedback, tvFeedbackPushOpinionFeedback);
    }
    // Only reachable through a break. getResourceName yields a package:type/entry string such as
    // one ending in id/recy_problem.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
