/*
 * Holds typed references to the views of the layout_iread_comment_content_reply_list layout, whose
 * root is a ConstraintLayout. Either inflate overload inflates that layout and hands the root to
 * bind. bind looks up eleven views by id and either builds the binding or throws, naming the first
 * id it could not find. The constructor is private, so every instance comes through bind, and each
 * public field refers to a view that bind found under the root. All fields are final, so the
 * binding never changes after construction.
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
import com.aldano.library.widget.RoundView.CircleImageView;
import com.aldano.library.widget.RoundView.RoundTextView;

public final class LayoutIreadCommentContentReplyListBinding implements ViewBinding {
  /**
   * The root passed to bind, exposed through getRoot; bind casts it to ConstraintLayout, so a root
   * of another type cannot produce a binding.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ImageView ivVIP;

  @NonNull
  public final TextView tvCommentTime;

  @NonNull
  public final TextView tvLikeCount;

  @NonNull
  public final TextView tvMainCommentContent;

  @NonNull
  public final RoundTextView tvMe;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvReplyCommentContent;

  @NonNull
  public final TextView tvReplyCount;

  @NonNull
  public final View viewLine;

  /**
   * Only stores its arguments; bind has already checked every one of them against null before
   * calling here.
   */
  private LayoutIreadCommentContentReplyListBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView ivAvatar, @NonNull ImageView ivMore, @NonNull ImageView ivVIP,
      @NonNull TextView tvCommentTime, @NonNull TextView tvLikeCount,
      @NonNull TextView tvMainCommentContent, @NonNull RoundTextView tvMe,
      @NonNull TextView tvNickname, @NonNull TextView tvReplyCommentContent,
      @NonNull TextView tvReplyCount, @NonNull View viewLine) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivMore = ivMore;
    this.ivVIP = ivVIP;
    this.tvCommentTime = tvCommentTime;
    this.tvLikeCount = tvLikeCount;
    this.tvMainCommentContent = tvMainCommentContent;
    this.tvMe = tvMe;
    this.tvNickname = tvNickname;
    this.tvReplyCommentContent = tvReplyCommentContent;
    this.tvReplyCount = tvReplyCount;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes get no container to resolve against
   * and the root is not attached; the caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static LayoutIreadCommentContentReplyListBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutIreadCommentContentReplyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets a non-null parent still supply layout params, while
    // inflate returns the layout's own root rather than the parent, which is what bind needs;
    // attaching is left to the explicit addView below.
    View root = inflater.inflate(R.layout.layout_iread_comment_content_reply_list, parent, false);
    // A true attachToParent with a null parent fails on this addView call, so a parent is required
    // whenever attaching.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order and stop at the first miss, so if both ivMore and tvNickname are
   * absent only ivMore is reported.
   */
  @NonNull
  public static LayoutIreadCommentContentReplyListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.ivAvatar;
      CircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivMore;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.ivVIP;
      ImageView ivVIP = ViewBindings.findChildViewById(rootView, id);
      if (ivVIP == null) {
        break missingId;
      }

      id = R.id.tvCommentTime;
      TextView tvCommentTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentTime == null) {
        break missingId;
      }

      id = R.id.tvLikeCount;
      TextView tvLikeCount = ViewBindings.findChildViewById(rootView, id);
      if (tvLikeCount == null) {
        break missingId;
      }

      id = R.id.tvMainCommentContent;
      TextView tvMainCommentContent = ViewBindings.findChildViewById(rootView, id);
      if (tvMainCommentContent == null) {
        break missingId;
      }

      id = R.id.tvMe;
      RoundTextView tvMe = ViewBindings.findChildViewById(rootView, id);
      if (tvMe == null) {
        break missingId;
      }

      id = R.id.tvNickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tvReplyCommentContent;
      TextView tvReplyCommentContent = ViewBindings.findChildViewById(rootView, id);
      if (tvReplyCommentContent == null) {
        break missingId;
      }

      id = R.id.tvReplyCount;
      TextView tvReplyCount = ViewBindings.findChildViewById(rootView, id);
      if (tvReplyCount == null) {
        break missingId;
      }

      id = R.id.viewLine;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs only after all eleven lookups succeed; a root of another
      // type throws ClassCastException here instead of the missing-view error.
      return new LayoutIreadCommentContentReplyListBinding((ConstraintLayout) rootView, ivAvatar,
          ivMore, ivVIP, tvCommentTime, tvLikeCount, tvMainCommentContent, tvMe, tvNickname,
          tvReplyCommentContent, tvReplyCount, viewLine);
    }
    // id still holds the value assigned just before the break, so getResourceName turns it into a
    // name of the form package:id/ivVIP for the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
