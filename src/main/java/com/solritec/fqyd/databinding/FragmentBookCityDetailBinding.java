/*
 * Binds the fragment_book_city_detail layout: a RelativeLayout root containing a ConstraintLayout
 * hint block with its TextView, a WrapRecyclerView and a SmartRefreshLayout. inflate builds the
 * tree and hands its root to bind. bind resolves the four children and only then calls the private
 * constructor, so an instance always carries four non-null child references.
 */
package com.solritec.fqyd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solritec.fqyd.R;
import com.aldano.library.widget.recycle.WrapRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentBookCityDetailBinding implements ViewBinding {
  @NonNull
 private final RelativeLayout rootView;

  /**
   * Takes views already found by bind and stores them in final fields; nothing here checks them
   * again.
   */
  private FragmentBookCityDetailBinding(@NonNull RelativeLayout rootView2, @NonNull ConstraintLayout clUnSelectSexHint2, @NonNull WrapRecyclerView rvCommunity2, @NonNull SmartRefreshLayout smartRefresh2, @NonNull TextView tvUnSelectSexHint2) {
    this.rootView = rootView2;
    this.clUnSelectSexHint = clUnSelectSexHint2;
    this.rvCommunity = rvCommunity2;
    this.smartRefresh = smartRefresh2;
    this.tvUnSelectSexHint = tvUnSelectSexHint2;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return this.rootView;
  }

  @NonNull
 public final ConstraintLayout clUnSelectSexHint;
  @NonNull
 public final WrapRecyclerView rvCommunity;
  @NonNull
 public final SmartRefreshLayout smartRefresh;
  @NonNull
 public final TextView tvUnSelectSexHint;

  @NonNull
  public static FragmentBookCityDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBookCityDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater; the root is added through addView instead,
    // which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_book_city_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBookCityDetailBinding bind(@NonNull View rootView2) {
    // Lookups use the IDs as declared, mixing camelCase and underscore names; id is updated before
    // each one so the exception reports the failing view, so a missing smart_refresh leaves id at
    // R.id.smart_refresh.
    int id = R.id.clUnSelectSexHint;
    ConstraintLayout clUnSelectSexHint2 = (ConstraintLayout) ViewBindings.findChildViewById(rootView2, R.id.clUnSelectSexHint);
    if (clUnSelectSexHint2 != null) {
      id= R.id.rv_community;
      WrapRecyclerView rvCommunity2 = (WrapRecyclerView) ViewBindings.findChildViewById(rootView2, R.id.rv_community);
      if (rvCommunity2 != null) {
        id= R.id.smart_refresh;
        SmartRefreshLayout smartRefresh2 = (SmartRefreshLayout) ViewBindings.findChildViewById(rootView2, R.id.smart_refresh);
        if (smartRefresh2 != null) {
          id= R.id.tvUnSelectSexHint;
          TextView tvUnSelectSexHint2 = (TextView) ViewBindings.findChildViewById(rootView2, R.id.tvUnSelectSexHint);
          if (tvUnSelectSexHint2 != null) {
            // The root must be a RelativeLayout for this cast to succeed; any other root type
            // throws ClassCastException here.
            return new FragmentBookCityDetailBinding((RelativeLayout) rootView2, clUnSelectSexHint2, rvCommunity2, smartRefresh2, tvUnSelectSexHint2);
          }
        }
      }
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView2.getResources().getResourceName(id)));
  }
}
