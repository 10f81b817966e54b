/*
 * Binds a paragraph_comment_layout tree whose FrameLayout root holds one required TextView,
 * tvParagraphCommentNum. The inflate methods create the view tree and pass it to bind. bind finds
 * that single child and wraps it with the root, or throws when the child is absent.
 */
package com.solritec.fqyd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solritec.fqyd.R;

public final class ParagraphCommentLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvParagraphCommentNum;

  private ParagraphCommentLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull TextView tvParagraphCommentNum) {
    this.rootView = rootView;
    this.tvParagraphCommentNum = tvParagraphCommentNum;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ParagraphCommentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is used for layout params only; the view is added to it afterwards when
   * attachToParent is true, which then needs a non-null parent.
   */
  @NonNull
  public static ParagraphCommentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.paragraph_comment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ParagraphCommentLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This is the only required child, so any failure message names this id.
      id = R.id.tvParagraphCommentNum;
      TextView tvParagraphCommentNum = ViewBindings.findChildViewById(rootView, id);
      if (tvParagraphCommentNum == null) {
        break missingId;
      }

      // The root is cast inline; a root that is not a FrameLayout throws a ClassCastException.
      return new ParagraphCommentLayoutBinding((FrameLayout) rootView, tvParagraphCommentNum);
    }
    // Reached only through the break above; builds the message from the id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
