/*
 * Binds the views of the activity_problem_classification_details layout to typed public fields, so
 * callers reach its five required child views without doing their own lookups. Both inflate
 * overloads end in bind. bind looks up each required ID in a fixed order and builds the binding
 * only once every view is found. A missing view stops the lookups at the first absent ID and
 * raises a NullPointerException naming that resource, so a layout edit that drops or renames an ID
 * fails at bind time.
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
import com.aldano.library.widget.recycle.WrapRecyclerView;

public final class ActivityProblemClassificationDetailsBinding implements ViewBinding {
  /**
   * Returned by getRoot and kept private; bind casts the layout root to ConstraintLayout, so a
   * different root type fails there with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clTil;

  @NonNull
  public final ImageView imgBackProblemClassificationDetails;

  @NonNull
  public final ImageView imgStillUnresolvedProblemClassificationDetails;

  @NonNull
  public final WrapRecyclerView recyProblemClassificationDetails;

  @NonNull
  public final TextView tvTitleProblemClassificationDetails;

  private ActivityProblemClassificationDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clTil, @NonNull ImageView imgBackProblemClassificationDetails,
      @NonNull ImageView imgStillUnresolvedProblemClassificationDetails,
      @NonNull WrapRecyclerView recyProblemClassificationDetails,
      @NonNull TextView tvTitleProblemClassificationDetails) {
    this.rootView = rootView;
    this.clTil = clTil;
    this.imgBackProblemClassificationDetails = imgBackProblemClassificationDetails;
    this.imgStillUnresolvedProblemClassificationDetails = imgStillUnresolvedProblemClassificationDetails;
    this.recyProblemClassificationDetails = recyProblemClassificationDetails;
    this.tvTitleProblemClassificationDetails = tvTitleProblemClassificationDetails;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root gets no parent-derived layout params and
   * the caller decides where it goes.
   */
  @NonNull
  public static ActivityProblemClassificationDetailsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProblemClassificationDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; parent here only lets it build layout params for
    // the root, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_problem_classification_details, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProblemClassificationDetailsBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that the first missing view can be reported by name.
    int id;
    // A break from this labelled block skips the return and lands on the error path, with id still
    // holding the ID that was not found.
    missingId: {
      id = R.id.cl_til;
      ConstraintLayout clTil = ViewBindings.findChildViewById(rootView, id);
      // findChildViewById searches below rootView, so a null means the inflated layout has no view
      // with this ID under its root.
      if (clTil == null) {
        break missingId;
      }

      id = R.id.img_back_problem_classification_details;
      ImageView imgBackProblemClassificationDetails = ViewBindings.findChildViewById(rootView, id);
      if (imgBackProblemClassificationDetails == null) {
        break missingId;
      }

      id = R.id.img_still_unresolved_problem_classification_details;
      ImageView imgStillUnresolvedProblemClassificationDetails = ViewBindings.findChildViewById(rootView, id);
      if (imgStillUnresolvedProblemClassificationDetails == null) {
        break missingId;
      }

      id = R.id.recy_problem_classification_details;
      WrapRecyclerView recyProblemClassificationDetails = ViewBindings.findChildViewById(rootView, id);
      if (recyProblemClassificationDetails == null) {
        break missingId;
      }

      id = R.id.tv_title_problem_classification_details;
      TextView tvTitleProblemClassificationDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleProblemClassificationDetails == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; the views are passed in the same order the
      // constructor declares them.
      return new ActivityProblemClassificationDetailsBinding((ConstraintLayout) rootView, clTil,
          imgBackProblemClassificationDetails, imgStillUnresolvedProblemClassificationDetails,
          recyProblemClassificationDetails, tvTitleProblemClassificationDetails);
    }
    // getResourceName turns the numeric ID into its full package:type/entry form, so the message
    // shows a readable name such as one ending in id/cl_til.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
