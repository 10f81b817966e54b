/*
 * Binds the activity_meal_benefits layout to five typed views: a ConstraintLayout, two ImageViews
 * and two TextViews. inflate produces the tree, optionally adds it to a parent, and calls bind.
 * bind finds each view by ID in a fixed order and, on success, builds the binding through the
 * private constructor. The first missing view aborts bind with an exception naming its ID, so no
 * binding exists with absent views.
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

public final class ActivityMealBenefitsBinding implements ViewBinding {
  /**
   * The root and clTil are both ConstraintLayouts but are distinct objects: the root comes from
   * the cast in bind, and clTil from a search of its children.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clTil;

  @NonNull
  public final ImageView imgBackMealBenefits;

  @NonNull
  public final ImageView imgStartMealBenefits;

  @NonNull
  public final TextView tvTimeCountdownMealBenefits;

  @NonNull
  public final TextView tvTimeIntervalReminderMealBenefits;

  /**
   * Private, so bind is the only way to get an instance, and its checks guarantee that no field is
   * null.
   */
  private ActivityMealBenefitsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clTil, @NonNull ImageView imgBackMealBenefits,
      @NonNull ImageView imgStartMealBenefits, @NonNull TextView tvTimeCountdownMealBenefits,
      @NonNull TextView tvTimeIntervalReminderMealBenefits) {
    this.rootView = rootView;
    this.clTil = clTil;
    this.imgBackMealBenefits = imgBackMealBenefits;
    this.imgStartMealBenefits = imgStartMealBenefits;
    this.tvTimeCountdownMealBenefits = tvTimeCountdownMealBenefits;
    this.tvTimeIntervalReminderMealBenefits = tvTimeIntervalReminderMealBenefits;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMealBenefitsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMealBenefitsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is always false here; attachment is done below only when requested.
    View root = inflater.inflate(R.layout.activity_meal_benefits, parent, false);
    // Requires a non-null parent when true; otherwise addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMealBenefitsBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this labeled block is the only route to the exception; a complete set of
    // views returns from inside it.
    missingId: {
      id = R.id.cl_til;
      // The search covers rootView's children, not rootView itself, so the root's own ID does not
      // count as a match.
      ConstraintLayout clTil = ViewBindings.findChildViewById(rootView, id);
      if (clTil == null) {
        break missingId;
      }

      id = R.id.img_back_meal_benefits;
      ImageView imgBackMealBenefits = ViewBindings.findChildViewById(rootView, id);
      if (imgBackMealBenefits == null) {
        break missingId;
      }

      id = R.id.img_start_meal_benefits;
      ImageView imgStartMealBenefits = ViewBindings.findChildViewById(rootView, id);
      if (imgStartMealBenefits == null) {
        break missingId;
      }

      id = R.id.tv_time_countdown_meal_benefits;
      TextView tvTimeCountdownMealBenefits = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeCountdownMealBenefits == null) {
        break missingId;
      }

      id = R.id.tv_time_interval_reminder_meal_benefits;
      TextView tvTimeIntervalReminderMealBenefits = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeIntervalReminderMealBenefits == null) {
        break missingId;
      }

      // The ConstraintLayout cast fails with ClassCastException for a root of another type, even
      // after all five lookups succeed.
      return new ActivityMealBenefitsBinding((ConstraintLayout) rootView, clTil,
          imgBackMealBenefits, imgStartMealBenefits, tvTimeCountdownMealBenefits,
          tvTimeIntervalReminderMealBenefits);
    }
    // id still holds the last ID looked up, which is the missing one; for example, a missing
    // img_start_meal_benefits is reported under that entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
