/*
 * Binds the custom_ad_layout resource, a ConstraintLayout root, to a holder of three required
 * children: a RoundTextView, an app AdCustomFrameLayout and a Guideline. Both inflate overloads
 * lead into bind, which finds each child by id and fails with a NullPointerException naming the
 * first one absent. getRoot returns the view that bind was given.
 */
package com.solritec.fqyd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solritec.fqyd.R;
import com.solritec.fqyd.ireader.widget.AdCustomFrameLayout;
import com.aldano.library.widget.RoundView.RoundTextView;

public final class CustomAdLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundTextView customAdTvLeft;

  @NonNull
  public final AdCustomFrameLayout customAdViewGroup;

  /**
   * Guideline is a ConstraintLayout helper view that is not drawn. It is still looked up by id
   * like any other child and is just as required.
   */
  @NonNull
  public final Guideline guideline;

  private CustomAdLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundTextView customAdTvLeft, @NonNull AdCustomFrameLayout customAdViewGroup,
      @NonNull Guideline guideline) {
    this.rootView = rootView;
    this.customAdTvLeft = customAdTvLeft;
    this.customAdViewGroup = customAdViewGroup;
    this.guideline = guideline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomAdLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root has no layout parameters from a container yet.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomAdLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is only used so the inflater can build layout parameters for the root, and attaching
    // is done by addView below. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.custom_ad_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomAdLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is overwritten before each search, so when a lookup fails it still holds that view's id.
    // For example, if customAdTvLeft exists but customAdViewGroup does not, the message names
    // customAdViewGroup.
    missingId: {
      id = R.id.customAdTvLeft;
      RoundTextView customAdTvLeft = ViewBindings.findChildViewById(rootView, id);
      if (customAdTvLeft == null) {
        break missingId;
      }

      id = R.id.customAdViewGroup;
      AdCustomFrameLayout customAdViewGroup = ViewBindings.findChildViewById(rootView, id);
      if (customAdViewGroup == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      // This cast requires the root to be a ConstraintLayout. Otherwise it throws
      // ClassCastException after all three children were found.
      return new CustomAdLayoutBinding((ConstraintLayout) rootView, customAdTvLeft,
          customAdViewGroup, guideline);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
