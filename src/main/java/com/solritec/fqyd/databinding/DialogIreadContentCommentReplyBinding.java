/*
 * Binds the dialog_iread_content_comment_reply layout, a LinearLayout root with a RoundEditText
 * and a RoundTextView, to two final public fields. Both inflate overloads end in bind, which
 * requires both ids to resolve and otherwise throws with the name of the first missing one.
 */
package com.solritec.fqyd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solritec.fqyd.R;
import com.aldano.library.widget.RoundView.RoundEditText;
import com.aldano.library.widget.RoundView.RoundTextView;

public final class DialogIreadContentCommentReplyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundEditText etContent;

  @NonNull
  public final RoundTextView tvSubmit;

  private DialogIreadContentCommentReplyBinding(@NonNull LinearLayout rootView,
      @NonNull RoundEditText etContent, @NonNull RoundTextView tvSubmit) {
    this.rootView = rootView;
    this.etContent = etContent;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogIreadContentCommentReplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogIreadContentCommentReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater fit the root's layout params to it without attaching; the
    // addView below does the attaching, so bind always receives the inflated root itself.
    View root = inflater.inflate(R.layout.dialog_iread_content_comment_reply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * etContent is looked up before tvSubmit, so when both are missing only etContent is named; a
   * root that is not a LinearLayout fails at the cast instead.
   */
  @NonNull
  public static DialogIreadContentCommentReplyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.etContent;
      RoundEditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.tvSubmit;
      RoundTextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      return new DialogIreadContentCommentReplyBinding((LinearLayout) rootView, etContent,
          tvSubmit);
    }
    // id keeps the id set just before the failed lookup, and getResourceName expands it to the
    // package:type/entry name appended to the prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
