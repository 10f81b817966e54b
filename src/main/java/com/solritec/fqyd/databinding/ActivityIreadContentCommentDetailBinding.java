/*
 * Wraps the activity_iread_content_comment_detail layout, rooted in a ConstraintLayout, in an
 * object with final typed references to twenty-two required child views. Several of these are
 * rounded-view, RecyclerView and SmartRefreshLayout widgets from libraries. inflate creates the
 * view tree detached, optionally appends it to a parent and delegates to bind. bind makes one
 * lookup per field in a fixed order and calls the private constructor only when all have
 * succeeded. The first lookup that returns null stops the rest and becomes a NullPointerException
 * carrying that id's resource name, so callers get either a complete binding or an exception.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solritec.fqyd.R;
import com.aldano.library.widget.RoundView.CircleImageView;
import com.aldano.library.widget.RoundView.RoundConstraintLayout;
import com.aldano.library.widget.RoundView.RoundTextView;
import com.aldano.library.widget.RoundView.RoundedImageView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityIreadContentCommentDetailBinding implements ViewBinding {
  /**
   * Returned by getRoot with its concrete type, so callers need no cast to use it as a
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView ivBookDetailCover;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final CircleImageView ivMainCommentAvatar;

  @NonNull
  public final ImageView ivVIP;

  /**
   * lineCommentReply and lineTitle are typed as plain View, so their lookups succeed for whatever
   * view class the layout uses under these ids.
   */
  @NonNull
  public final View lineCommentReply;

  @NonNull
  public final View lineTitle;

  /**
   * The view under this id must be a ConstraintLayout or a subclass, or the assignment in bind
   * throws ClassCastException.
   */
  @NonNull
  public final ConstraintLayout llReplyComment;

  @NonNull
  public final RoundConstraintLayout rlCommentBookDetail;

  @NonNull
  public final RecyclerView rvCommentReply;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  @NonNull
  public final TextView tvBookDetailName;

  @NonNull
  public final TextView tvBookDetailReadCount;

  @NonNull
  public final TextView tvBookDetailType;

  @NonNull
  public final TextView tvBottomMainCommentLikeCount;

  @NonNull
  public final TextView tvCommentReplyTitle;

  @NonNull
  public final TextView tvMainCommentContent;

  @NonNull
  public final TextView tvMainCommentName;

  @NonNull
  public final TextView tvMainCommentTime;

  /**
   * tvMe and tvReplyCommentHint use RoundTextView, so the layout must declare that class or a
   * subclass for these ids.
   */
  @NonNull
  public final RoundTextView tvMe;

  @NonNull
  public final RoundTextView tvReplyCommentHint;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTopMainCommentLikeCount;

  /**
   * Called only from bind, with every view already checked for null. The argument order must match
   * the field list, since many parameters share the TextView type and a swap would still compile.
   */
  private ActivityIreadContentCommentDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView ivBookDetailCover, @NonNull ImageView ivClose,
      @NonNull CircleImageView ivMainCommentAvatar, @NonNull ImageView ivVIP,
      @NonNull View lineCommentReply, @NonNull View lineTitle,
      @NonNull ConstraintLayout llReplyComment, @NonNull RoundConstraintLayout rlCommentBookDetail,
      @NonNull RecyclerView rvCommentReply, @NonNull SmartRefreshLayout smartRefresh,
      @NonNull TextView tvBookDetailName, @NonNull TextView tvBookDetailReadCount,
      @NonNull TextView tvBookDetailType, @NonNull TextView tvBottomMainCommentLikeCount,
      @NonNull TextView tvCommentReplyTitle, @NonNull TextView tvMainCommentContent,
      @NonNull TextView tvMainCommentName, @NonNull TextView tvMainCommentTime,
      @NonNull RoundTextView tvMe, @NonNull RoundTextView tvReplyCommentHint,
      @NonNull TextView tvTitle, @NonNull TextView tvTopMainCommentLikeCount) {
    this.rootView = rootView;
    this.ivBookDetailCover = ivBookDetailCover;
    this.ivClose = ivClose;
    this.ivMainCommentAvatar = ivMainCommentAvatar;
    this.ivVIP = ivVIP;
    this.lineCommentReply = lineCommentReply;
    this.lineTitle = lineTitle;
    this.llReplyComment = llReplyComment;
    this.rlCommentBookDetail = rlCommentBookDetail;
    this.rvCommentReply = rvCommentReply;
    this.smartRefresh = smartRefresh;
    this.tvBookDetailName = tvBookDetailName;
    this.tvBookDetailReadCount = tvBookDetailReadCount;
    this.tvBookDetailType = tvBookDetailType;
    this.tvBottomMainCommentLikeCount = tvBottomMainCommentLikeCount;
    this.tvCommentReplyTitle = tvCommentReplyTitle;
    this.tvMainCommentContent = tvMainCommentContent;
    this.tvMainCommentName = tvMainCommentName;
    this.tvMainCommentTime = tvMainCommentTime;
    this.tvMe = tvMe;
    this.tvReplyCommentHint = tvReplyCommentHint;
    this.tvTitle = tvTitle;
    this.tvTopMainCommentLikeCount = tvTopMainCommentLikeCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIreadContentCommentDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the root is detached and gets no
    // parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIreadContentCommentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout's own root rather than parent; parent,
    // when given, only supplies layout params at this step.
    View root = inflater.inflate(R.layout.activity_iread_content_comment_detail, parent, false);
    // addView is called directly on parent, so parent must be non-null whenever attachToParent is
    // true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIreadContentCommentDetailBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Each break leaves the block with id set to the lookup that failed and skips the return
    // below, so lookups after the failing one are never made. Example: with ivClose missing, only
    // ivBookDetailCover has matched, id equals R.id.ivClose, and the exception names it.
    missingId: {
      id = R.id.ivBookDetailCover;
      // Assigning the generic result to RoundedImageView inserts a cast, so a view of another
      // class under this id throws ClassCastException instead of reaching the null check.
      RoundedImageView ivBookDetailCover = ViewBindings.findChildViewById(rootView, id);
      if (ivBookDetailCover == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivMainCommentAvatar;
      CircleImageView ivMainCommentAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivMainCommentAvatar == null) {
        break missingId;
      }

      id = R.id.ivVIP;
      ImageView ivVIP = ViewBindings.findChildViewById(rootView, id);
      if (ivVIP == null) {
        break missingId;
      }

      id = R.id.lineCommentReply;
      View lineCommentReply = ViewBindings.findChildViewById(rootView, id);
      if (lineCommentReply == null) {
        break missingId;
      }

      id = R.id.lineTitle;
      View lineTitle = ViewBindings.findChildViewById(rootView, id);
      if (lineTitle == null) {
        break missingId;
      }

      id = R.id.llReplyComment;
      ConstraintLayout llReplyComment = ViewBindings.findChildViewById(rootView, id);
      if (llReplyComment == null) {
        break missingId;
      }

      id = R.id.rlCommentBookDetail;
      RoundConstraintLayout rlCommentBookDetail = ViewBindings.findChildViewById(rootView, id);
      if (rlCommentBookDetail == null) {
        break missingId;
      }

      id = R.id.rvCommentReply;
      RecyclerView rvCommentReply = ViewBindings.findChildViewById(rootView, id);
      if (rvCommentReply == null) {
        break missingId;
      }

      // findChildViewById searches below the children of rootView at any depth, so a view found
      // here need not be a direct child.
      id = R.id.smartRefresh;
      SmartRefreshLayout smartRefresh = ViewBindings.findChildViewById(rootView, id);
      if (smartRefresh == null) {
        break missingId;
      }

      id = R.id.tvBookDetailName;
      TextView tvBookDetailName = ViewBindings.findChildViewById(rootView, id);
      if (tvBookDetailName == null) {
        break missingId;
      }

      id = R.id.tvBookDetailReadCount;
      TextView tvBookDetailReadCount = ViewBindings.findChildViewById(rootView, id);
      if (tvBookDetailReadCount == null) {
        break missingId;
      }

      id = R.id.tvBookDetailType;
      TextView tvBookDetailType = ViewBindings.findChildViewById(rootView, id);
      if (tvBookDetailType == null) {
        break missingId;
      }

      id = R.id.tvBottomMainCommentLikeCount;
      TextView tvBottomMainCommentLikeCount = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomMainCommentLikeCount == null) {
        break missingId;
      }

      id = R.id.tvCommentReplyTitle;
      TextView tvCommentReplyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentReplyTitle == null) {
        break missingId;
      }

      id = R.id.tvMainCommentContent;
      TextView tvMainCommentContent = ViewBindings.findChildViewById(rootView, id);
      if (tvMainCommentContent == null) {
        break missingId;
      }

      id = R.id.tvMainCommentName;
      TextView tvMainCommentName = ViewBindings.findChildViewById(rootView, id);
      if (tvMainCommentName == null) {
        break missingId;
      }

      id = R.id.tvMainCommentTime;
      TextView tvMainCommentTime = ViewBindings.findChildViewById(rootView, id);
      if (tvMainCommentTime == null) {
        break missingId;
      }

      id = R.id.tvMe;
      RoundTextView tvMe = ViewBindings.findChildViewById(rootView, id);
      if (tvMe == null) {
        break missingId;
      }

      id = R.id.tvReplyCommentHint;
      RoundTextView tvReplyCommentHint = ViewBindings.findChildViewById(rootView, id);
      if (tvReplyCommentHint == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTopMainCommentLikeCount;
      TextView tvTopMainCommentLikeCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTopMainCommentLikeCount == null) {
        break missingId;
      }

      // Throws ClassCastException if the bound root is not a ConstraintLayout, even though all
      // twenty-two children were found.
      return new ActivityIreadContentCommentDetailBinding((ConstraintLayout) rootView,
          ivBookDetailCover, ivClose, ivMainCommentAvatar, ivVIP, lineCommentReply, lineTitle,
          llReplyComment, rlCommentBookDetail, rvCommentReply, smartRefresh, tvBookDetailName,
          tvBookDetailReadCount, tvBookDetailType, tvBottomMainCommentLikeCount,
          tvCommentReplyTitle, tvMainCommentContent, tvMainCommentName, tvMainCommentTime, tvMe,
          tvReplyCommentHint, tvTitle, tvTopMainCommentLikeCount);
    }
    // getResourceName returns the package:type/entry form, so the message ends like
    // "com.solritec.fqyd:id/tvMe".
    String missingId = rootView.getResources().getResourceName(id);
    // Reaching here means some lookup above broke out; a successful bind always returns from
    // inside the block.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
