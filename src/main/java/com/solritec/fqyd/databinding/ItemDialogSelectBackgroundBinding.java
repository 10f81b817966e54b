/*
 * Binds the item_dialog_select_background layout, a ConstraintLayout root with nine required
 * children, including a rounded container, a rounded image, three status or hint icons and four
 * text views. Both inflate methods end in bind, and bind may also be given a view already inflated
 * elsewhere. bind searches the children in a fixed order, keeps the ID it is checking in one
 * local, and either builds the binding from all nine views or throws naming the first missing one.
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
import com.aldano.library.widget.RoundView.RoundConstraintLayout;
import com.aldano.library.widget.RoundView.RoundedImageView;

public final class ItemDialogSelectBackgroundBinding implements ViewBinding {
  /**
   * Private root exposed by getRoot as ConstraintLayout, distinct from clItem, which is a child
   * found by ID.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested rounded container looked up by the ID clItem, not the root itself.
   */
  @NonNull
  public final RoundConstraintLayout clItem;

  @NonNull
  public final RoundedImageView ivBackground;

  @NonNull
  public final ImageView ivHint;

  @NonNull
  public final ImageView ivSelectStatus;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSize;

  @NonNull
  public final TextView tvTimeHint;

  /**
   * Private, so bind is the only way to construct it and every argument has passed a null check.
   */
  private ItemDialogSelectBackgroundBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundConstraintLayout clItem, @NonNull RoundedImageView ivBackground,
      @NonNull ImageView ivHint, @NonNull ImageView ivSelectStatus, @NonNull ImageView ivVip,
      @NonNull TextView tvHint, @NonNull TextView tvName, @NonNull TextView tvSize,
      @NonNull TextView tvTimeHint) {
    this.rootView = rootView;
    this.clItem = clItem;
    this.ivBackground = ivBackground;
    this.ivHint = ivHint;
    this.ivSelectStatus = ivSelectStatus;
    this.ivVip = ivVip;
    this.tvHint = tvHint;
    this.tvName = tvName;
    this.tvSize = tvSize;
    this.tvTimeHint = tvTimeHint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDialogSelectBackgroundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Use this form inside an adapter or container so the root gets that parent's layout parameters.
   */
  @NonNull
  public static ItemDialogSelectBackgroundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false; the addView below does the attaching, so attachToParent true
    // with a null parent throws there.
    View root = inflater.inflate(R.layout.item_dialog_select_background, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDialogSelectBackgroundBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    // A labelled block lets each failed lookup break to the shared throw below instead of
    // repeating it nine times.
    missingId: {
      id = R.id.clItem;
      RoundConstraintLayout clItem = ViewBindings.findChildViewById(rootView, id);
      if (clItem == null) {
        break missingId;
      }

      id = R.id.ivBackground;
      // The generic lookup casts to RoundedImageView, so a plain image view under this ID throws
      // ClassCastException here instead of being reported as missing.
      RoundedImageView ivBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivBackground == null) {
        break missingId;
      }

      id = R.id.ivHint;
      ImageView ivHint = ViewBindings.findChildViewById(rootView, id);
      if (ivHint == null) {
        break missingId;
      }

      id = R.id.ivSelectStatus;
      ImageView ivSelectStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectStatus == null) {
        break missingId;
      }

      id = R.id.ivVip;
      ImageView ivVip = ViewBindings.findChildViewById(rootView, id);
      if (ivVip == null) {
        break missingId;
      }

      id = R.id.tvHint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvSize;
      TextView tvSize = ViewBindings.findChildViewById(rootView, id);
      if (tvSize == null) {
        break missingId;
      }

      // Last of the nine lookups; reaching the constructor means all earlier ones returned
      // non-null.
      id = R.id.tvTimeHint;
      TextView tvTimeHint = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeHint == null) {
        break missingId;
      }

      // The cast assumes the inflated root is a ConstraintLayout; another root type throws
      // ClassCastException.
      return new ItemDialogSelectBackgroundBinding((ConstraintLayout) rootView, clItem,
          ivBackground, ivHint, ivSelectStatus, ivVip, tvHint, tvName, tvSize, tvTimeHint);
    }
    // For example, if ivVip is absent after clItem, ivBackground, ivHint and ivSelectStatus were
    // found, id equals R.id.ivVip and the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
