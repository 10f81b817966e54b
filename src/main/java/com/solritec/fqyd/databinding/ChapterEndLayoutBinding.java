/*
 * Wraps the chapter_end_layout resource, whose root is a RoundConstraintLayout, in a holder that
 * exposes six required children and the root itself. Both inflate overloads lead to bind, which
 * resolves the child ids in a fixed order and stops at the first one that is absent. The root is
 * held twice: in the private rootView_ that getRoot returns, and in the public rootView field.
 * bind passes the same view object for both, so the two fields always refer to one view.
 */
package com.solritec.fqyd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solritec.fqyd.R;
import com.aldano.library.widget.RoundView.RoundConstraintLayout;
import com.aldano.library.widget.RoundView.RoundFrameLayout;
import com.aldano.library.widget.RoundView.RoundTextView;
import com.aldano.library.widget.RoundView.RoundedImageView;

public final class ChapterEndLayoutBinding implements ViewBinding {
  @NonNull
  private final RoundConstraintLayout rootView_;

  @NonNull
  public final RoundedImageView ivHeadIcon;

  @NonNull
  public final View line;

  /**
   * Same object as rootView_, so callers may reach the root through this public field or through
   * getRoot.
   */
  @NonNull
  public final RoundConstraintLayout rootView;

  @NonNull
  public final TextView tvChapterCommentCount;

  @NonNull
  public final RoundTextView tvDes;

  @NonNull
  public final RoundFrameLayout tvDesFrameLayout;

  @NonNull
  public final TextView tvTitle;

  private ChapterEndLayoutBinding(@NonNull RoundConstraintLayout rootView_,
      @NonNull RoundedImageView ivHeadIcon, @NonNull View line,
      @NonNull RoundConstraintLayout rootView, @NonNull TextView tvChapterCommentCount,
      @NonNull RoundTextView tvDes, @NonNull RoundFrameLayout tvDesFrameLayout,
      @NonNull TextView tvTitle) {
    this.rootView_ = rootView_;
    this.ivHeadIcon = ivHeadIcon;
    this.line = line;
    this.rootView = rootView;
    this.tvChapterCommentCount = tvChapterCommentCount;
    this.tvDes = tvDes;
    this.tvDesFrameLayout = tvDesFrameLayout;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ChapterEndLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attaching, so the root has no container-derived layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChapterEndLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent while always passing false lets the inflater create layout parameters for the
    // root from parent, and attaching happens only through addView below. parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.chapter_end_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChapterEndLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is assigned before every search, so a break leaves it naming the first missing view. For
    // example, with ivHeadIcon present and line absent, id is R.id.line when the exception is
    // thrown.
    missingId: {
      id = R.id.ivHeadIcon;
      RoundedImageView ivHeadIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivHeadIcon == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      // The root cast sits between child lookups. A missing ivHeadIcon or line is reported first,
      // but a root that is not a RoundConstraintLayout throws ClassCastException before
      // tvChapterCommentCount is searched.
      RoundConstraintLayout rootView_ = (RoundConstraintLayout) rootView;

      id = R.id.tvChapterCommentCount;
      TextView tvChapterCommentCount = ViewBindings.findChildViewById(rootView, id);
      if (tvChapterCommentCount == null) {
        break missingId;
      }

      id = R.id.tvDes;
      RoundTextView tvDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tvDesFrameLayout;
      RoundFrameLayout tvDesFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (tvDesFrameLayout == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ChapterEndLayoutBinding((RoundConstraintLayout) rootView, ivHeadIcon, line,
          rootView_, tvChapterCommentCount, tvDes, tvDesFrameLayout, tvTitle);
    }
    // getResourceName turns the integer id into its full resource name for the message. A missing
    // child is always reported by this NullPointerException, never by a partially filled binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
