/*
 * Holds typed, final references to the thirteen named children of the inflated
 * activity_book_all_comment tree and to its ConstraintLayout root. Several of these children are
 * widgets from libraries or from the app's own read package, such as a refresh container, a
 * segment tab bar, a rating bar, a rounded container and TffTextPhoneView. inflate creates the
 * tree and passes its root to bind. bind finds each child by id in a fixed order, then either
 * constructs the binding or throws with the resource name of the first id not found. Callers reach
 * the screen's widgets through the public fields and the container through getRoot.
 */
package com.solritec.fqyd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.tablayout.SegmentTabLayout;
import com.solritec.fqyd.R;
import com.solritec.fqyd.read.utils.TffTextPhoneView;
import com.aldano.library.widget.CustomRatingBar;
import com.aldano.library.widget.RoundView.RoundConstraintLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityBookAllCommentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llEditComment;

  @NonNull
  public final CustomRatingBar ratingBarComment;

  @NonNull
  public final RoundConstraintLayout rlCommentTop;

  @NonNull
  public final RecyclerView rvComment;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  @NonNull
  public final SegmentTabLayout switchStatus;

  @NonNull
  public final TextView tvClickRatingBarScore;

  @NonNull
  public final TextView tvCommentTitle;

  @NonNull
  public final TextView tvEditComment;

  @NonNull
  public final TffTextPhoneView tvScore;

  @NonNull
  public final TextView tvScoreTotal;

  @NonNull
  public final TextView tvTitle;

  /**
   * The constructor is private, so a binding exists only after bind has found all thirteen views.
   * The argument order matches the field order used by bind's return statement.
   */
  private ActivityBookAllCommentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivClose, @NonNull LinearLayout llEditComment,
      @NonNull CustomRatingBar ratingBarComment, @NonNull RoundConstraintLayout rlCommentTop,
      @NonNull RecyclerView rvComment, @NonNull SmartRefreshLayout smartRefresh,
      @NonNull SegmentTabLayout switchStatus, @NonNull TextView tvClickRatingBarScore,
      @NonNull TextView tvCommentTitle, @NonNull TextView tvEditComment,
      @NonNull TffTextPhoneView tvScore, @NonNull TextView tvScoreTotal,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.llEditComment = llEditComment;
    this.ratingBarComment = ratingBarComment;
    this.rlCommentTop = rlCommentTop;
    this.rvComment = rvComment;
    this.smartRefresh = smartRefresh;
    this.switchStatus = switchStatus;
    this.tvClickRatingBarScore = tvClickRatingBarScore;
    this.tvCommentTitle = tvCommentTitle;
    this.tvEditComment = tvEditComment;
    this.tvScore = tvScore;
    this.tvScoreTotal = tvScoreTotal;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // The root is typed as ConstraintLayout, matching the cast in bind, so callers can use
    // ConstraintLayout methods without casting.
    return rootView;
  }

  @NonNull
  public static ActivityBookAllCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the returned root is detached and
    // has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBookAllCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attachToRoot false. When attachToParent is true, the root
    // is attached by addView, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_book_all_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBookAllCommentBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // A lookup that returns null breaks out of this block with id still holding that view's id, so
    // the code after the block can name it. For example, if ivClose and llEditComment are found
    // but ratingBarComment is not, the error names ratingBarComment and the later ten ids are
    // never searched.
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.llEditComment;
      LinearLayout llEditComment = ViewBindings.findChildViewById(rootView, id);
      if (llEditComment == null) {
        break missingId;
      }

      id = R.id.ratingBarComment;
      // The generic lookup is cast to the declared type on assignment. A view with this id that is
      // not a CustomRatingBar therefore throws ClassCastException, not the missing-view
      // NullPointerException.
      CustomRatingBar ratingBarComment = ViewBindings.findChildViewById(rootView, id);
      if (ratingBarComment == null) {
        break missingId;
      }

      id = R.id.rlCommentTop;
      RoundConstraintLayout rlCommentTop = ViewBindings.findChildViewById(rootView, id);
      if (rlCommentTop == null) {
        break missingId;
      }

      id = R.id.rvComment;
      RecyclerView rvComment = ViewBindings.findChildViewById(rootView, id);
      if (rvComment == null) {
        break missingId;
      }

      id = R.id.smartRefresh;
      SmartRefreshLayout smartRefresh = ViewBindings.findChildViewById(rootView, id);
      if (smartRefresh == null) {
        break missingId;
      }

      id = R.id.switchStatus;
      SegmentTabLayout switchStatus = ViewBindings.findChildViewById(rootView, id);
      if (switchStatus == null) {
        break missingId;
      }

      id = R.id.tvClickRatingBarScore;
      TextView tvClickRatingBarScore = ViewBindings.findChildViewById(rootView, id);
      if (tvClickRatingBarScore == null) {
        break missingId;
      }

      id = R.id.tvCommentTitle;
      TextView tvCommentTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentTitle == null) {
        break missingId;
      }

      id = R.id.tvEditComment;
      TextView tvEditComment = ViewBindings.findChildViewById(rootView, id);
      if (tvEditComment == null) {
        break missingId;
      }

      id = R.id.tvScore;
      // The score view must be the app's TffTextPhoneView; a plain TextView under this id fails
      // the cast on assignment.
      TffTextPhoneView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.tvScoreTotal;
      TextView tvScoreTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvScoreTotal == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups are non-null. The cast requires the layout's root
      // element to be a ConstraintLayout.
      return new ActivityBookAllCommentBinding((ConstraintLayout) rootView, ivClose, llEditComment,
          ratingBarComment, rlCommentTop, rvComment, smartRefresh, switchStatus,
          tvClickRatingBarScore, tvCommentTitle, tvEditComment, tvScore, tvScoreTotal, tvTitle);
    }
    // getResourceName turns the numeric id into its full resource name, so the message identifies
    // the view by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
