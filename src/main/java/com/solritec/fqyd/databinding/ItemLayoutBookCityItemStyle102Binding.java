/*
 * Binds the item_layout_book_city_item_style_102 layout, a ConstraintLayout root around one
 * RoundedImageView found by ID. inflate builds and optionally attaches the tree, then bind checks
 * the single ID inline. If it is absent, bind throws a NullPointerException naming it, so a
 * returned binding always holds the image view.
 */
package com.solritec.fqyd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solritec.fqyd.R;
import com.aldano.library.widget.RoundView.RoundedImageView;

public final class ItemLayoutBookCityItemStyle102Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView ivCover;

  private ItemLayoutBookCityItemStyle102Binding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView ivCover) {
    this.rootView = rootView;
    this.ivCover = ivCover;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLayoutBookCityItemStyle102Binding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutBookCityItemStyle102Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root takes layout params from parent but is attached only by addView, so parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_layout_book_city_item_style_102, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLayoutBookCityItemStyle102Binding bind(@NonNull View rootView) {
    RoundedImageView ivCover = ViewBindings.findChildViewById(rootView, R.id.ivCover);
    if (ivCover == null) {
      String missingId = rootView.getResources().getResourceName(R.id.ivCover);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast fails with ClassCastException unless the root is a ConstraintLayout.
    return new ItemLayoutBookCityItemStyle102Binding((ConstraintLayout) rootView, ivCover);
  }
}
