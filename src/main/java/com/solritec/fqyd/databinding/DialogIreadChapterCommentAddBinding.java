/*
 * Holds typed references into the dialog_iread_chapter_comment_add layout: a LinearLayout root
 * with a RoundEditText, an inner LinearLayout, a TextView and a RoundTextView. Inflation through
 * either overload and binding an existing tree both go through bind. bind resolves the four ids in
 * field order and throws on the first that is missing, so a binding never exists with a null
 * field.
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
import com.aldano.library.widget.RoundView.RoundEditText;
import com.aldano.library.widget.RoundView.RoundTextView;

public final class DialogIreadChapterCommentAddBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundEditText etContent;

  @NonNull
  public final LinearLayout llSegmentContent;

  @NonNull
  public final TextView tvSegmentContent;

  @NonNull
  public final RoundTextView tvSubmit;

  private DialogIreadChapterCommentAddBinding(@NonNull LinearLayout rootView,
      @NonNull RoundEditText etContent, @NonNull LinearLayout llSegmentContent,
      @NonNull TextView tvSegmentContent, @NonNull RoundTextView tvSubmit) {
    this.rootView = rootView;
    this.etContent = etContent;
    this.llSegmentContent = llSegmentContent;
    this.tvSegmentContent = tvSegmentContent;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Calls the three-argument form with no parent, so the root comes back unattached and without a
   * parent to shape its layout params.
   */
  @NonNull
  public static DialogIreadChapterCommentAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogIreadChapterCommentAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_iread_chapter_comment_add, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup is by id among the views below rootView, with etContent checked first and tvSubmit
   * last; rootView itself must be a LinearLayout for the cast before the constructor call.
   */
  @NonNull
  public static DialogIreadChapterCommentAddBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.etContent;
      RoundEditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.llSegmentContent;
      LinearLayout llSegmentContent = ViewBindings.findChildViewById(rootView, id);
      if (llSegmentContent == null) {
        break missingId;
      }

      id = R.id.tvSegmentContent;
      TextView tvSegmentContent = ViewBindings.findChildViewById(rootView, id);
      if (tvSegmentContent == null) {
        break missingId;
      }

      id = R.id.tvSubmit;
      RoundTextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      return new DialogIreadChapterCommentAddBinding((LinearLayout) rootView, etContent,
          llSegmentContent, tvSegmentContent, tvSubmit);
    }
    // If llSegmentContent is absent, the etContent lookup has already passed and id holds
    // R.id.llSegmentContent at the break, so the message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
