/*
 * Wraps the views of the layout_book_all_comment_list layout in final fields, so callers get typed
 * references without repeated lookups. Either inflate overload builds the view tree and passes it
 * to bind. bind looks up all twenty-two child views by id in a fixed order and hands them, with
 * the root, to the private constructor. bind fails fast: the first id with no matching view stops
 * the lookups and raises a NullPointerException naming that id, so a binding instance exists only
 * when every field is filled. The object keeps no state beyond these references, which stay tied
 * to the one inflated tree.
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
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solritec.fqyd.R;
import com.solritec.fqyd.read.view.CommentContentTextView;
import com.aldano.library.widget.CustomRatingBar;
import com.aldano.library.widget.RoundView.CircleImageView;
import com.aldano.library.widget.RoundView.RoundTextView;
import com.aldano.library.widget.SmartTextView;

public final class LayoutBookAllCommentListBinding implements ViewBinding {
/**
 * Top view of the inflated layout, kept private and exposed only through getRoot. bind casts the
 * view it receives to ConstraintLayout, so a root of any other type fails with a
 * ClassCastException, and only after all lookups have succeeded.
 */
@NonNull
private final ConstraintLayout rootView;

@NonNull
public final LinearLayout clCommentReply;

/**
 * A ConstraintLayout Group: changing its visibility applies to every view it references in the
 * layout, so callers can show or hide those views as one.
 */
@NonNull
public final Group followGroup;

@NonNull
public final CircleImageView ivHeaderImage;

@NonNull
public final ImageView ivMore;

@NonNull
public final ImageView ivVIP;

@NonNull
public final View lineFollow;

@NonNull
public final View lineMain;

@NonNull
public final CustomRatingBar ratingBarFollow;

@NonNull
public final CustomRatingBar ratingBarMain;

/**
 * This binding only holds the reference and sets neither an adapter nor a layout manager, so the
 * caller must supply both before any rows appear.
 */
@NonNull
public final RecyclerView rvCommentReply;

@NonNull
public final TextView tvCommentReplyLookAll;

@NonNull
public final TextView tvFollowCommentContent;

@NonNull
public final TextView tvFollowCommentTime;

@NonNull
public final SmartTextView tvFollowReadTime;

@NonNull
public final TextView tvFollowTitle;

@NonNull
public final TextView tvLike;

@NonNull
public final CommentContentTextView tvMainCommentContent;

@NonNull
public final TextView tvMainCommentTime;

@NonNull
public final SmartTextView tvMainReadTime;

@NonNull
public final RoundTextView tvMe;

@NonNull
public final TextView tvName;

@NonNull
public final TextView tvReply;

/**
 * Private, so instances come only from bind, which has already checked that each argument was
 * found; the constructor just stores them.
 */
private LayoutBookAllCommentListBinding(@NonNull ConstraintLayout rootView,
    @NonNull LinearLayout clCommentReply, @NonNull Group followGroup,
    @NonNull CircleImageView ivHeaderImage, @NonNull ImageView ivMore, @NonNull ImageView ivVIP,
    @NonNull View lineFollow, @NonNull View lineMain, @NonNull CustomRatingBar ratingBarFollow,
    @NonNull CustomRatingBar ratingBarMain, @NonNull RecyclerView rvCommentReply,
    @NonNull TextView tvCommentReplyLookAll, @NonNull TextView tvFollowCommentContent,
    @NonNull TextView tvFollowCommentTime, @NonNull SmartTextView tvFollowReadTime,
    @NonNull TextView tvFollowTitle, @NonNull TextView tvLike,
    @NonNull CommentContentTextView tvMainCommentContent, @NonNull TextView tvMainCommentTime,
    @NonNull SmartTextView tvMainReadTime, @NonNull RoundTextView tvMe, @NonNull TextView tvName,
    @NonNull TextView tvReply) {
  this.rootView = rootView;
  this.clCommentReply = clCommentReply;
  this.followGroup = followGroup;
  this.ivHeaderImage = ivHeaderImage;
  this.ivMore = ivMore;
  this.ivVIP = ivVIP;
  this.lineFollow = lineFollow;
  this.lineMain = lineMain;
  this.ratingBarFollow = ratingBarFollow;
  this.ratingBarMain = ratingBarMain;
  this.rvCommentReply = rvCommentReply;
  this.tvCommentReplyLookAll = tvCommentReplyLookAll;
  this.tvFollowCommentContent = tvFollowCommentContent;
  this.tvFollowCommentTime = tvFollowCommentTime;
  this.tvFollowReadTime = tvFollowReadTime;
  this.tvFollowTitle = tvFollowTitle;
  this.tvLike = tvLike;
  this.tvMainCommentContent = tvMainCommentContent;
  this.tvMainCommentTime = tvMainCommentTime;
  this.tvMainReadTime = tvMainReadTime;
  this.tvMe = tvMe;
  this.tvName = tvName;
  this.tvReply = tvReply;
}

