/*
 * Wraps the item_layout_ireader_chapter layout in an immutable holder: a ConstraintLayout holding
 * two TextViews, a Guideline and a Space. Callers either inflate the layout through one of the
 * inflate overloads or pass an existing tree to bind. Both routes go through bind, which confirms
 * each required child exists before the private constructor stores them. A missing child stops
 * binding with a NullPointerException carrying that child's resource name.
 */
package com.solritec.fqyd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solritec.fqyd.R;

public final class ItemLayoutIreaderChapterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView categoryTvChapter;

  @NonNull
  public final Guideline guideline;

  /**
   * Same object as rootView, exposed as a separate public field alongside the root.
   */
  @NonNull
  public final ConstraintLayout icRootLayout;

  @NonNull
  public final Space space;

  @NonNull
  public final TextView tvDownloadStatus;

  private ItemLayoutIreaderChapterBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView categoryTvChapter, @NonNull Guideline guideline,
      @NonNull ConstraintLayout icRootLayout, @NonNull Space space,
      @NonNull TextView tvDownloadStatus) {
    this.rootView = rootView;
    this.categoryTvChapter = categoryTvChapter;
    this.guideline = guideline;
    this.icRootLayout = icRootLayout;
    this.space = space;
    this.tvDownloadStatus = tvDownloadStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLayoutIreaderChapterBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the caller must add getRoot() to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutIreaderChapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_layout_ireader_chapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLayoutIreaderChapterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Children are checked in the order category_tv_chapter, guideline, space, tvDownloadStatus;
      // id is reassigned before each lookup, so the message reflects the lookup that failed.
      id = R.id.category_tv_chapter;
      TextView categoryTvChapter = ViewBindings.findChildViewById(rootView, id);
      if (categoryTvChapter == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      // Cast from the root instead of looked up, since the child search does not include the root
      // view; a root that is not a ConstraintLayout throws ClassCastException here.
      ConstraintLayout icRootLayout = (ConstraintLayout) rootView;

      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.tvDownloadStatus;
      TextView tvDownloadStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvDownloadStatus == null) {
        break missingId;
      }

      return new ItemLayoutIreaderChapterBinding((ConstraintLayout) rootView, categoryTvChapter,
          guideline, icRootLayout, space, tvDownloadStatus);
    }
    String missingId2 = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId2));
  }
}
