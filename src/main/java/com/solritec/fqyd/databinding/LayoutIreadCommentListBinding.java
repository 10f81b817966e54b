/*
 * Binds the views of the layout_iread_comment_list layout, whose root is a ConstraintLayout
 * holding thirteen looked-up views, including a RecyclerView and a CommentContentTextView. The two
 * inflate overloads inflate the layout and delegate to bind. bind finds each view by id in a fixed
 * order, and the first absent id aborts it with an exception naming that id. Only when all are
 * found does the private constructor store them in final public fields, which callers then read
 * directly. The binding sets no adapter, listener or text on any view; that is left to whoever
 * holds it.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solritec.fqyd.R;
import com.solritec.fqyd.read.view.CommentContentTextView;
import com.aldano.library.widget.RoundView.CircleImageView;
import com.aldano.library.widget.RoundView.RoundTextView;

public final class LayoutIreadCommentListBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot; it is the same view bind received, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as a LinearLayout; if the layout puts a different view class under this id, the typed
   * assignment in bind throws ClassCastException rather than reporting a missing view.
   */
  @NonNull
  public final LinearLayout clCommentReply;

  @NonNull
  public final CircleImageView ivHeaderImage;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ImageView ivVIP;

  @NonNull
  public final View lineMain;

  /**
   * Only looked up here; any adapter or layout manager must be set by the caller through this
   * field.
   */
  @NonNull
  public final RecyclerView rvCommentReply;

  @NonNull
  public final TextView tvCommentReplyLookAll;

  @NonNull
  public final TextView tvCommentTime;

  @NonNull
  public final TextView tvLike;

  /**
   * Typed as the app's CommentContentTextView, so the layout must declare that exact class (or a
   * subclass) under tvMainCommentContent for the assignment in bind to succeed.
   */
  @NonNull
  public final CommentContentTextView tvMainCommentContent;

  @NonNull
  public final RoundTextView tvMe;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvReply;

  /**
   * Stores the views without further checks; its only caller is bind, after every lookup has
   * returned non-null.
   */
  private LayoutIreadCommentListBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout clCommentReply, @NonNull CircleImageView ivHeaderImage,
      @NonNull ImageView ivMore, @NonNull ImageView ivVIP, @NonNull View lineMain,
      @NonNull RecyclerView rvCommentReply, @NonNull TextView tvCommentReplyLookAll,
      @NonNull TextView tvCommentTime, @NonNull TextView tvLike,
      @NonNull CommentContentTextView tvMainCommentContent, @NonNull RoundTextView tvMe,
      @NonNull TextView tvName, @NonNull TextView tvReply) {
    this.rootView = rootView;
    this.clCommentReply = clCommentReply;
    this.ivHeaderImage = ivHeaderImage;
    this.ivMore = ivMore;
    this.ivVIP = ivVIP;
    this.lineMain = lineMain;
    this.rvCommentReply = rvCommentReply;
    this.tvCommentReplyLookAll = tvCommentReplyLookAll;
    this.tvCommentTime = tvCommentTime;
    this.tvLike = tvLike;
    this.tvMainCommentContent = tvMainCommentContent;
    this.tvMe = tvMe;
    this.tvName = tvName;
    this.tvReply = tvReply;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutIreadCommentListBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching, so the returned root is
    // detached and its layout_ attributes are not resolved against any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutIreadCommentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so the inflater returns the layout's root, not the parent;
    // attaching, when requested, happens through the addView below.
    View root = inflater.inflate(R.layout.layout_iread_comment_list, parent, false);
    // Requires a non-null parent when attachToParent is true, since parent.addView is called
    // without a null check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutIreadCommentListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Leaving this labeled block by break skips the return and falls through to the error path
    // with id set to the view that was not found.
    missingId: {
      id = R.id.clCommentReply;
      LinearLayout clCommentReply = ViewBindings.findChildViewById(rootView, id);
      if (clCommentReply == null) {
        break missingId;
      }

      id = R.id.ivHeaderImage;
      CircleImageView ivHeaderImage = ViewBindings.findChildViewById(rootView, id);
      if (ivHeaderImage == null) {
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

      id = R.id.lineMain;
      View lineMain = ViewBindings.findChildViewById(rootView, id);
      if (lineMain == null) {
        break missingId;
      }

      id = R.id.rvCommentReply;
      RecyclerView rvCommentReply = ViewBindings.findChildViewById(rootView, id);
      if (rvCommentReply == null) {
        break missingId;
      }

      id = R.id.tvCommentReplyLookAll;
      TextView tvCommentReplyLookAll = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentReplyLookAll == null) {
        break missingId;
      }

      id = R.id.tvCommentTime;
      TextView tvCommentTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentTime == null) {
        break missingId;
      }

      id = R.id.tvLike;
      TextView tvLike = ViewBindings.findChildViewById(rootView, id);
      if (tvLike == null) {
        break missingId;
      }

      id = R.id.tvMainCommentContent;
      CommentContentTextView tvMainCommentContent = ViewBindings.findChildViewById(rootView, id);
      if (tvMainCommentContent == null) {
        break missingId;
      }

      id = R.id.tvMe;
      RoundTextView tvMe = ViewBindings.findChildViewById(rootView, id);
      if (tvMe == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvReply;
      TextView tvReply = ViewBindings.findChildViewById(rootView, id);
      if (tvReply == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded; the cast to ConstraintLayout throws
      // ClassCastException if the root is some other type.
      return new LayoutIreadCommentListBinding((ConstraintLayout) rootView, clCommentReply,
          ivHeaderImage, ivMore, ivVIP, lineMain, rvCommentReply, tvCommentReplyLookAll,
          tvCommentTime, tvLike, tvMainCommentContent, tvMe, tvName, tvReply);
    }
    // Turns the numeric id into its full resource name, for example package:id/rvCommentReply, so
    // the thrown message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
