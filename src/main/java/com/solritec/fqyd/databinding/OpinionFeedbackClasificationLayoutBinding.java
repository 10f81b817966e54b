/*
 * Wraps an inflated opinion_feedback_clasification_layout tree and keeps direct references to its
 * LinearLayout root and its tv_classification_item TextView. Both inflate methods build the view
 * tree and pass it to bind. bind can also be called on a view tree built elsewhere. bind finds the
 * child, casts the root and calls the private constructor, so an instance only exists once both
 * references are set.
 */
package com.solritec.fqyd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solritec.fqyd.R;

/**
 * 意见反馈点击的item
 **/
public final class OpinionFeedbackClasificationLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same LinearLayout as rootView, because bind fills both from the one root view.
   */
  @NonNull
  public final LinearLayout llClassificationItem;

  @NonNull
  public final TextView tvClassificationItem;

  private OpinionFeedbackClasificationLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llClassificationItem, @NonNull TextView tvClassificationItem) {
    this.rootView = rootView;
    this.llClassificationItem = llClassificationItem;
    this.tvClassificationItem = tvClassificationItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OpinionFeedbackClasificationLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false, so the parent only supplies layout params, then adds the
   * view itself when asked. If attachToParent is true and parent is null, addView throws a
   * NullPointerException.
   */
  @NonNull
  public static OpinionFeedbackClasificationLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.opinion_feedback_clasification_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OpinionFeedbackClasificationLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets a failed lookup jump to the error path below while id still holds the
    // id that was not found.
    missingId: {
      id = R.id.tv_classification_item;
      TextView tvClassificationItem = ViewBindings.findChildViewById(rootView, id);
      if (tvClassificationItem == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root that is not a LinearLayout ends in a
      // ClassCastException.
      LinearLayout llClassificationItem = (LinearLayout) rootView;

      return new OpinionFeedbackClasificationLayoutBinding((LinearLayout) rootView,
          llClassificationItem, tvClassificationItem);
    }
    // Reached only through a break; turns the missing id into its resource name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
