/*
 * Binds the two text views of the layout_iread_comment_list_reply_list layout, whose root is a
 * LinearLayout. The inflate overloads inflate the layout and pass its root to bind. bind finds
 * tvCommentReplyContent and then tvName, throwing with the first missing id, and only then builds
 * the binding.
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

public final class LayoutIreadCommentListReplyListBinding implements ViewBinding {
  /**
   * The root given to bind, returned by getRoot; the cast in bind requires it to be a
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCommentReplyContent;

  @NonNull
  public final TextView tvName;

  private LayoutIreadCommentListReplyListBinding(@NonNull LinearLayout rootView,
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
  public static LayoutIreadCommentListReplyListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutIreadCommentListReplyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout's own root for bind; a non-null
    // parent still supplies layout params.
    View root = inflater.inflate(R.layout.layout_iread_comment_list_reply_list, parent, false);
    // A null parent with attachToParent true fails here, because addView is called on the parent
    // unconditionally.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutIreadCommentListReplyListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // If tvCommentReplyContent is missing, tvName is never looked up, so the error names only the
    // first absent id.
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

      // The LinearLayout cast is reached only after both lookups succeed; a root of another type
      // throws ClassCastException instead.
      return new LayoutIreadCommentListReplyListBinding((LinearLayout) rootView,
          tvCommentReplyContent, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
