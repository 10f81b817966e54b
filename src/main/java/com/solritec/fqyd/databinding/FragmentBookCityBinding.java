/*
 * Binds the fragment_book_city layout, whose ConstraintLayout root holds a top ImageView, a search
 * LinearLayout, a WrapRecyclerView, a ViewFlipper and a ViewPager. inflate creates the view tree
 * and passes the root to bind. bind resolves the five children one after another and constructs
 * the binding only when every one was found, so the public fields are never null on a returned
 * instance. The first child that is absent stops binding with a NullPointerException that names
 * it.
 */
package com.solritec.fqyd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.solritec.fqyd.R;
import com.aldano.library.widget.recycle.WrapRecyclerView;

public final class FragmentBookCityBinding implements ViewBinding {
  @NonNull
 private final ConstraintLayout rootView;

  /**
   * Private, so the only way to get an instance is through bind, after all five views have been
   * located.
   */
  private FragmentBookCityBinding(@NonNull ConstraintLayout rootView2, @NonNull ImageView ivTopBg2, @NonNull LinearLayout llSearch2, @NonNull WrapRecyclerView rvCommunitySex2, @NonNull ViewFlipper searchHint2, @NonNull ViewPager viewPage2) {
    this.rootView = rootView2;
    this.ivTopBg = ivTopBg2;
    this.llSearch = llSearch2;
    this.rvCommunitySex = rvCommunitySex2;
    this.searchHint = searchHint2;
    this.viewPage = viewPage2;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return this.rootView;
  }

  @NonNull
 public final ImageView ivTopBg;
  @NonNull
 public final LinearLayout llSearch;
  @NonNull
 public final WrapRecyclerView rvCommunitySex;
  @NonNull
 public final ViewFlipper searchHint;
  @NonNull
 public final ViewPager viewPage;

  @NonNull
  public static FragmentBookCityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBookCityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent when one is given, but the view is attached only through
    // addView below, and only if attachToParent is true; a null parent with true throws there.
    View root = inflater.inflate(R.layout.fragment_book_city, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBookCityBinding bind(@NonNull View rootView2) {
    // The order of lookups fixes which view is reported: with ivTopBg and llSearch present but
    // rvCommunitySex absent, id ends as R.id.rvCommunitySex and the message names it.
    int id = R.id.ivTopBg;
    ImageView ivTopBg2 = (ImageView) ViewBindings.findChildViewById(rootView2, R.id.ivTopBg);
    if (ivTopBg2 != null) {
      id= R.id.llSearch;
      LinearLayout llSearch2 = (LinearLayout) ViewBindings.findChildViewById(rootView2, R.id.llSearch);
      if (llSearch2 != null) {
        id= R.id.rvCommunitySex;
        WrapRecyclerView rvCommunitySex2 = (WrapRecyclerView) ViewBindings.findChildViewById(rootView2, R.id.rvCommunitySex);
        if (rvCommunitySex2 != null) {
          id= R.id.searchHint;
          ViewFlipper searchHint2 = (ViewFlipper) ViewBindings.findChildViewById(rootView2, R.id.searchHint);
          if (searchHint2 != null) {
            id= R.id.viewPage;
            ViewPager viewPage2 = (ViewPager) ViewBindings.findChildViewById(rootView2, R.id.viewPage);
            if (viewPage2 != null) {
              // The root is cast to ConstraintLayout here, so a root of another type throws
              // ClassCastException even after every child was found.
              return new FragmentBookCityBinding((ConstraintLayout) rootView2, ivTopBg2, llSearch2, rvCommunitySex2, searchHint2, viewPage2);
            }
          }
        }
      }
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView2.getResources().getResourceName(id)));
  }
}
