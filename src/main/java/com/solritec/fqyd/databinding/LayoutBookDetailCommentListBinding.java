/*
 * Binds the twelve child views of the layout_book_detail_comment_list layout to final fields,
 * alongside its ConstraintLayout root. Both inflate overloads end in bind, which looks up each id
 * in turn and builds the binding only after all have been found. The first missing id ends the
 * search and is reported by name in a NullPointerException. The fields hold references into the
 * one inflated tree and nothing else.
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
import com.solritec.fqyd.read.view.CommentContentTextView;
import com.aldano.library.widget.CustomRatingBar;
import com.aldano.library.widget.RoundView.CircleImageView;
import com.aldano.library.widget.RoundView.RoundTextView;
import com.aldano.library.widget.SmartTextView;

public final class LayoutBookDetailCommentListBinding implements ViewBinding {
@NonNull
private final ConstraintLayout rootView;

@NonNull
public final CircleImageView ivHeaderImage;

@NonNull
public final ImageView ivMore;

@NonNull
public final ImageView ivVIP;

/**
 * A plain View looked up only by id, so its XML type is unconstrained.
 */
@NonNull
public final View line;

/**
 * Must be a CommentContentTextView in the XML; the generic lookup casts to the declared type and
 * throws a ClassCastException otherwise.
 */
@NonNull
public final CommentContentTextView mainCommentContent;

@NonNull
public final CustomRatingBar ratingBar;

@NonNull
public final TextView tvCommentTime;

@NonNull
public final TextView tvLike;

@NonNull
public final RoundTextView tvMe;

@NonNull
public final TextView tvName;

@NonNull
public final SmartTextView tvReadTime;

@NonNull
public final TextView tvReply;

/**
 * Private, so the only way to construct a binding is through bind after every view has been found.
 */
private LayoutBookDetailCommentListBinding(@NonNull ConstraintLayout rootView,
    @NonNull CircleImageView ivHeaderImage, @NonNull ImageView ivMore, @NonNull ImageView ivVIP,
    @NonNull View line, @NonNull CommentContentTextView mainCommentContent,
    @NonNull CustomRatingBar ratingBar, @NonNull TextView tvCommentTime, @NonNull TextView tvLike,
    @NonNull RoundTextView tvMe, @NonNull TextView tvName, @NonNull SmartTextView tvReadTime,
    @NonNull TextView tvReply) {
  this.rootView = rootView;
  this.ivHeaderImage = ivHeaderImage;
  this.ivMore = ivMore;
  this.ivVIP = ivVIP;
  this.line = line;
  this.mainCommentContent = mainCommentContent;
  this.ratingBar = ratingBar;
  this.tvCommentTime = tvCommentTime;
  this.tvLike = tvLike;
  this.tvMe = tvMe;
  this.tvName = tvName;
  this.tvReadTime = tvReadTime;
  this.tvReply = tvReply;
}

@Override
@NonNull
public ConstraintLayout getRoot() {
  return rootView;
}

@NonNull
public static LayoutBookDetailCommentListBinding inflate(@NonNull LayoutInflater inflater) {
  // Equivalent to inflate(inflater, null, false): the root is created detached and without layout
  // parameters taken from a parent.
  return inflate(inflater, null, false);
}

@NonNull
public static LayoutBookDetailCommentListBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  // attachToRoot is false, so the call returns the root itself; attaching, if requested, happens
  // next through addView, which requires a non-null parent.
  View root = inflater.inflate(R.layout.layout_book_detail_comment_list, parent, false);
  if (attachToParent) {
    parent.addView(root);
  }
  // bind runs after any addView, so a missing id raises while the root is already attached to
  // parent.
  return bind(root);
}

@NonNull
public static LayoutBookDetailCommentListBinding bind(@NonNull View rootView) {
  // Leaves the block with the id of the first missing view.
  int id;
  // For example, if tvName is absent, nine lookups succeed, id ends as R.id.tvName, and tvReadTime
  // and tvReply are never searched for.
  missingId: {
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

    id = R.id.line;
    View line = ViewBindings.findChildViewById(rootView, id);
    if (line == null) {
      break missingId;
    }

    id = R.id.mainCommentContent;
    CommentContentTextView mainCommentContent = ViewBindings.findChildViewById(rootView, id);
    if (mainCommentContent == null) {
      break missingId;
    }

    id = R.id.ratingBar;
    CustomRatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
    if (ratingBar == null) {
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

    id = R.id.tvReadTime;
    SmartTextView tvReadTime = ViewBindings.findChildViewById(rootView, id);
    if (tvReadTime == null) {
      break missingId;
    }

    id = R.id.tvReply;
    TextView tvReply = ViewBindings.findChildViewById(rootView, id);
    if (tvReply == null) {
      break missingId;
    }

    // Reached only once all twelve lookups succeed; the cast needs the root to be a
    // ConstraintLayout.
    return new LayoutBookDetailCommentListBinding((ConstraintLayout) rootView, ivHeaderImage, ivMore,
        ivVIP, line, mainCommentContent, ratingBar, tvCommentTime, tvLike, tvMe, tvName, tvReadTime,
        tvReply);
  }
  // Converts the failing numeric id into its resource name for the exception message.
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
