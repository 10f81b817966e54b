/*
 * Maps the activity_comment_report layout onto a binding with ten typed child views under a
 * ConstraintLayout root: an EditText, a close image, a RecyclerView and seven TextViews. Both
 * inflate overloads end in bind, which also works on an already inflated view. It looks up the ten
 * IDs in sequence and throws on the first absent one, so a binding exists only for a complete
 * layout.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solritec.fqyd.R;

public final class ActivityCommentReportBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView rvTypes;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tvContentNum;

  @NonNull
  public final TextView tvEditDetail;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTypeTitle;

  /**
   * The parameter order matches the lookup order in bind. Seven of the parameters share the
   * TextView type, so a misordered argument would compile and bind the wrong view.
   */
  private ActivityCommentReportBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etContent, @NonNull ImageView ivClose, @NonNull RecyclerView rvTypes,
      @NonNull TextView tv1, @NonNull TextView tv2, @NonNull TextView tvContentNum,
      @NonNull TextView tvEditDetail, @NonNull TextView tvSubmit, @NonNull TextView tvTitle,
      @NonNull TextView tvTypeTitle) {
    this.rootView = rootView;
    this.etContent = etContent;
    this.ivClose = ivClose;
    this.rvTypes = rvTypes;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tvContentNum = tvContentNum;
    this.tvEditDetail = tvEditDetail;
    this.tvSubmit = tvSubmit;
    this.tvTitle = tvTitle;
    this.tvTypeTitle = tvTypeTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCommentReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommentReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root. parent, when non-null, only
    // decides the layout params created for it.
    View root = inflater.inflate(R.layout.activity_comment_report, parent, false);
    // Attachment is done by hand; true with a null parent throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommentReportBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup exits this block with id naming the view just searched. Because tv1 is
    // searched before tv2, a layout lacking both reports only R.id.tv1.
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

      id = R.id.rvTypes;
      RecyclerView rvTypes = ViewBindings.findChildViewById(rootView, id);
      if (rvTypes == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tvContentNum;
      TextView tvContentNum = ViewBindings.findChildViewById(rootView, id);
      if (tvContentNum == null) {
        break missingId;
      }

      id = R.id.tvEditDetail;
      TextView tvEditDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvEditDetail == null) {
        break missingId;
      }

      id = R.id.tvSubmit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTypeTitle;
      TextView tvTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeTitle == null) {
        break missingId;
      }

      // The cast expects a ConstraintLayout root; a different root type throws ClassCastException
      // even when all ten children exist.
      return new ActivityCommentReportBinding((ConstraintLayout) rootView, etContent, ivClose,
          rvTypes, tv1, tv2, tvContentNum, tvEditDetail, tvSubmit, tvTitle, tvTypeTitle);
    }
    // This line is reached only by a break out of the labeled block, so getting here always means
    // one lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
