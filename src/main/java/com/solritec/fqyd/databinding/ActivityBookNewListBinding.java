/*
 * Builds a typed handle on the activity_book_new_list layout, whose ConstraintLayout root holds a
 * close image, a SlidingTabLayout and a ViewPager. Both inflate overloads load the layout and
 * delegate to bind. Every instance therefore comes from bind and holds non-null references to all
 * three views.
 */
package com.solritec.fqyd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.solritec.fqyd.R;

public final class ActivityBookNewListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivPageClose;

  @NonNull
  public final SlidingTabLayout tabLayout;

  @NonNull
  public final ViewPager viewPage;

  private ActivityBookNewListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivPageClose, @NonNull SlidingTabLayout tabLayout,
      @NonNull ViewPager viewPage) {
    this.rootView = rootView;
    this.ivPageClose = ivPageClose;
    this.tabLayout = tabLayout;
    this.viewPage = viewPage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBookNewListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBookNewListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the call returns the inflated root itself. Passing parent still
    // lets the inflater build layout params that match that parent.
    View root = inflater.inflate(R.layout.activity_book_new_list, parent, false);
    // Attaching happens after inflation. A true flag with a null parent fails in addView with a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBookNewListBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in field order and stop at the first absent view. break skips the return and
    // falls through to the throw with that view's ID still in id.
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

      id = R.id.viewPage;
      ViewPager viewPage = ViewBindings.findChildViewById(rootView, id);
      if (viewPage == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type raises
      // ClassCastException.
      return new ActivityBookNewListBinding((ConstraintLayout) rootView, ivPageClose, tabLayout,
          viewPage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
