/*
 * Binds a text_view_comment_content tree whose ConstraintLayout root must contain views with ids
 * tvCustomContent and tvCustomMore, exposed as two TextView fields. inflate loads the layout and
 * delegates to bind. bind checks both ids in that order and either builds the instance or throws
 * naming the missing id.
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

public final class TextViewCommentContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvCustomContent;

  @NonNull
  public final TextView tvCustomMore;

  private TextViewCommentContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvCustomContent, @NonNull TextView tvCustomMore) {
    this.rootView = rootView;
    this.tvCustomContent = tvCustomContent;
    this.tvCustomMore = tvCustomMore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TextViewCommentContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TextViewCommentContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used here only to derive layout params. Adding the view to it happens below,
    // and only when attachToParent is true, in which case parent must not be null.
    View root = inflater.inflate(R.layout.text_view_comment_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextViewCommentContentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvCustomContent;
      TextView tvCustomContent = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomContent == null) {
        break missingId;
      }

      id = R.id.tvCustomMore;
      TextView tvCustomMore = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomMore == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after both lookups succeed, so a missing id is
      // reported before a wrong root type.
      return new TextViewCommentContentBinding((ConstraintLayout) rootView, tvCustomContent,
          tvCustomMore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
