/*
 * Binds the pop_book_shelf_layout tree: a FrameLayout root with two TextViews, tvEdit and tvSort.
 * The inflate methods create the views and call bind. bind checks tvEdit, then tvSort, before
 * wrapping both with the cast root. The first id missing in that order is the one named in the
 * thrown exception.
 */
package com.solritec.fqyd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solritec.fqyd.R;

public final class PopBookShelfLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvSort;

  private PopBookShelfLayoutBinding(@NonNull FrameLayout rootView, @NonNull TextView tvEdit,
      @NonNull TextView tvSort) {
    this.rootView = rootView;
    this.tvEdit = tvEdit;
    this.tvSort = tvSort;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopBookShelfLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false so the parent only lends layout params, then calls addView
   * itself when attachToParent is true; that path needs a non-null parent.
   */
  @NonNull
  public static PopBookShelfLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pop_book_shelf_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopBookShelfLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Checks tvEdit before tvSort. If both are absent, the message names tvEdit, since the first
    // break leaves id at that value.
    missingId: {
      id = R.id.tvEdit;
      TextView tvEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.tvSort;
      TextView tvSort = ViewBindings.findChildViewById(rootView, id);
      if (tvSort == null) {
        break missingId;
      }

      // A root of another type than FrameLayout ends in a ClassCastException here.
      return new PopBookShelfLayoutBinding((FrameLayout) rootView, tvEdit, tvSort);
    }
    // Builds the exception text from the resource name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
