/*
 * Holds typed references to the activity_comment_edit_text layout: an EditText, a close image, a
 * CustomRatingBar, a SmartTextView, a RoundTextView and two TextViews. inflate runs first and then
 * bind. bind checks seven IDs in the order of the constructor parameters and returns a binding
 * only when every one resolves, so no public field is ever null.
 */
package com.solritec.fqyd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solritec.fqyd.R;
import com.aldano.library.widget.CustomRatingBar;
import com.aldano.library.widget.RoundView.RoundTextView;
import com.aldano.library.widget.SmartTextView;

public final class ActivityCommentEditTextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final CustomRatingBar ratingBar;

  @NonNull
  public final SmartTextView ratingBarDesc;

  @NonNull
  public final TextView tvContentNum;

  @NonNull
  public final RoundTextView tvSubmit;

  @NonNull
  public final TextView tvTitle;

  private ActivityCommentEditTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etContent, @NonNull ImageView ivClose,
      @NonNull CustomRatingBar ratingBar, @NonNull SmartTextView ratingBarDesc,
      @NonNull TextView tvContentNum, @NonNull RoundTextView tvSubmit, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etContent = etContent;
    this.ivClose = ivClose;
    this.ratingBar = ratingBar;
    this.ratingBarDesc = ratingBarDesc;
    this.tvContentNum = tvContentNum;
    this.tvSubmit = tvSubmit;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCommentEditTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommentEditTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false yields layout params for that parent but returns the
    // inflated root, not parent. That way bind searches the right tree.
    View root = inflater.inflate(R.layout.activity_comment_edit_text, parent, false);
    if (attachToParent) {
      // The view is attached by hand after inflation; a null parent here throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommentEditTextBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is the single exit for any missing view: break jumps past the return, and
    // id keeps the last ID tried. If etContent and ivClose resolve but ratingBar does not, id is
    // R.id.ratingBar and the remaining four lookups are skipped.
    missingId: {
      id = R.id.etContent;
      EditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ratingBar;
      CustomRatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.ratingBarDesc;
      SmartTextView ratingBarDesc = ViewBindings.findChildViewById(rootView, id);
      if (ratingBarDesc == null) {
        break missingId;
      }

      id = R.id.tvContentNum;
      TextView tvContentNum = ViewBindings.findChildViewById(rootView, id);
      if (tvContentNum == null) {
        break missingId;
      }

      id = R.id.tvSubmit;
      RoundTextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed. The root cast assumes a ConstraintLayout
      // root.
      return new ActivityCommentEditTextBinding((ConstraintLayout) rootView, etContent, ivClose,
          ratingBar, ratingBarDesc, tvContentNum, tvSubmit, tvTitle);
    }
    // Resolves the ID to its resource name so the NullPointerException message identifies the view
    // rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
