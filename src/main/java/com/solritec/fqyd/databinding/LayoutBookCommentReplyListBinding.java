/*
 * Holds typed references to the eleven child views of the layout_book_comment_reply_list layout
 * under its ConstraintLayout root. Callers get an instance from an inflate overload, which builds
 * the tree and calls bind, or from bind directly on a tree they already have. bind searches for
 * each id in declaration order, stops at the first one it cannot find and throws a
 * NullPointerException naming it. Every public field of a returned binding is therefore non-null.
 * No state exists beyond the stored references.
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

public final class LayoutBookCommentReplyListBinding implements ViewBinding {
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

/**
 * Typed as RoundTextView, so the view under this id in the XML must be that class or a subclass;
 * the lookup's cast to the declared type fails otherwise.
 */
@NonNull
public final RoundTextView tvMe;

@NonNull
public final TextView tvNickname;

@NonNull
public final TextView tvReplyCommentContent;

@NonNull
public final TextView tvReplyCount;

/**
 * Declared as a plain View and found only by id, so any view type in the XML satisfies it.
 */
@NonNull
public final View viewLine;

private LayoutBookCommentReplyListBinding(@NonNull ConstraintLayout rootView,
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

@NonNull
public static LayoutBookCommentReplyListBinding inflate(@NonNull LayoutInflater inflater) {
  // Shortcut for inflating with no parent and no attaching.
  return inflate(inflater, null, false);
}

@NonNull
public static LayoutBookCommentReplyListBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  // attachToRoot is false, so the returned view is the layout's root; attaching is done next with
  // addView, which needs a non-null parent when attachToParent is true.
  View root = inflater.inflate(R.layout.layout_book_comment_reply_list, parent, false);
  if (attachToParent) {
    parent.addView(root);
  }
  return bind(root);
}

/**
 * Can also wrap a tree inflated elsewhere, as long as all eleven ids exist below its root.
 */
@NonNull
public static LayoutBookCommentReplyListBinding bind(@NonNull View rootView) {
  // Leaves the block with the id of the first missing view.
  int id;
  // With all views present the block ends in the return, and break is taken only on a null lookup,
  // so the code after the block runs only on failure. For instance, a layout without tvReplyCount
  // passes nine lookups, leaves id at R.id.tvReplyCount and never searches for viewLine.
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

    return new LayoutBookCommentReplyListBinding((ConstraintLayout) rootView, ivAvatar, ivMore,
        ivVIP, tvCommentTime, tvLikeCount, tvMainCommentContent, tvMe, tvNickname,
        tvReplyCommentContent, tvReplyCount, viewLine);
  }
  // Resolves the failing id to its resource name so the exception message is readable.
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
