/*
 * Gives typed access to the two text views of the layout_book_comment_list_reply_list layout,
 * whose root is a LinearLayout. The inflate overloads build the tree and defer to bind, which
 * finds tvCommentReplyContent and then tvName, and builds the binding only if both exist.
 */
package com.solritec.fqyd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solritec.fqyd.R;

public final class LayoutBookCommentListReplyListBinding implements ViewBinding {
@NonNull
private final LinearLayout rootView;

@NonNull
public final TextView tvCommentReplyContent;

@NonNull
public final TextView tvName;

private LayoutBookCommentListReplyListBinding(@NonNull LinearLayout rootView,
    @NonNull TextView tvCommentReplyContent, @NonNull TextView tvName) {
  this.rootView = rootView;
  this.tvCommentReplyContent = tvCommentReplyContent;
  this.tvName = tvName;
}

@Override
@NonNull
public LinearLayout getRoot() {
  return rootView;
}

@NonNull
public static LayoutBookCommentListReplyListBinding inflate(@NonNull LayoutInflater inflater) {
  return inflate(inflater, null, false);
}

@NonNull
public static LayoutBookCommentListReplyListBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  // Inflates without attaching, so the result is the layout's own root; parent only shapes the
  // layout parameters, and it must be non-null whenever attachToParent is true.
  View root = inflater.inflate(R.layout.layout_book_comment_list_reply_list, parent, false);
  if (attachToParent) {
    parent.addView(root);
  }
  return bind(root);
}

@NonNull
public static LayoutBookCommentListReplyListBinding bind(@NonNull View rootView) {
  // Leaves the block with the id of the first missing view.
  int id;
  // Lookup order decides which id is reported: if both views are missing, the message names
  // tvCommentReplyContent.
  missingId: {
    id = R.id.tvCommentReplyContent;
    TextView tvCommentReplyContent = ViewBindings.findChildViewById(rootView, id);
    if (tvCommentReplyContent == null) {
      break missingId;
    }

    id = R.id.tvName;
    TextView tvName = ViewBindings.findChildViewById(rootView, id);
    if (tvName == null) {
      break missingId;
    }

    // The cast requires the root to be a LinearLayout.
    return new LayoutBookCommentListReplyListBinding((LinearLayout) rootView, tvCommentReplyContent,
        tvName);
  }
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
