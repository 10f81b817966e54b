/*
 * Wraps the book-detail layout's view tree so callers get each child view as a typed final field
 * instead of repeated findViewById calls. Both inflate overloads build the tree from
 * R.layout.activity_book_detail and pass it to bind, the only place instances are created. bind
 * looks up all 48 child IDs in a fixed order and hands them to the private constructor. Because
 * bind either returns a fully populated object or throws, every public field is non-null for the
 * life of the binding. getRoot returns the RelativeLayout at the top of the tree.
 */
package com.solritec.fqyd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solritec.fqyd.R;
import com.solritec.fqyd.read.ui.ExpandTabTextView;
import com.solritec.fqyd.read.ui.ExpandableTextView;
import com.solritec.fqyd.read.utils.TffTextPhoneView;
import com.aldano.library.widget.CustomRatingBar;
import com.aldano.library.widget.RoundView.RoundConstraintLayout;
import com.aldano.library.widget.recycle.WrapRecyclerView;

/**
 * The class is final and its constructor private, so an instance can only be obtained through the
 * static inflate and bind factories.
 */
public final class ActivityBookDetailBinding implements ViewBinding {
  /**
   * Kept private and read through getRoot, which narrows the ViewBinding return type to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Every public field is final and assigned once in the constructor, and bind rejects any null
   * lookup, so code using a binding can dereference these without null checks.
   */
  @NonNull
  public final FrameLayout adView;

  /**
   * Typed as plain View, so the lookup for this ID accepts whatever view class the layout declares
   * there.
   */
  @NonNull
  public final View adViewLine;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ExpandTabTextView expandText;

  @NonNull
  public final ImageView imgBg;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ImageView imgJubao;

  @NonNull
  public final ImageView imgShare;

  @NonNull
  public final ImageView ivTopBg;

  @NonNull
  public final LinearLayout linearLayout1;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llDirectory;

  @NonNull
  public final ImageView llGoRead;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final NestedScrollView ns;

  @NonNull
  public final CustomRatingBar ratingBarCommentNo;

  @NonNull
  public final CustomRatingBar ratingBarCommentYes;

  @NonNull
  public final RoundConstraintLayout rlClickCommentNo;

  @NonNull
  public final RoundConstraintLayout rlClickCommentYes;

  @NonNull
  public final RecyclerView rvCategory;

  @NonNull
  public final WrapRecyclerView rvComment;

  @NonNull
  public final WrapRecyclerView rvYouLike;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tvAddBook;

  @NonNull
  public final TextView tvAllComment;

  @NonNull
  public final TextView tvClickCommentNoTitle;

  @NonNull
  public final TextView tvClickCommentYesEdit;

  @NonNull
  public final TextView tvClickCommentYesTitle;

  @NonNull
  public final TextView tvCommentTitle;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvContentNum;

  @NonNull
  public final TextView tvContentTime;

  @NonNull
  public final ExpandableTextView tvDesc;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TffTextPhoneView tvPopularityNum;

  @NonNull
  public final TextView tvPopularityNumExt;

  @NonNull
  public final TffTextPhoneView tvScoreNum;

  @NonNull
  public final TffTextPhoneView tvTextNum;

  @NonNull
  public final TextView tvTextNumExt;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTopTitle;

  @NonNull
  public final TextView tvType;

