/*
 * Wraps the dialog_meal_benefits_start layout, a ConstraintLayout root with an ImageView, a
 * WrapRecyclerView and a TextView, in a binding whose final public fields are set once by the
 * private constructor. Both inflate overloads inflate the layout and hand the root to bind. bind
 * resolves the three ids in order and throws on the first one missing, so a returned binding has
 * no null field.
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

public final class DialogMealBenefitsStartBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgCloseMealBenefitsDia;

  @NonNull
  public final WrapRecyclerView recyMealList;

  @NonNull
  public final TextView tvTitle;

  private DialogMealBenefitsStartBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgCloseMealBenefitsDia, @NonNull WrapRecyclerView recyMealList,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.imgCloseMealBenefitsDia = imgCloseMealBenefitsDia;
    this.recyMealList = recyMealList;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMealBenefitsStartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMealBenefitsStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with parent used only for layout params and no attaching; the optional addView
    // below then attaches, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_meal_benefits_start, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also usable on a tree inflated elsewhere, provided its root is a ConstraintLayout, as the cast
   * below requires, and the tree holds all three ids.
   */
  @NonNull
  public static DialogMealBenefitsStartBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.img_close_meal_benefits_dia;
      ImageView imgCloseMealBenefitsDia = ViewBindings.findChildViewById(rootView, id);
      if (imgCloseMealBenefitsDia == null) {
        break missingId;
      }

      id = R.id.recy_meal_list;
      WrapRecyclerView recyMealList = ViewBindings.findChildViewById(rootView, id);
      if (recyMealList == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogMealBenefitsStartBinding((ConstraintLayout) rootView,
          imgCloseMealBenefitsDia, recyMealList, tvTitle);
    }
    // With recy_meal_list absent, id is R.id.recy_meal_list when the break runs, so the message
    // ends in that id's resource name and tv_title is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
