/*
 * Holds typed references to the nine required child views of one inflated item layout with a
 * LinearLayout root. These include a ConstraintLayout group, a rounded image, a list, several text
 * views and a TffTextPhoneView. Both inflate overloads turn the layout resource into a view and
 * hand it to bind, which resolves each child by id in a fixed order. bind returns the holder only
 * when every child is present. The first absent child stops the lookups and raises
 * NullPointerException naming its resource, so callers can rely on all fields being non-null.
 */
package com.solritec.fqyd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solritec.fqyd.R;
import com.solritec.fqyd.read.utils.TffTextPhoneView;
import com.aldano.library.widget.RoundView.RoundedImageView;

public final class ItemLayoutBookCityStyle135Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clRecommend;

  @NonNull
  public final RoundedImageView imgRecommendPic;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvRecommendBottomText;

  @NonNull
  public final TextView tvRecommendDesc;

  @NonNull
  public final TffTextPhoneView tvRecommendScoreNum;

  @NonNull
  public final TextView tvRecommendTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances are made only by bind after each argument has passed its null check.
   */
  private ItemLayoutBookCityStyle135Binding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clRecommend, @NonNull RoundedImageView imgRecommendPic,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvMore,
      @NonNull TextView tvRecommendBottomText, @NonNull TextView tvRecommendDesc,
      @NonNull TffTextPhoneView tvRecommendScoreNum, @NonNull TextView tvRecommendTitle,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clRecommend = clRecommend;
    this.imgRecommendPic = imgRecommendPic;
    this.recyclerView = recyclerView;
    this.tvMore = tvMore;
    this.tvRecommendBottomText = tvRecommendBottomText;
    this.tvRecommendDesc = tvRecommendDesc;
    this.tvRecommendScoreNum = tvRecommendScoreNum;
    this.tvRecommendTitle = tvRecommendTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLayoutBookCityStyle135Binding inflate(@NonNull LayoutInflater inflater) {
    // Called without a parent, so the root is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutBookCityStyle135Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so that the call returns the layout root instead of the parent. The parent,
    // when given, only contributes layout parameters and is attached to just below.
    View root = inflater.inflate(R.layout.item_layout_book_city_style_135, parent, false);
    // A true flag with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLayoutBookCityStyle135Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Children are resolved in declaration order, and id always holds the one being checked. If
      // clRecommend is found but imgRecommendPic is not, the message names imgRecommendPic.
      id = R.id.clRecommend;
      ConstraintLayout clRecommend = ViewBindings.findChildViewById(rootView, id);
      if (clRecommend == null) {
        break missingId;
      }

      id = R.id.imgRecommendPic;
      RoundedImageView imgRecommendPic = ViewBindings.findChildViewById(rootView, id);
      if (imgRecommendPic == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvMore;
      TextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tvRecommendBottomText;
      TextView tvRecommendBottomText = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommendBottomText == null) {
        break missingId;
      }

      id = R.id.tvRecommendDesc;
      TextView tvRecommendDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommendDesc == null) {
        break missingId;
      }

      id = R.id.tvRecommendScoreNum;
      // The found view is cast to TffTextPhoneView on assignment, so a different view class under
      // this id fails with ClassCastException before the null check.
      TffTextPhoneView tvRecommendScoreNum = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommendScoreNum == null) {
        break missingId;
      }

      id = R.id.tvRecommendTitle;
      TextView tvRecommendTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommendTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemLayoutBookCityStyle135Binding((LinearLayout) rootView, clRecommend,
          imgRecommendPic, recyclerView, tvMore, tvRecommendBottomText, tvRecommendDesc,
          tvRecommendScoreNum, tvRecommendTitle, tvTitle);
    }
    // Converts the id left by the break into its package:type/entry resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