  /**
   * Only bind calls this, with views it has already checked for null. The argument order must
   * match the call in bind exactly: many parameters share a type, such as the long TextView run,
   * so swapping two would compile but wire the wrong view to a field.
   */
  private ActivityBookDetailBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout adView,
      @NonNull View adViewLine, @NonNull CardView cardView, @NonNull ExpandTabTextView expandText,
      @NonNull ImageView imgBg, @NonNull ImageView imgClose, @NonNull ImageView imgJubao,
      @NonNull ImageView imgShare, @NonNull ImageView ivTopBg, @NonNull LinearLayout linearLayout1,
      @NonNull LinearLayout linearLayout2, @NonNull LinearLayout linearLayout3,
      @NonNull LinearLayout llBottom, @NonNull LinearLayout llDirectory,
      @NonNull ImageView llGoRead, @NonNull LinearLayout llTop, @NonNull NestedScrollView ns,
      @NonNull CustomRatingBar ratingBarCommentNo, @NonNull CustomRatingBar ratingBarCommentYes,
      @NonNull RoundConstraintLayout rlClickCommentNo,
      @NonNull RoundConstraintLayout rlClickCommentYes, @NonNull RecyclerView rvCategory,
      @NonNull WrapRecyclerView rvComment, @NonNull WrapRecyclerView rvYouLike,
      @NonNull TextView textView2, @NonNull TextView textView3, @NonNull TextView textView4,
      @NonNull TextView tv1, @NonNull TextView tvAddBook, @NonNull TextView tvAllComment,
      @NonNull TextView tvClickCommentNoTitle, @NonNull TextView tvClickCommentYesEdit,
      @NonNull TextView tvClickCommentYesTitle, @NonNull TextView tvCommentTitle,
      @NonNull TextView tvContent, @NonNull TextView tvContentNum, @NonNull TextView tvContentTime,
      @NonNull ExpandableTextView tvDesc, @NonNull TextView tvMore,
      @NonNull TffTextPhoneView tvPopularityNum, @NonNull TextView tvPopularityNumExt,
      @NonNull TffTextPhoneView tvScoreNum, @NonNull TffTextPhoneView tvTextNum,
      @NonNull TextView tvTextNumExt, @NonNull TextView tvTips, @NonNull TextView tvTitle,
      @NonNull TextView tvTopTitle, @NonNull TextView tvType) {
    // Plain reference assignments; no view is configured here, so the binding holds no state
    // beyond these references.
    this.rootView = rootView;
    this.adView = adView;
    this.adViewLine = adViewLine;
    this.cardView = cardView;
    this.expandText = expandText;
    this.imgBg = imgBg;
    this.imgClose = imgClose;
    this.imgJubao = imgJubao;
    this.imgShare = imgShare;
    this.ivTopBg = ivTopBg;
    this.linearLayout1 = linearLayout1;
    this.linearLayout2 = linearLayout2;
    this.linearLayout3 = linearLayout3;
    this.llBottom = llBottom;
    this.llDirectory = llDirectory;
    this.llGoRead = llGoRead;
    this.llTop = llTop;
    this.ns = ns;
    this.ratingBarCommentNo = ratingBarCommentNo;
    this.ratingBarCommentYes = ratingBarCommentYes;
    this.rlClickCommentNo = rlClickCommentNo;
    this.rlClickCommentYes = rlClickCommentYes;
    this.rvCategory = rvCategory;
    this.rvComment = rvComment;
    this.rvYouLike = rvYouLike;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.tv1 = tv1;
    this.tvAddBook = tvAddBook;
    this.tvAllComment = tvAllComment;
    this.tvClickCommentNoTitle = tvClickCommentNoTitle;
    this.tvClickCommentYesEdit = tvClickCommentYesEdit;
    this.tvClickCommentYesTitle = tvClickCommentYesTitle;
    this.tvCommentTitle = tvCommentTitle;
    this.tvContent = tvContent;
    this.tvContentNum = tvContentNum;
    this.tvContentTime = tvContentTime;
    this.tvDesc = tvDesc;
    this.tvMore = tvMore;
    this.tvPopularityNum = tvPopularityNum;
    this.tvPopularityNumExt = tvPopularityNumExt;
    this.tvScoreNum = tvScoreNum;
    this.tvTextNum = tvTextNum;
    this.tvTextNumExt = tvTextNumExt;
    this.tvTips = tvTips;
    this.tvTitle = tvTitle;
    this.tvTopTitle = tvTopTitle;
    this.tvType = tvType;
  }

  /**
   * Covariant override of ViewBinding.getRoot that returns the root bind already cast to
   * RelativeLayout, so callers need no cast of their own.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root element's layout attributes are not resolved against any container,
   * and the returned view is left detached for the caller to place.
   */
  @NonNull
  public static ActivityBookDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBookDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so parent is used only to build the root's layout
    // params and inflate returns the inflated root rather than parent. The actual add happens just
    // below.
    View root = inflater.inflate(R.layout.activity_book_detail, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing view throws with the root already added to parent.
    return bind(root);
  }

  /**
   * Works on any already-inflated tree, not only one from inflate. rootView must be a
   * RelativeLayout because the final step casts it, and it must contain every one of the 48 IDs
   * below.
   */
  @NonNull
  public static ActivityBookDetailBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so its last value survives a break and names the view
    // that was not found.
    int id;
    // Each step sets id before its lookup and breaks out on null, so the first missing view in
    // this order is the one reported and later views are never searched. Example: if tv_tips is
    // absent, id still holds R.id.tv_tips after the break, and the lookups for tv_title,
    // tv_top_title and tv_type are skipped.
    missingId: {
      id = R.id.ad_view;
      // findChildViewById searches the views below rootView for the ID. Its result type is
      // inferred from the variable, so a view of the wrong class fails with ClassCastException at
      // this assignment rather than reaching the null check.
      FrameLayout adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.ad_view_line;
      View adViewLine = ViewBindings.findChildViewById(rootView, id);
      if (adViewLine == null) {
        break missingId;
      }

      id = R.id.card_view;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.expand_text;
      ExpandTabTextView expandText = ViewBindings.findChildViewById(rootView, id);
      if (expandText == null) {
        break missingId;
      }

      id = R.id.img_bg;
      ImageView imgBg = ViewBindings.findChildViewById(rootView, id);
      if (imgBg == null) {
        break missingId;
      }

      id = R.id.img_close;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.img_jubao;
      ImageView imgJubao = ViewBindings.findChildViewById(rootView, id);
      if (imgJubao == null) {
        break missingId;
      }

      id = R.id.img_share;
      ImageView imgShare = ViewBindings.findChildViewById(rootView, id);
      if (imgShare == null) {
        break missingId;
      }

      id = R.id.iv_top_bg;
      ImageView ivTopBg = ViewBindings.findChildViewById(rootView, id);
      if (ivTopBg == null) {
        break missingId;
      }

      id = R.id.linearLayout1;
      LinearLayout linearLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout1 == null) {
        break missingId;
      }

      id = R.id.linearLayout2;
      LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.linearLayout3;
      LinearLayout linearLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout3 == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_directory;
      LinearLayout llDirectory = ViewBindings.findChildViewById(rootView, id);
      if (llDirectory == null) {
        break missingId;
      }

      id = R.id.ll_go_read;
      ImageView llGoRead = ViewBindings.findChildViewById(rootView, id);
      if (llGoRead == null) {
        break missingId;
      }

      id = R.id.ll_top;
      LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.ns;
      NestedScrollView ns = ViewBindings.findChildViewById(rootView, id);
      if (ns == null) {
        break missingId;
      }

      id = R.id.ratingBarCommentNo;
      CustomRatingBar ratingBarCommentNo = ViewBindings.findChildViewById(rootView, id);
      if (ratingBarCommentNo == null) {
        break missingId;
      }

      id = R.id.ratingBarCommentYes;
      CustomRatingBar ratingBarCommentYes = ViewBindings.findChildViewById(rootView, id);
      if (ratingBarCommentYes == null) {
        break missingId;
      }

      id = R.id.rlClickCommentNo;
      RoundConstraintLayout rlClickCommentNo = ViewBindings.findChildViewById(rootView, id);
      if (rlClickCommentNo == null) {
        break missingId;
      }

      id = R.id.rlClickCommentYes;
      RoundConstraintLayout rlClickCommentYes = ViewBindings.findChildViewById(rootView, id);
      if (rlClickCommentYes == null) {
        break missingId;
      }

      id = R.id.rvCategory;
      RecyclerView rvCategory = ViewBindings.findChildViewById(rootView, id);
      if (rvCategory == null) {
        break missingId;
      }

      id = R.id.rvComment;
      WrapRecyclerView rvComment = ViewBindings.findChildViewById(rootView, id);
      if (rvComment == null) {
        break missingId;
      }

      id = R.id.rvYouLike;
      WrapRecyclerView rvYouLike = ViewBindings.findChildViewById(rootView, id);
      if (rvYouLike == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_add_book;
      TextView tvAddBook = ViewBindings.findChildViewById(rootView, id);
      if (tvAddBook == null) {
        break missingId;
      }

      id = R.id.tvAllComment;
      TextView tvAllComment = ViewBindings.findChildViewById(rootView, id);
      if (tvAllComment == null) {
        break missingId;
      }

      id = R.id.tvClickCommentNoTitle;
      TextView tvClickCommentNoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvClickCommentNoTitle == null) {
        break missingId;
      }

      id = R.id.tvClickCommentYesEdit;
      TextView tvClickCommentYesEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvClickCommentYesEdit == null) {
        break missingId;
      }

      id = R.id.tvClickCommentYesTitle;
      TextView tvClickCommentYesTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvClickCommentYesTitle == null) {
        break missingId;
      }

      id = R.id.tvCommentTitle;
      TextView tvCommentTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentTitle == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_content_num;
      TextView tvContentNum = ViewBindings.findChildViewById(rootView, id);
      if (tvContentNum == null) {
        break missingId;
      }

      id = R.id.tv_content_time;
      TextView tvContentTime = ViewBindings.findChildViewById(rootView, id);
      if (tvContentTime == null) {
        break missingId;
      }

      // tv_desc is bound as ExpandableTextView, while expand_text above is ExpandTabTextView.
      // These are different classes, so each ID must keep its own widget class in the layout.
      id = R.id.tv_desc;
      ExpandableTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_more;
      TextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      // tv_popularity_num and tv_text_num each have a plain TextView partner under an _ext ID,
      // while tv_score_num has none; every one of them is still required.
      id = R.id.tv_popularity_num;
      TffTextPhoneView tvPopularityNum = ViewBindings.findChildViewById(rootView, id);
      if (tvPopularityNum == null) {
        break missingId;
      }

      id = R.id.tv_popularity_num_ext;
      TextView tvPopularityNumExt = ViewBindings.findChildViewById(rootView, id);
      if (tvPopularityNumExt == null) {
        break missingId;
      }

      id = R.id.tv_score_num;
      TffTextPhoneView tvScoreNum = ViewBindings.findChildViewById(rootView, id);
      if (tvScoreNum == null) {
        break missingId;
      }

      id = R.id.tv_text_num;
      TffTextPhoneView tvTextNum = ViewBindings.findChildViewById(rootView, id);
      if (tvTextNum == null) {
        break missingId;
      }

      id = R.id.tv_text_num_ext;
      TextView tvTextNumExt = ViewBindings.findChildViewById(rootView, id);
      if (tvTextNumExt == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_top_title;
      TextView tvTopTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTopTitle == null) {
        break missingId;
      }

      // Last lookup in the chain; reaching the return below means all 48 views were found.
      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // The cast to RelativeLayout runs only after every lookup succeeds. A root of another class
      // therefore passes all the null checks and then throws ClassCastException here, not the
      // missing-view exception.
      return new ActivityBookDetailBinding((RelativeLayout) rootView, adView, adViewLine, cardView,
          expandText, imgBg, imgClose, imgJubao, imgShare, ivTopBg, linearLayout1, linearLayout2,
          linearLayout3, llBottom, llDirectory, llGoRead, llTop, ns, ratingBarCommentNo,
          ratingBarCommentYes, rlClickCommentNo, rlClickCommentYes, rvCategory, rvComment,
          rvYouLike, textView2, textView3, textView4, tv1, tvAddBook, tvAllComment,
          tvClickCommentNoTitle, tvClickCommentYesEdit, tvClickCommentYesTitle, tvCommentTitle,
          tvContent, tvContentNum, tvContentTime, tvDesc, tvMore, tvPopularityNum,
          tvPopularityNumExt, tvScoreNum, tvTextNum, tvTextNumExt, tvTips, tvTitle, tvTopTitle,
          tvType);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package-qualified name, so a missing tv_type is reported with a name ending in id/tv_type.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull contract on bind and on both inflate
    // overloads.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
