/*
 * Binds the activity_mine_message layout to five views, including a SlidingTabLayout from an
 * external library, a ViewPager, and one view typed only as View. inflate creates the tree and
 * passes its root to bind. bind checks each ID in order, then builds the immutable binding. A
 * missing view stops bind with a NullPointerException naming the first absent ID.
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
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.solritec.fqyd.R;

public final class ActivityMineMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivPageClose;

  @NonNull
  public final SlidingTabLayout tabLayout;

  @NonNull
  public final TextView tvPageTitle;

  /**
   * Typed as plain View, so any view class carrying this ID satisfies the lookup; only its absence
   * fails.
   */
  @NonNull
  public final View viewLine;

  @NonNull
  public final ViewPager viewPage;

  /**
   * Called solely from bind, after every lookup has returned a non-null view.
   */
  private ActivityMineMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivPageClose, @NonNull SlidingTabLayout tabLayout,
      @NonNull TextView tvPageTitle, @NonNull View viewLine, @NonNull ViewPager viewPage) {
    this.rootView = rootView;
    this.ivPageClose = ivPageClose;
    this.tabLayout = tabLayout;
    this.tvPageTitle = tvPageTitle;
    this.viewLine = viewLine;
    this.viewPage = viewPage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMineMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the new tree unattached; the caller decides where getRoot goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMineMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the tree, so root is always the layout's own root and not the
    // parent.
    View root = inflater.inflate(R.layout.activity_mine_message, parent, false);
    // With attachToParent true, parent must not be null, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMineMessageBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup jumps past the return to the error path after this block.
    missingId: {
      id = R.id.ivPageClose;
      ImageView ivPageClose = ViewBindings.findChildViewById(rootView, id);
      if (ivPageClose == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      SlidingTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tvPageTitle;
      TextView tvPageTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPageTitle == null) {
        break missingId;
      }

      id = R.id.viewLine;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.viewPage;
      // Assigned as ViewPager; a different view class under this ID throws ClassCastException
      // rather than breaking out.
      ViewPager viewPage = ViewBindings.findChildViewById(rootView, id);
      if (viewPage == null) {
        break missingId;
      }

      // Reached only when all five views were found; the cast throws if the root is not a
      // ConstraintLayout.
      return new ActivityMineMessageBinding((ConstraintLayout) rootView, ivPageClose, tabLayout,
          tvPageTitle, viewLine, viewPage);
    }
    // Example: if tabLayout is absent, id holds R.id.tabLayout, and the message names that entry,
    // of the form package:id/tabLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
