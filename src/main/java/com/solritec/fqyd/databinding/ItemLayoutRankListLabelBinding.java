/*
 * Gives typed access to the item_layout_rank_list_label layout: a RoundConstraintLayout root that
 * also serves as clItem, plus the ivSelect image and the tvLabelName text. The inflate overloads
 * create the tree and call bind. bind requires both children and otherwise throws with the missing
 * id's resource name.
 */
package com.solritec.fqyd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solritec.fqyd.R;
import com.aldano.library.widget.RoundView.RoundConstraintLayout;

public final class ItemLayoutRankListLabelBinding implements ViewBinding {
  @NonNull
  private final RoundConstraintLayout rootView;

  @NonNull
  public final RoundConstraintLayout clItem;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final TextView tvLabelName;

  private ItemLayoutRankListLabelBinding(@NonNull RoundConstraintLayout rootView,
      @NonNull RoundConstraintLayout clItem, @NonNull ImageView ivSelect,
      @NonNull TextView tvLabelName) {
    this.rootView = rootView;
    this.clItem = clItem;
    this.ivSelect = ivSelect;
    this.tvLabelName = tvLabelName;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLayoutRankListLabelBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without parent-based layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutRankListLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_layout_rank_list_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLayoutRankListLabelBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast happens before any lookup, so a root of another type fails with
      // ClassCastException before any id is checked.
      RoundConstraintLayout clItem = (RoundConstraintLayout) rootView;

      // ivSelect is checked before tvLabelName, so if both are missing the message names ivSelect.
      id = R.id.ivSelect;
      ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.tvLabelName;
      TextView tvLabelName = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelName == null) {
        break missingId;
      }

      return new ItemLayoutRankListLabelBinding((RoundConstraintLayout) rootView, clItem, ivSelect,
          tvLabelName);
    }
    String missingId2 = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId2));
  }
}
