/*
 * Binds the views of the activity_question_details layout to typed public fields: a container, two
 * images and three text views. Both inflate overloads delegate to bind, which checks the six
 * required IDs one after another. It constructs the binding only when every view exists. The first
 * ID that cannot be found is reported by resource name in a NullPointerException, so a layout that
 * no longer matches these fields fails as soon as it is bound.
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

public final class ActivityQuestionDetailsBinding implements ViewBinding {
  /**
   * Private root exposed through getRoot; it is set from a cast in bind, so the layout's root
   * element must be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clTil;

  @NonNull
  public final ImageView imgBackQuestionDetails;

  @NonNull
  public final ImageView imgStillUnresolvedQuestionDetails;

  @NonNull
  public final TextView tvContentQuestionDetails;

  @NonNull
  public final TextView tvTilContentQuestionDetails;

  @NonNull
  public final TextView tvTitleQuestionDetails;

  private ActivityQuestionDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clTil, @NonNull ImageView imgBackQuestionDetails,
      @NonNull ImageView imgStillUnresolvedQuestionDetails,
      @NonNull TextView tvContentQuestionDetails, @NonNull TextView tvTilContentQuestionDetails,
      @NonNull TextView tvTitleQuestionDetails) {
    this.rootView = rootView;
    this.clTil = clTil;
    this.imgBackQuestionDetails = imgBackQuestionDetails;
    this.imgStillUnresolvedQuestionDetails = imgStillUnresolvedQuestionDetails;
    this.tvContentQuestionDetails = tvContentQuestionDetails;
    this.tvTilContentQuestionDetails = tvTilContentQuestionDetails;
    this.tvTitleQuestionDetails = tvTitleQuestionDetails;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating without a parent; the result is detached and has no layout params from
   * a parent.
   */
  @NonNull
  public static ActivityQuestionDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQuestionDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root proper layout params while leaving the
    // attaching to the check below.
    View root = inflater.inflate(R.layout.activity_question_details, parent, false);
    // Attaching requires a non-null parent; with attachToParent false, parent may be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQuestionDetailsBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that the first missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this block to the error path with id set to the missing ID.
    missingId: {
      id = R.id.cl_til;
      ConstraintLayout clTil = ViewBindings.findChildViewById(rootView, id);
      if (clTil == null) {
        break missingId;
      }

      // The order of these lookups decides which ID is reported when several are missing: only the
      // first absent one is named.
      id = R.id.img_back_question_details;
      ImageView imgBackQuestionDetails = ViewBindings.findChildViewById(rootView, id);
      if (imgBackQuestionDetails == null) {
        break missingId;
      }

      id = R.id.img_still_unresolved_question_details;
      ImageView imgStillUnresolvedQuestionDetails = ViewBindings.findChildViewById(rootView, id);
      if (imgStillUnresolvedQuestionDetails == null) {
        break missingId;
      }

      id = R.id.tv_content_question_details;
      TextView tvContentQuestionDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvContentQuestionDetails == null) {
        break missingId;
      }

      id = R.id.tv_til_content_question_details;
      TextView tvTilContentQuestionDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvTilContentQuestionDetails == null) {
        break missingId;
      }

      id = R.id.tv_title_question_details;
      TextView tvTitleQuestionDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleQuestionDetails == null) {
        break missingId;
      }

      // All six views were found; the cast to ConstraintLayout throws if the root is another type.
      return new ActivityQuestionDetailsBinding((ConstraintLayout) rootView, clTil,
          imgBackQuestionDetails, imgStillUnresolvedQuestionDetails, tvContentQuestionDetails,
          tvTilContentQuestionDetails, tvTitleQuestionDetails);
    }
    // The resource name gives a readable message, for example one ending in
    // id/tv_content_question_details if that view were absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
