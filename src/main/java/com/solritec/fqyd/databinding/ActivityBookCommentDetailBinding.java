/*
 * Turns the comment-detail screen layout into one object that holds a typed reference to each of
 * its 32 named child views plus the root ConstraintLayout. Callers either inflate the layout
 * through one of the two inflate methods, both of which end in bind, or pass an already inflated
 * root straight to bind. bind looks up every required id beneath the root, stops at the first one
 * it cannot find and throws with that id's resource name, and otherwise hands all references to
 * the private constructor. After that the fields never change, so callers read views from them
 * rather than searching the hierarchy again.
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
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solritec.fqyd.R;
import com.aldano.library.widget.CustomRatingBar;
import com.aldano.library.widget.RoundView.CircleImageView;
import com.aldano.library.widget.RoundView.RoundConstraintLayout;
import com.aldano.library.widget.RoundView.RoundTextView;
import com.aldano.library.widget.RoundView.RoundedImageView;
import com.aldano.library.widget.SmartTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Instances can only be made through bind, so any object a caller holds has every field filled
 * with a view found under the same root.
 */
public final class ActivityBookCommentDetailBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which satisfies the ViewBinding contract; this is
   * the view a caller passes to setContentView or attaches elsewhere.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group does not draw anything itself; changing its visibility applies that
   * visibility to every view it references, so the follow views can be shown or hidden together
   * through this one field.
   */
  @NonNull
  public final Group groupFollow;

  @NonNull
  public final RoundedImageView ivBookDetailCover;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final CircleImageView ivMainCommentAvatar;

  @NonNull
  public final ImageView ivVIP;

  @NonNull
  public final View lineCommentReply;

  @NonNull
  public final View lineFollow;

  @NonNull
  public final View lineTitle;

  @NonNull
  public final ConstraintLayout llReplyComment;

  @NonNull
  public final CustomRatingBar ratingBarFollow;

  @NonNull
  public final CustomRatingBar ratingBarMain;

  @NonNull
  public final RoundConstraintLayout rlCommentBookDetail;

  @NonNull
  public final RecyclerView rvCommentReply;

  /**
   * Typed as the SmartRefreshLayout class from the refresh library, so callers can set refresh and
   * load-more listeners on it directly without a cast.
   */
  @NonNull
  public final SmartRefreshLayout smartRefresh;

  @NonNull
  public final TextView tvBookDetailGoRead;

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
  public final TextView tvFollowCommentContent;

  @NonNull
  public final TextView tvFollowCommentTime;

  @NonNull
  public final SmartTextView tvFollowReadTime;

  @NonNull
  public final TextView tvFollowTitle;

  @NonNull
  public final TextView tvMainCommentContent;

  @NonNull
  public final TextView tvMainCommentName;

  @NonNull
  public final TextView tvMainCommentTime;

  @NonNull
  public final SmartTextView tvMainReadTime;

  @NonNull
  public final RoundTextView tvMe;

  @NonNull
  public final RoundTextView tvReplyCommentHint;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTopMainCommentLikeCount;

  /**
   * Only stores the references it is given and does no lookup or checking of its own; bind has
   * already proved each argument non-null before calling it.
   */
  private ActivityBookCommentDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group groupFollow, @NonNull RoundedImageView ivBookDetailCover,
      @NonNull ImageView ivClose, @NonNull CircleImageView ivMainCommentAvatar,
      @NonNull ImageView ivVIP, @NonNull View lineCommentReply, @NonNull View lineFollow,
      @NonNull View lineTitle, @NonNull ConstraintLayout llReplyComment,
      @NonNull CustomRatingBar ratingBarFollow, @NonNull CustomRatingBar ratingBarMain,
      @NonNull RoundConstraintLayout rlCommentBookDetail, @NonNull RecyclerView rvCommentReply,
      @NonNull SmartRefreshLayout smartRefresh, @NonNull TextView tvBookDetailGoRead,
      @NonNull TextView tvBookDetailName, @NonNull TextView tvBookDetailReadCount,
      @NonNull TextView tvBookDetailType, @NonNull TextView tvBottomMainCommentLikeCount,
      @NonNull TextView tvCommentReplyTitle, @NonNull TextView tvFollowCommentContent,
      @NonNull TextView tvFollowCommentTime, @NonNull SmartTextView tvFollowReadTime,
      @NonNull TextView tvFollowTitle, @NonNull TextView tvMainCommentContent,
      @NonNull TextView tvMainCommentName, @NonNull TextView tvMainCommentTime,
      @NonNull SmartTextView tvMainReadTime, @NonNull RoundTextView tvMe,
      @NonNull RoundTextView tvReplyCommentHint, @NonNull TextView tvTitle,
      @NonNull TextView tvTopMainCommentLikeCount) {
    this.rootView = rootView;
    this.groupFollow = groupFollow;
    this.ivBookDetailCover = ivBookDetailCover;
    this.ivClose = ivClose;
    this.ivMainCommentAvatar = ivMainCommentAvatar;
    this.ivVIP = ivVIP;
    this.lineCommentReply = lineCommentReply;
    this.lineFollow = lineFollow;
    this.lineTitle = lineTitle;
    this.llReplyComment = llReplyComment;
    this.ratingBarFollow = ratingBarFollow;
    this.ratingBarMain = ratingBarMain;
    this.rlCommentBookDetail = rlCommentBookDetail;
    this.rvCommentReply = rvCommentReply;
    this.smartRefresh = smartRefresh;
    this.tvBookDetailGoRead = tvBookDetailGoRead;
    this.tvBookDetailName = tvBookDetailName;
    this.tvBookDetailReadCount = tvBookDetailReadCount;
    this.tvBookDetailType = tvBookDetailType;
    this.tvBottomMainCommentLikeCount = tvBottomMainCommentLikeCount;
    this.tvCommentReplyTitle = tvCommentReplyTitle;
    this.tvFollowCommentContent = tvFollowCommentContent;
    this.tvFollowCommentTime = tvFollowCommentTime;
    this.tvFollowReadTime = tvFollowReadTime;
    this.tvFollowTitle = tvFollowTitle;
    this.tvMainCommentContent = tvMainCommentContent;
    this.tvMainCommentName = tvMainCommentName;
    this.tvMainCommentTime = tvMainCommentTime;
    this.tvMainReadTime = tvMainReadTime;
    this.tvMe = tvMe;
    this.tvReplyCommentHint = tvReplyCommentHint;
    this.tvTitle = tvTitle;
    this.tvTopMainCommentLikeCount = tvTopMainCommentLikeCount;
  }

  /**
   * Returns the same root that bind received, narrowed to ConstraintLayout, which the cast in bind
   * guarantees.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container; use the
   * three-argument form when the view will be placed inside a ViewGroup.
   */
  @NonNull
  public static ActivityBookCommentDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because parent.addView is called on it
   * directly; with a null parent and true, the call fails with a NullPointerException.
   */
  @NonNull
  public static ActivityBookCommentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching still lets LayoutInflater build layout params
    // from the parent's type, and always passing false here leaves attaching to the explicit
    // addView below.
    View root = inflater.inflate(R.layout.activity_book_comment_detail, parent, false);
    // Attaching separately means inflate always gets back the layout's own root view, not the
    // parent, so bind receives the ConstraintLayout it expects whichever way attachToParent is
    // set.
    if (attachToParent) {
      parent.addView(root);
    }
    // Every inflated root goes through the same lookups and checks as a view handed to bind by a
    // caller.
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first required id it cannot find, and
   * ClassCastException if a found view or the root is not of the declared type.
   */
  @NonNull
  public static ActivityBookCommentDetailBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, set just before each lookup, so when a break leaves the block
    // it still names the view that was missing.
    int id;
    // Every lookup sits in this labeled block; a missing view breaks out to the error code below
    // it, and only a run in which every lookup succeeds reaches the return at the end of the
    // block.
    missingId: {
      id = R.id.groupFollow;
      // findChildViewById searches the views beneath rootView, and the generic return is cast to
      // the local variable's type, so a view that has this id but is of a different class fails
      // here with ClassCastException, not with the missing-view error.
      Group groupFollow = ViewBindings.findChildViewById(rootView, id);
      if (groupFollow == null) {
        // The checks run in declaration order and stop at the first failure, so when both
        // groupFollow and ivClose are absent, only groupFollow is reported.
        break missingId;
      }

      id = R.id.ivBookDetailCover;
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

      id = R.id.lineFollow;
      View lineFollow = ViewBindings.findChildViewById(rootView, id);
      if (lineFollow == null) {
        break missingId;
      }

      id = R.id.lineTitle;
      View lineTitle = ViewBindings.findChildViewById(rootView, id);
      if (lineTitle == null) {
        break missingId;
      }

      // Despite its prefix this is declared as a ConstraintLayout, so the layout must use that
      // class for this id for the cast to succeed.
      id = R.id.llReplyComment;
      ConstraintLayout llReplyComment = ViewBindings.findChildViewById(rootView, id);
      if (llReplyComment == null) {
        break missingId;
      }

      id = R.id.ratingBarFollow;
      CustomRatingBar ratingBarFollow = ViewBindings.findChildViewById(rootView, id);
      if (ratingBarFollow == null) {
        break missingId;
      }

      id = R.id.ratingBarMain;
      CustomRatingBar ratingBarMain = ViewBindings.findChildViewById(rootView, id);
      if (ratingBarMain == null) {
        break missingId;
      }

      id = R.id.rlCommentBookDetail;
      RoundConstraintLayout rlCommentBookDetail = ViewBindings.findChildViewById(rootView, id);
      if (rlCommentBookDetail == null) {
        break missingId;
      }

      // Only the reference is stored; attaching an adapter and layout manager to the list is up to
      // the caller.
      id = R.id.rvCommentReply;
      RecyclerView rvCommentReply = ViewBindings.findChildViewById(rootView, id);
      if (rvCommentReply == null) {
        break missingId;
      }

      id = R.id.smartRefresh;
      SmartRefreshLayout smartRefresh = ViewBindings.findChildViewById(rootView, id);
      if (smartRefresh == null) {
        break missingId;
      }

      id = R.id.tvBookDetailGoRead;
      TextView tvBookDetailGoRead = ViewBindings.findChildViewById(rootView, id);
      if (tvBookDetailGoRead == null) {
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

      id = R.id.tvFollowCommentContent;
      TextView tvFollowCommentContent = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowCommentContent == null) {
        break missingId;
      }

      id = R.id.tvFollowCommentTime;
      TextView tvFollowCommentTime = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowCommentTime == null) {
        break missingId;
      }

      id = R.id.tvFollowReadTime;
      SmartTextView tvFollowReadTime = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowReadTime == null) {
        break missingId;
      }

      id = R.id.tvFollowTitle;
      TextView tvFollowTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowTitle == null) {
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

      id = R.id.tvMainReadTime;
      SmartTextView tvMainReadTime = ViewBindings.findChildViewById(rootView, id);
      if (tvMainReadTime == null) {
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

      // Last of the 32 lookups; there are separate top and bottom like-count views, and each is
      // required.
      id = R.id.tvTopMainCommentLikeCount;
      TextView tvTopMainCommentLikeCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTopMainCommentLikeCount == null) {
        break missingId;
      }

      // The root is cast only after all children are found, so a root that is not a
      // ConstraintLayout fails here with ClassCastException even when every id is present.
      return new ActivityBookCommentDetailBinding((ConstraintLayout) rootView, groupFollow,
          ivBookDetailCover, ivClose, ivMainCommentAvatar, ivVIP, lineCommentReply, lineFollow,
          lineTitle, llReplyComment, ratingBarFollow, ratingBarMain, rlCommentBookDetail,
          rvCommentReply, smartRefresh, tvBookDetailGoRead, tvBookDetailName, tvBookDetailReadCount,
          tvBookDetailType, tvBottomMainCommentLikeCount, tvCommentReplyTitle,
          tvFollowCommentContent, tvFollowCommentTime, tvFollowReadTime, tvFollowTitle,
          tvMainCommentContent, tvMainCommentName, tvMainCommentTime, tvMainReadTime, tvMe,
          tvReplyCommentHint, tvTitle, tvTopMainCommentLikeCount);
    }
    // Reached only through a break; getResourceName returns the package:type/entry form, so a
    // missing ivClose gives a message of the form "Missing required view with ID:
    // <package>:id/ivClose".
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, not a checked exception, so callers of bind and inflate are
    // not forced to handle it; it points to a layout that differs from what this binding expects.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
