/*
 * Binds the item_layout_rank_list_content layout to public final fields: a ConstraintLayout root
 * holding a cover image, an index view and three text views. inflate builds the tree and forwards
 * its root to bind. bind resolves ivCover, tvDescription, tvHint, tvIndex and tvTitle in that
 * order and builds the holder only when all five are present. The root is stored twice, as
 * rootView for getRoot and as clItem.
 */
package com.solritec.fqyd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solritec.fqyd.R;
import com.solritec.fqyd.read.utils.TffTextPhoneView;
import com.aldano.library.widget.RoundView.RoundedImageView;

public final class ItemLayoutRankListContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clItem;

  @NonNull
  public final RoundedImageView ivCover;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TffTextPhoneView tvIndex;

  @NonNull
  public final TextView tvTitle;

  private ItemLayoutRankListContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clItem, @NonNull RoundedImageView ivCover,
      @NonNull TextView tvDescription, @NonNull TextView tvHint, @NonNull TffTextPhoneView tvIndex,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clItem = clItem;
    this.ivCover = ivCover;
    this.tvDescription = tvDescription;
    this.tvHint = tvHint;
    this.tvIndex = tvIndex;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLayoutRankListContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutRankListContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only; with attachToParent true the root is added by addView,
    // which needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_layout_rank_list_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLayoutRankListContentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // clItem is the root cast to ConstraintLayout; it is not looked up because the child search
      // starts below the root.
      ConstraintLayout clItem = (ConstraintLayout) rootView;

      id = R.id.ivCover;
      RoundedImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvHint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tvIndex;
      // The typed result is cast on assignment, so a view with this id of another class throws
      // ClassCastException instead of taking the missing-id path.
      TffTextPhoneView tvIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvIndex == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemLayoutRankListContentBinding((ConstraintLayout) rootView, clItem, ivCover,
          tvDescription, tvHint, tvIndex, tvTitle);
    }
    // Reached only after a break, when id holds the first lookup that returned null.
    String missingId2 = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId2));
  }
}
