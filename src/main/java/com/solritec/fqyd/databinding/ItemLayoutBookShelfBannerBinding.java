/*
 * Holds typed references to the item_layout_book_shelf_banner views: two images, two text views,
 * the rl_book layout and the root. bind checks each required child id in turn and, once all are
 * found, passes them to the private constructor. The inflate overloads only create the tree before
 * calling bind. Lookups follow the field order, from img_book through tv_title.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solritec.fqyd.R;
import com.aldano.library.widget.RoundView.RoundedImageView;

public final class ItemLayoutBookShelfBannerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundedImageView imgBook;

  @NonNull
  public final ImageView imgPic;

  /**
   * Refers to the same RelativeLayout object as rootView, not to a separate child.
   */
  @NonNull
  public final RelativeLayout ivCover;

  @NonNull
  public final RelativeLayout rlBook;

  @NonNull
  public final TextView tvAuthor;

  @NonNull
  public final TextView tvTitle;

  private ItemLayoutBookShelfBannerBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundedImageView imgBook, @NonNull ImageView imgPic,
      @NonNull RelativeLayout ivCover, @NonNull RelativeLayout rlBook, @NonNull TextView tvAuthor,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.imgBook = imgBook;
    this.imgPic = imgPic;
    this.ivCover = ivCover;
    this.rlBook = rlBook;
    this.tvAuthor = tvAuthor;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLayoutBookShelfBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutBookShelfBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_layout_book_shelf_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLayoutBookShelfBannerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in field order and the first null stops the rest, so with both img_book and
      // tv_title missing the message names only img_book.
      id = R.id.img_book;
      RoundedImageView imgBook = ViewBindings.findChildViewById(rootView, id);
      if (imgBook == null) {
        break missingId;
      }

      id = R.id.img_pic;
      ImageView imgPic = ViewBindings.findChildViewById(rootView, id);
      if (imgPic == null) {
        break missingId;
      }

      // Assigned by cast, not searched for, because ViewBindings.findChildViewById scans only
      // below the root and would not return the root itself; a root of another type throws
      // ClassCastException here.
      RelativeLayout ivCover = (RelativeLayout) rootView;

      id = R.id.rl_book;
      RelativeLayout rlBook = ViewBindings.findChildViewById(rootView, id);
      if (rlBook == null) {
        break missingId;
      }

      id = R.id.tv_author;
      TextView tvAuthor = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthor == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemLayoutBookShelfBannerBinding((RelativeLayout) rootView, imgBook, imgPic,
          ivCover, rlBook, tvAuthor, tvTitle);
    }
    // The id held at the break is turned into its full resource name, so the NullPointerException
    // names the missing view.
    String missingId2 = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId2));
  }
}
