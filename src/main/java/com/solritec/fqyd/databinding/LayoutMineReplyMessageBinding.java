/*
 * Wraps the reply-message layout, rooted at a ConstraintLayout, and exposes the root and eleven
 * child views as final fields. Both inflate methods end in bind, and bind may also be called on a
 * root inflated elsewhere. bind resolves each required child in turn and only then builds the
 * instance, so a returned binding has every field non-null. The first absent child aborts with a
 * NullPointerException naming its id. getRoot and clReplyMessage return the same root object.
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

public final class LayoutMineReplyMessageBinding implements ViewBinding {
  /**
   * Returned by getRoot and the same instance as clReplyMessage, since bind passes the one root
   * view for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundConstraintLayout clBook;

  /**
   * Holds the layout root itself, taken by a cast in bind rather than found among the children.
   */
  @NonNull
  public final ConstraintLayout clReplyMessage;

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

  @NonNull
  public final RoundFrameLayout viewReadStatus;

  /**
   * Private, so instances come only from bind after all of its lookups have returned views.
   */
  private LayoutMineReplyMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundConstraintLayout clBook, @NonNull ConstraintLayout clReplyMessage,
      @NonNull RoundedImageView ivCover, @NonNull CircleImageView ivHeaderImage,
      @NonNull TextView tvBookName, @NonNull CommentContentTextView tvContent,
      @NonNull TextView tvName, @NonNull TextView tvPlaceholder, @NonNull TextView tvShowText,
      @NonNull TextView tvTime, @NonNull View viewLine, @NonNull RoundFrameLayout viewReadStatus) {
    this.rootView = rootView;
    this.clBook = clBook;
    this.clReplyMessage = clReplyMessage;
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

  /**
   * Inflates with no parent, leaving the root detached and without parent layout params.
   */
  @NonNull
  public static LayoutMineReplyMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMineReplyMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; attachment happens below only when asked for,
    // and then the parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.layout_mine_reply_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMineReplyMessageBinding bind(@NonNull View rootView) {
    // The first missing child breaks out of the block and is reported by resource name.
    int id;
    missingId: {
      // This lookup runs before the root is cast, so when clBook is absent the
      // NullPointerException is thrown before the root's type is ever checked.
      id = R.id.clBook;
      RoundConstraintLayout clBook = ViewBindings.findChildViewById(rootView, id);
      if (clBook == null) {
        break missingId;
      }

      // Bound by a cast, not by a lookup, because findChildViewById searches only the descendants
      // of the root.
      ConstraintLayout clReplyMessage = (ConstraintLayout) rootView;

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
      // The lookup returns whatever type the assignment expects, so a view with this id that is
      // not a CommentContentTextView fails here with ClassCastException rather than as a missing
      // view.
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

      // Reached only after all eleven lookups succeed; rootView is cast again here and passed both
      // as the private root and as clReplyMessage.
      return new LayoutMineReplyMessageBinding((ConstraintLayout) rootView, clBook,
          clReplyMessage, ivCover, ivHeaderImage, tvBookName, tvContent, tvName, tvPlaceholder,
          tvShowText, tvTime, viewLine, viewReadStatus);
    }
    // Example: if tvShowText is missing, id still holds R.id.tvShowText from its assignment, so
    // the message names that resource and tvTime, viewLine and viewReadStatus are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
