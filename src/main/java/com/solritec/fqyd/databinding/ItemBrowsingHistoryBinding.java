/*
 * Binds the item_browsing_history layout, whose six child IDs and view types match the bookshelf
 * history item, to typed fields. Inflation always goes through bind, which checks each child in a
 * fixed order and builds the object only when none is missing. Callers then use the public final
 * fields directly and getRoot for the LinearLayout at the top, which is what a list adapter or
 * container receives.
 */
package com.solritec.fqyd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solritec.fqyd.R;
import com.aldano.library.widget.RoundView.RoundTextView;
import com.aldano.library.widget.RoundView.RoundedImageView;

public final class ItemBrowsingHistoryBinding implements ViewBinding {
  /**
   * The layout root, cast to LinearLayout inside bind; the cast throws ClassCastException if the
   * layout's root is another type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundedImageView imgBg;

  @NonNull
  public final ImageView imgDelete;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final RoundTextView tvOperation;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private so every instance comes from bind, which guarantees all six arguments are non-null.
   */
  private ItemBrowsingHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull RoundedImageView imgBg, @NonNull ImageView imgDelete, @NonNull TextView tvContent,
      @NonNull RoundTextView tvOperation, @NonNull TextView tvTime, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.imgBg = imgBg;
    this.imgDelete = imgDelete;
    this.tvContent = tvContent;
    this.tvOperation = tvOperation;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as calling the three-argument form with a null parent and no attaching.
   */
  @NonNull
  public static ItemBrowsingHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBrowsingHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the root pick up layout parameters suited to
    // that container; addView below then attaches it only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_browsing_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup overwrites id before testing the result, so when the block is left early id names
   * exactly the child that was missing.
   */
  @NonNull
  public static ItemBrowsingHistoryBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    missingId: {
      id = R.id.img_bg;
      RoundedImageView imgBg = ViewBindings.findChildViewById(rootView, id);
      if (imgBg == null) {
        break missingId;
      }

      id = R.id.img_delete;
      ImageView imgDelete = ViewBindings.findChildViewById(rootView, id);
      if (imgDelete == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // This ID is camel case while its neighbours use underscores; the field name is the same
      // either way.
      id = R.id.tvOperation;
      RoundTextView tvOperation = ViewBindings.findChildViewById(rootView, id);
      if (tvOperation == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemBrowsingHistoryBinding((LinearLayout) rootView, imgBg, imgDelete, tvContent,
          tvOperation, tvTime, tvTitle);
    }
    // getResourceName turns the numeric ID into its readable resource name so the exception
    // message points at the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
