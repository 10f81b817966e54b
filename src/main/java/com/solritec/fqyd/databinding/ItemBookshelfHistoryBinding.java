/*
 * Holds direct references to the six named child views of the item_bookshelf_history layout so
 * callers read them as fields instead of searching the tree each time. Both inflate methods end in
 * bind, and bind can also be called on a view that already exists. bind resolves every child
 * before the private constructor runs, so an instance exists only after all six lookups succeed,
 * and no field changes afterwards.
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

public final class ItemBookshelfHistoryBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it typed as LinearLayout rather than
   * plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public view field is set once by the constructor from a lookup that bind has already
   * checked for null.
   */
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

  private ItemBookshelfHistoryBinding(@NonNull LinearLayout rootView,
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
   * Inflates with no parent, so the root gets no layout parameters from a container and is
   * attached nowhere.
   */
  @NonNull
  public static ItemBookshelfHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBookshelfHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so parent only supplies layout parameters; adding happens
    // below only on request, and attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_bookshelf_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBookshelfHistoryBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    missingId: {
      id = R.id.img_bg;
      // The lookup is generic, so a child with this ID but an incompatible class throws
      // ClassCastException at this assignment instead of yielding null.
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

      return new ItemBookshelfHistoryBinding((LinearLayout) rootView, imgBg, imgDelete, tvContent,
          tvOperation, tvTime, tvTitle);
    }
    // id still holds the last ID tried: if img_bg and img_delete are found but tv_content is not,
    // the message names the entry ending in id/tv_content.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
