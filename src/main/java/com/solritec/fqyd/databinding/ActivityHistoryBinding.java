/*
 * Binds the activity_history layout, whose root is a RelativeLayout, to nine required child views,
 * among them a SlidingTabLayout and a CustomScrollViewPager. Either inflate overload inflates
 * without attaching, optionally adds the root to the given parent, and passes it to bind. bind
 * resolves each id in declaration order. It either returns a fully populated binding or throws a
 * NullPointerException naming the first id it could not find, so no instance has a null field.
 */
package com.solritec.fqyd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.tablayout.SlidingTabLayout;
import com.solritec.fqyd.R;
import com.solritec.fqyd.read.widget.CustomScrollViewPager;

public final class ActivityHistoryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final LinearLayout llEditor;

  @NonNull
  public final SlidingTabLayout tabLayout;

  @NonNull
  public final TextView tvAllCheck;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView txtEditor;

  /**
   * Typed as plain View, so any view class under this id satisfies the lookup.
   */
  @NonNull
  public final View viewLine;

  /**
   * findChildViewById has a generic return that is cast to this field's type at the assignment in
   * bind, so a view of another class under this id throws ClassCastException there rather than
   * yielding null.
   */
  @NonNull
  public final CustomScrollViewPager viewPage;

  private ActivityHistoryBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgClose,
      @NonNull LinearLayout llEditor, @NonNull SlidingTabLayout tabLayout,
      @NonNull TextView tvAllCheck, @NonNull TextView tvDelete, @NonNull TextView tvTitle,
      @NonNull TextView txtEditor, @NonNull View viewLine,
      @NonNull CustomScrollViewPager viewPage) {
    this.rootView = rootView;
    this.imgClose = imgClose;
    this.llEditor = llEditor;
    this.tabLayout = tabLayout;
    this.tvAllCheck = tvAllCheck;
    this.tvDelete = tvDelete;
    this.tvTitle = tvTitle;
    this.txtEditor = txtEditor;
    this.viewLine = viewLine;
    this.viewPage = viewPage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root is created without parent layout params and
    // left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_history, parent, false);
    // addView is called directly on parent, so parent must be non-null when attachToParent is
    // true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHistoryBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Breaking out of this block skips the return and falls through to the error path, with id
    // left at the lookup that failed. Example: if tabLayout is absent, imgClose and llEditor have
    // already matched, id equals R.id.tabLayout, and the later views are never searched.
    missingId: {
      id = R.id.imgClose;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.llEditor;
      LinearLayout llEditor = ViewBindings.findChildViewById(rootView, id);
      if (llEditor == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      SlidingTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tvAllCheck;
      TextView tvAllCheck = ViewBindings.findChildViewById(rootView, id);
      if (tvAllCheck == null) {
        break missingId;
      }

      id = R.id.tvDelete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.txtEditor;
      TextView txtEditor = ViewBindings.findChildViewById(rootView, id);
      if (txtEditor == null) {
        break missingId;
      }

      id = R.id.viewLine;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.viewPage;
      CustomScrollViewPager viewPage = ViewBindings.findChildViewById(rootView, id);
      if (viewPage == null) {
        break missingId;
      }

      // The cast requires the bound view to be a RelativeLayout; any other root type throws
      // ClassCastException after all nine lookups have succeeded.
      return new ActivityHistoryBinding((RelativeLayout) rootView, imgClose, llEditor, tabLayout,
          tvAllCheck, tvDelete, tvTitle, txtEditor, viewLine, viewPage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