/**
 * Returns the same root that bind received, typed as ConstraintLayout, on every call.
 */
@Override
@NonNull
public ConstraintLayout getRoot() {
  return rootView;
}

/**
 * Inflates with no parent, so the root's layout parameters from the XML are not resolved against
 * any container and the view is left detached.
 */
@NonNull
public static LayoutBookAllCommentListBinding inflate(@NonNull LayoutInflater inflater) {
  return inflate(inflater, null, false);
}

@NonNull
public static LayoutBookAllCommentListBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  // Always inflates with attachToRoot false, so the call returns the layout's own root rather than
  // the parent; the parent still supplies layout parameters. Attaching is done by hand below.
  View root = inflater.inflate(R.layout.layout_book_all_comment_list, parent, false);
  // When attachToParent is true, parent must be non-null, since addView is called on it directly.
  if (attachToParent) {
    parent.addView(root);
  }
  // Binding runs after any attach, so a missing id throws while the root is already added to
  // parent.
  return bind(root);
}

@NonNull
public static LayoutBookAllCommentListBinding bind(@NonNull View rootView) {
  // Leaves the block with the id of the first missing view.
  int id;
  // Each lookup sets id before searching, so on a break id holds exactly the view that failed. For
  // example, if ivMore is absent, the three earlier views are found, id is left at R.id.ivMore,
  // and nothing after it is looked up.
  missingId: {
    id = R.id.clCommentReply;
    LinearLayout clCommentReply = ViewBindings.findChildViewById(rootView, id);
    if (clCommentReply == null) {
      break missingId;
    }

    id = R.id.followGroup;
    Group followGroup = ViewBindings.findChildViewById(rootView, id);
    if (followGroup == null) {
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

    id = R.id.lineFollow;
    View lineFollow = ViewBindings.findChildViewById(rootView, id);
    if (lineFollow == null) {
      break missingId;
    }

    id = R.id.lineMain;
    View lineMain = ViewBindings.findChildViewById(rootView, id);
    if (lineMain == null) {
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

    // Reached only when all twenty-two lookups returned non-null views.
    return new LayoutBookAllCommentListBinding((ConstraintLayout) rootView, clCommentReply,
        followGroup, ivHeaderImage, ivMore, ivVIP, lineFollow, lineMain, ratingBarFollow,
        ratingBarMain, rvCommentReply, tvCommentReplyLookAll, tvFollowCommentContent,
        tvFollowCommentTime, tvFollowReadTime, tvFollowTitle, tvLike, tvMainCommentContent,
        tvMainCommentTime, tvMainReadTime, tvMe, tvName, tvReply);
  }
  // getResourceName turns the numeric id into its package:type/entry name, which goes into the
  // message.
  String missingId = rootView.getResources().getResourceName(id);
  // A layout that no longer matches this class therefore fails at bind time, before any field
  // could be read as null.
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
