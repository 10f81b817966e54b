/*
 * Binds the views of the layout_mine_like_message layout, whose root is a ConstraintLayout. Both
 * inflate overloads inflate the layout and delegate to bind. bind takes one field,
 * clLikeMessageItem, from the root itself and looks up the other eleven views by id. It stops at
 * the first id it cannot find and throws naming it; otherwise it stores all views in final public
 * fields through the private constructor. Nothing in the binding configures the views; callers set
 * text, images and visibility through the fields.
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
import com.solritec.fqyd.read.view.CommentContentTextView;
import com.aldano.library.widget.RoundView.CircleImageView;
import com.aldano.library.widget.RoundView.RoundConstraintLayout;
import com.aldano.library.widget.RoundView.RoundFrameLayout;
import com.aldano.library.widget.RoundView.RoundedImageView;

public final class LayoutMineLikeMessageBinding implements ViewBinding {
  /**
   * Returned by getRoot; the same object is also stored in clLikeMessageItem, so both refer to one
   * view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundConstraintLayout clBook;

  /**
   * Not looked up by id: bind assigns the root itself, so this field and getRoot() return the same
   * ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout clLikeMessageItem;

  @NonNull
  public final RoundedImageView ivCover;

  @NonNull
  public final CircleImageView ivHeaderImage;

  @NonNull
  public final TextView tvBookName;

  @NonNull
  public final CommentContentTextView tvContent;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPlaceholder;

  @NonNull
  public final TextView tvShowText;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final View viewLine;

  /**
   * Declared as a RoundFrameLayout; a view of another class under this id makes the typed
   * assignment in bind throw ClassCastException.
   */
  @NonNull
  public final RoundFrameLayout viewReadStatus;

  /**
   * Assigns its arguments unchanged; bind passes the root twice, once as rootView and once as
   * clLikeMessageItem.
   */
  private LayoutMineLikeMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundConstraintLayout clBook, @NonNull ConstraintLayout clLikeMessageItem,
      @NonNull RoundedImageView ivCover, @NonNull CircleImageView ivHeaderImage,
      @NonNull TextView tvBookName, @NonNull CommentContentTextView tvContent,
      @NonNull TextView tvName, @NonNull TextView tvPlaceholder, @NonNull TextView tvShowText,
      @NonNull TextView tvTime, @NonNull View viewLine, @NonNull RoundFrameLayout viewReadStatus) {
    this.rootView = rootView;
    this.clBook = clBook;
    this.clLikeMessageItem = clLikeMessageItem;
    this.ivCover = ivCover;
    this.ivHeaderImage = ivHeaderImage;
    this.tvBookName = tvBookName;
    this.tvContent = tvContent;
    this.tvName = tvName;
    this.tvPlaceholder = tvPlaceholder;
    this.tvShowText = tvShowText;
    this.tvTime = tvTime;
    this.viewLine = viewLine;
    this.viewReadStatus = viewReadStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMineLikeMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMineLikeMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout's root for bind, and a non-null
    // parent still provides layout params for it.
    View root = inflater.inflate(R.layout.layout_mine_like_message, parent, false);
    // Attaching requires a non-null parent, as addView is called without checking it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMineLikeMessageBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run in field order, and a break on the first null skips every later lookup.
    missingId: {
      id = R.id.clBook;
      RoundConstraintLayout clBook = ViewBindings.findChildViewById(rootView, id);
      if (clBook == null) {
        break missingId;
      }

      // This cast runs after clBook is found but before the remaining lookups, so a root that is
      // not a ConstraintLayout throws ClassCastException here even if later ids are also missing.
      ConstraintLayout clLikeMessageItem = (ConstraintLayout) rootView;

      id = R.id.ivCover;
      RoundedImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.ivHeaderImage;
      CircleImageView ivHeaderImage = ViewBindings.findChildViewById(rootView, id);
      if (ivHeaderImage == null) {
        break missingId;
      }

      id = R.id.tvBookName;
      TextView tvBookName = ViewBindings.findChildViewById(rootView, id);
      if (tvBookName == null) {
        break missingId;
      }

      id = R.id.tvContent;
      CommentContentTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvPlaceholder;
      TextView tvPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (tvPlaceholder == null) {
        break missingId;
      }

      id = R.id.tvShowText;
      TextView tvShowText = ViewBindings.findChildViewById(rootView, id);
      if (tvShowText == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.viewLine;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.viewReadStatus;
      RoundFrameLayout viewReadStatus = ViewBindings.findChildViewById(rootView, id);
      if (viewReadStatus == null) {
        break missingId;
      }

      // Casts the root again for rootView; it already succeeded for clLikeMessageItem, so it
      // cannot fail at this point.
      return new LayoutMineLikeMessageBinding((ConstraintLayout) rootView, clBook,
          clLikeMessageItem, ivCover, ivHeaderImage, tvBookName, tvContent, tvName, tvPlaceholder,
          tvShowText, tvTime, viewLine, viewReadStatus);
    }
    // id holds the last id assigned before the break, for example that of tvPlaceholder if that
    // lookup returned null, and getResourceName turns it into a package:id/name string for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
