/*
 * Holds typed references to the views of the read_finish_layout screen, whose root is a
 * RelativeLayout. The inflate methods create the layout and pass its root to bind; bind can also
 * wrap a root that was inflated elsewhere. bind finds twenty children by id one after another and
 * throws a NullPointerException with the resource name of the first one that is absent. If all are
 * present, it returns one instance whose final fields keep those views for its lifetime.
 */
package com.solritec.fqyd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solritec.fqyd.R;
import com.solritec.fqyd.read.utils.TffTextPhoneView;
import com.aldano.library.widget.RoundView.RoundedImageView;

public final class ReadFinishLayoutBinding implements ViewBinding {
  /**
   * getRoot returns this view. Unlike the ad bindings, no public field points at the root, so
   * callers reach it only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout cl1;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final RoundedImageView ivCover;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final NestedScrollView ns;

  @NonNull
  public final TextView tvAddBook;

  @NonNull
  public final TextView tvAuthorRecommend;

  @NonNull
  public final TextView tvChapterRecommend;

  @NonNull
  public final TextView tvContentRecommend;

  @NonNull
  public final TextView tvDescRecommend;

  @NonNull
  public final TextView tvGoBookcity;

  @NonNull
  public final TextView tvHuan;

  @NonNull
  public final TextView tvHuan2;

  @NonNull
  public final TextView tvRecommend;

  /**
   * The declared type is TffTextPhoneView rather than TextView, so the view with id
   * tv_score_recommend must be that class, or bind fails on the assignment.
   */
  @NonNull
  public final TffTextPhoneView tvScoreRecommend;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleRecommend;

  @NonNull
  public final TextView tvType1;

  @NonNull
  public final TextView tvType2;

  private ReadFinishLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout cl1, @NonNull ImageView imgClose,
      @NonNull RoundedImageView ivCover, @NonNull LinearLayout llBottom,
      @NonNull NestedScrollView ns, @NonNull TextView tvAddBook,
      @NonNull TextView tvAuthorRecommend, @NonNull TextView tvChapterRecommend,
      @NonNull TextView tvContentRecommend, @NonNull TextView tvDescRecommend,
      @NonNull TextView tvGoBookcity, @NonNull TextView tvHuan, @NonNull TextView tvHuan2,
      @NonNull TextView tvRecommend, @NonNull TffTextPhoneView tvScoreRecommend,
      @NonNull TextView tvShare, @NonNull TextView tvTitle, @NonNull TextView tvTitleRecommend,
      @NonNull TextView tvType1, @NonNull TextView tvType2) {
    this.rootView = rootView;
    this.cl1 = cl1;
    this.imgClose = imgClose;
    this.ivCover = ivCover;
    this.llBottom = llBottom;
    this.ns = ns;
    this.tvAddBook = tvAddBook;
    this.tvAuthorRecommend = tvAuthorRecommend;
    this.tvChapterRecommend = tvChapterRecommend;
    this.tvContentRecommend = tvContentRecommend;
    this.tvDescRecommend = tvDescRecommend;
    this.tvGoBookcity = tvGoBookcity;
    this.tvHuan = tvHuan;
    this.tvHuan2 = tvHuan2;
    this.tvRecommend = tvRecommend;
    this.tvScoreRecommend = tvScoreRecommend;
    this.tvShare = tvShare;
    this.tvTitle = tvTitle;
    this.tvTitleRecommend = tvTitleRecommend;
    this.tvType1 = tvType1;
    this.tvType2 = tvType2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReadFinishLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the caller is left to place the returned root in a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReadFinishLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root comes back unattached because attachToRoot is fixed to false. The parent is used
    // only so the inflater can create matching layout params.
    View root = inflater.inflate(R.layout.read_finish_layout, parent, false);
    // A true attachToParent with a null parent makes the addView call below throw a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReadFinishLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Ids here are snake_case while the fields are camelCase, so a failure names the resource
    // entry, for example id/img_close, not the field imgClose.
    missingId: {
      id = R.id.cl1;
      // The search covers only the views under the root; it returns null when the id is absent or
      // the root has no children.
      ConstraintLayout cl1 = ViewBindings.findChildViewById(rootView, id);
      if (cl1 == null) {
        break missingId;
      }

      id = R.id.img_close;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      // If the id is found on a view that is not a RoundedImageView, the assignment fails with a
      // ClassCastException rather than taking the null path.
      id = R.id.iv_cover;
      RoundedImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ns;
      NestedScrollView ns = ViewBindings.findChildViewById(rootView, id);
      if (ns == null) {
        break missingId;
      }

      id = R.id.tv_add_book;
      TextView tvAddBook = ViewBindings.findChildViewById(rootView, id);
      if (tvAddBook == null) {
        break missingId;
      }

      id = R.id.tv_author_recommend;
      TextView tvAuthorRecommend = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthorRecommend == null) {
        break missingId;
      }

      id = R.id.tv_chapter_recommend;
      TextView tvChapterRecommend = ViewBindings.findChildViewById(rootView, id);
      if (tvChapterRecommend == null) {
        break missingId;
      }

      id = R.id.tv_content_recommend;
      TextView tvContentRecommend = ViewBindings.findChildViewById(rootView, id);
      if (tvContentRecommend == null) {
        break missingId;
      }

      id = R.id.tv_desc_recommend;
      TextView tvDescRecommend = ViewBindings.findChildViewById(rootView, id);
      if (tvDescRecommend == null) {
        break missingId;
      }

      id = R.id.tv_go_bookcity;
      TextView tvGoBookcity = ViewBindings.findChildViewById(rootView, id);
      if (tvGoBookcity == null) {
        break missingId;
      }

      id = R.id.tv_huan;
      TextView tvHuan = ViewBindings.findChildViewById(rootView, id);
      if (tvHuan == null) {
        break missingId;
      }

      id = R.id.tv_huan2;
      TextView tvHuan2 = ViewBindings.findChildViewById(rootView, id);
      if (tvHuan2 == null) {
        break missingId;
      }

      id = R.id.tv_recommend;
      TextView tvRecommend = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommend == null) {
        break missingId;
      }

      id = R.id.tv_score_recommend;
      TffTextPhoneView tvScoreRecommend = ViewBindings.findChildViewById(rootView, id);
      if (tvScoreRecommend == null) {
        break missingId;
      }

      id = R.id.tv_share;
      TextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_title_recommend;
      TextView tvTitleRecommend = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleRecommend == null) {
        break missingId;
      }

      id = R.id.tv_type1;
      TextView tvType1 = ViewBindings.findChildViewById(rootView, id);
      if (tvType1 == null) {
        break missingId;
      }

      id = R.id.tv_type2;
      TextView tvType2 = ViewBindings.findChildViewById(rootView, id);
      if (tvType2 == null) {
        break missingId;
      }

      // The RelativeLayout cast comes only after all twenty lookups have passed. A missing child
      // is therefore reported before a wrong root type would raise a ClassCastException.
      return new ReadFinishLayoutBinding((RelativeLayout) rootView, cl1, imgClose, ivCover,
          llBottom, ns, tvAddBook, tvAuthorRecommend, tvChapterRecommend, tvContentRecommend,
          tvDescRecommend, tvGoBookcity, tvHuan, tvHuan2, tvRecommend, tvScoreRecommend, tvShare,
          tvTitle, tvTitleRecommend, tvType1, tvType2);
    }
    // If, for example, iv_cover were the first view absent, id would still hold its value here,
    // and the message would end in id/iv_cover.
    String missingId = rootView.getResources().getResourceName(id);
    // This is an unchecked exception, so a caller that does not catch it stops at the binding
    // call.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
