/*
 * Binds the read_ad_layout tree: a ConstraintLayout root, an AdCustomFrameLayout, an included
 * layout wrapped in its own CustomAdLayoutBinding, five Guidelines, a RadiusCardView group, two
 * RoundTextViews and a TextView. The inflate methods build the tree and call bind. bind walks ten
 * ids in a fixed order and casts the root after the first check. It creates the nested binding as
 * soon as its view is found. A missing id stops the walk and throws with that id's resource name,
 * so a binding only exists when all ten were found.
 */
package com.solritec.fqyd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solritec.fqyd.R;
import com.solritec.fqyd.ireader.widget.AdCustomFrameLayout;
import com.solritec.fqyd.read.widget.RadiusCardView;
import com.aldano.library.widget.RoundView.RoundTextView;

public final class ReadAdLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * First id bind checks; it is looked up among the root's descendants, so its nesting depth does
   * not matter.
   */
  @NonNull
  public final AdCustomFrameLayout adViewGroup;

  /**
   * Same object as rootView; bind casts the root and passes it for both.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  /**
   * Holds a nested binding, not a view; the included layout's children are reached through this
   * binding's own fields.
   */
  @NonNull
  public final CustomAdLayoutBinding customAdFrameLayout;

  /**
   * Guidelines are invisible helper views in a ConstraintLayout; holding them lets code move them,
   * for example through setGuidelinePercent.
   */
  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final Guideline guideline4;

  @NonNull
  public final Guideline guideline6;

  /**
   * The card view that groups the template ad content; it is looked up and cast like every other
   * child.
   */
  @NonNull
  public final RadiusCardView templateAdGroup;

  @NonNull
  public final RoundTextView templateCloseAd;

  /**
   * tvLeft is a RoundTextView while tvRight is a plain TextView, so code styling the two sides
   * cannot treat them as one type.
   */
  @NonNull
  public final RoundTextView tvLeft;

  @NonNull
  public final TextView tvRight;

  /**
   * Takes all thirteen references in the order bind passes them; a new child needs a matching
   * field, parameter and lookup in bind.
   */
  private ReadAdLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AdCustomFrameLayout adViewGroup, @NonNull ConstraintLayout constraintLayout,
      @NonNull CustomAdLayoutBinding customAdFrameLayout, @NonNull Guideline guideline1,
      @NonNull Guideline guideline2, @NonNull Guideline guideline3, @NonNull Guideline guideline4,
      @NonNull Guideline guideline6, @NonNull RadiusCardView templateAdGroup,
      @NonNull RoundTextView templateCloseAd, @NonNull RoundTextView tvLeft,
      @NonNull TextView tvRight) {
    this.rootView = rootView;
    this.adViewGroup = adViewGroup;
    this.constraintLayout = constraintLayout;
    this.customAdFrameLayout = customAdFrameLayout;
    this.guideline1 = guideline1;
    this.guideline2 = guideline2;
    this.guideline3 = guideline3;
    this.guideline4 = guideline4;
    this.guideline6 = guideline6;
    this.templateAdGroup = templateAdGroup;
    this.templateCloseAd = templateCloseAd;
    this.tvLeft = tvLeft;
    this.tvRight = tvRight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReadAdLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only provides layout params during inflation; attaching is done by addView, so
   * attachToParent true needs a non-null parent.
   */
  @NonNull
  public static ReadAdLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.read_ad_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReadAdLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Ids are checked adViewGroup, customAdFrameLayout, guideline1 to guideline4, guideline6,
    // templateAdGroup, templateCloseAd, tvLeft, tvRight. With guideline3 and tvRight both missing,
    // the message names guideline3.
    missingId: {
      id = R.id.adViewGroup;
      AdCustomFrameLayout adViewGroup = ViewBindings.findChildViewById(rootView, id);
      if (adViewGroup == null) {
        break missingId;
      }

      // The cast runs after the first lookup and before the rest, so a root of another type throws
      // a ClassCastException even when later ids are missing.
      ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

      id = R.id.customAdFrameLayout;
      // Fetched as a plain View because it is only the root of the included layout; typed access
      // comes from the binding built next.
      View customAdFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (customAdFrameLayout == null) {
        break missingId;
      }
      // The nested binding is made right after the lookup, before the remaining outer checks, and
      // it is this binding that the field keeps.
      CustomAdLayoutBinding binding_customAdFrameLayout = CustomAdLayoutBinding.bind(customAdFrameLayout);

      id = R.id.guideline1;
      Guideline guideline1 = ViewBindings.findChildViewById(rootView, id);
      if (guideline1 == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.guideline3;
      Guideline guideline3 = ViewBindings.findChildViewById(rootView, id);
      if (guideline3 == null) {
        break missingId;
      }

      id = R.id.guideline4;
      Guideline guideline4 = ViewBindings.findChildViewById(rootView, id);
      if (guideline4 == null) {
        break missingId;
      }

      id = R.id.guideline6;
      Guideline guideline6 = ViewBindings.findChildViewById(rootView, id);
      if (guideline6 == null) {
        break missingId;
      }

      id = R.id.templateAdGroup;
      RadiusCardView templateAdGroup = ViewBindings.findChildViewById(rootView, id);
      if (templateAdGroup == null) {
        break missingId;
      }

      id = R.id.templateCloseAd;
      RoundTextView templateCloseAd = ViewBindings.findChildViewById(rootView, id);
      if (templateCloseAd == null) {
        break missingId;
      }

      id = R.id.tvLeft;
      RoundTextView tvLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvLeft == null) {
        break missingId;
      }

      id = R.id.tvRight;
      TextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order; the root appears twice, as rootView
      // and as constraintLayout.
      return new ReadAdLayoutBinding((ConstraintLayout) rootView, adViewGroup, constraintLayout,
          binding_customAdFrameLayout, guideline1, guideline2, guideline3, guideline4, guideline6,
          templateAdGroup, templateCloseAd, tvLeft, tvRight);
    }
    // Reached only through a break; id holds the first of the ten ids that could not be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
