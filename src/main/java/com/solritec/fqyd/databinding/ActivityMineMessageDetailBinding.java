/*
 * Holds typed references to the four views of the activity_mine_message_detail layout: one
 * ImageView, one TextView and two SmartTextViews, under a ConstraintLayout root. Callers either
 * inflate the layout through one of the inflate overloads or wrap an existing view with bind, and
 * both paths end in bind. bind looks up each view by id and builds the binding only when all four
 * are present; otherwise it throws with the resource name of the first missing id.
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

import com.solritec.fqyd.R;
import com.aldano.library.widget.SmartTextView;

public final class ActivityMineMessageDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivPageClose;

  @NonNull
  public final SmartTextView tvContent;

  @NonNull
  public final TextView tvPageTitle;

  @NonNull
  public final SmartTextView tvTitle;

  /**
   * Private, so every instance comes from bind, which has already checked each argument for null.
   */
  private ActivityMineMessageDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivPageClose, @NonNull SmartTextView tvContent,
      @NonNull TextView tvPageTitle, @NonNull SmartTextView tvTitle) {
    this.rootView = rootView;
    this.ivPageClose = ivPageClose;
    this.tvContent = tvContent;
    this.tvPageTitle = tvPageTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMineMessageDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMineMessageDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so that parent only supplies layout parameters. The view
    // is then added by hand, which keeps the layout root, not the parent that an attaching inflate
    // would return, as the input to bind.
    View root = inflater.inflate(R.layout.activity_mine_message_detail, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMineMessageDetailBinding bind(@NonNull View rootView) {
    // On leaving the block, id holds the first required view that was not found.
    int id;
    missingId: {
      id = R.id.ivPageClose;
      ImageView ivPageClose = ViewBindings.findChildViewById(rootView, id);
      if (ivPageClose == null) {
        break missingId;
      }

      id = R.id.tvContent;
      SmartTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvPageTitle;
      TextView tvPageTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPageTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      SmartTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a ConstraintLayout; any other root type
      // throws ClassCastException here.
      return new ActivityMineMessageDetailBinding((ConstraintLayout) rootView, ivPageClose,
          tvContent, tvPageTitle, tvTitle);
    }
    // Reached only through a break. getResourceName turns the int id into a package:type/entry
    // name, so a missing tvTitle gives a message ending in id/tvTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
