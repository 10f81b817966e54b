/*
 * Binds the activity_main layout to eight typed views, mixing platform widgets with a CardView, a
 * Material TabLayout, a RoundConstraintLayout and a CustomScrollViewPager. Both inflate overloads
 * end in bind, which resolves the views in a fixed order and hands them to the private
 * constructor. A binding is built either with every field set or not at all: the first lookup that
 * returns null ends bind with an exception naming that ID.
 */
package com.solritec.fqyd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.solritec.fqyd.R;
import com.solritec.fqyd.read.widget.CustomScrollViewPager;
import com.aldano.library.widget.RoundView.RoundConstraintLayout;

public final class ActivityMainBinding implements ViewBinding {
  /**
   * The private root, exposed only through getRoot; bind assumes it is a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundConstraintLayout clHistory;

  @NonNull
  public final CardView cv;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ImageView imgHistory;

  @NonNull
  public final TabLayout tab;

  @NonNull
  public final TextView txtChapter;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final CustomScrollViewPager vpContent;

  /**
   * Assigns each verified view once; the fields are final, so a binding always points at the tree
   * it was built from.
   */
  private ActivityMainBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundConstraintLayout clHistory, @NonNull CardView cv,
      @NonNull ImageView imgClose, @NonNull ImageView imgHistory, @NonNull TabLayout tab,
      @NonNull TextView txtChapter, @NonNull TextView txtTitle,
      @NonNull CustomScrollViewPager vpContent) {
    this.rootView = rootView;
    this.clHistory = clHistory;
    this.cv = cv;
    this.imgClose = imgClose;
    this.imgHistory = imgHistory;
    this.tab = tab;
    this.txtChapter = txtChapter;
    this.txtTitle = txtTitle;
    this.vpContent = vpContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent and false, so the new tree is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; attaching is decided separately so that root is always the
    // layout's own root view.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    // Attaching with a null parent throws a NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    // Every required ID is checked inside this block, and any null breaks straight to the failure
    // path after it.
    missingId: {
      // Updating id before each lookup lets the failure path report exactly which view was
      // missing.
      id = R.id.cl_history;
      RoundConstraintLayout clHistory = ViewBindings.findChildViewById(rootView, id);
      if (clHistory == null) {
        break missingId;
      }

      id = R.id.cv;
      CardView cv = ViewBindings.findChildViewById(rootView, id);
      if (cv == null) {
        break missingId;
      }

      id = R.id.img_close;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.img_history;
      ImageView imgHistory = ViewBindings.findChildViewById(rootView, id);
      if (imgHistory == null) {
        break missingId;
      }

      id = R.id.tab;
      TabLayout tab = ViewBindings.findChildViewById(rootView, id);
      if (tab == null) {
        break missingId;
      }

      id = R.id.txt_chapter;
      TextView txtChapter = ViewBindings.findChildViewById(rootView, id);
      if (txtChapter == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.vp_content;
      // Assigned as CustomScrollViewPager; a view under this ID with an unrelated class throws
      // ClassCastException instead of breaking out.
      CustomScrollViewPager vpContent = ViewBindings.findChildViewById(rootView, id);
      if (vpContent == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; the cast still fails if the root is not a
      // RelativeLayout.
      return new ActivityMainBinding((RelativeLayout) rootView, clHistory, cv, imgClose,
          imgHistory, tab, txtChapter, txtTitle, vpContent);
    }
    // Example: with txt_title missing, id holds R.id.txt_title, and the message names that entry,
    // of the form package:id/txt_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
