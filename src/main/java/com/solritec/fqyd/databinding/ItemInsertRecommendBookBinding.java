/*
 * Binds the item_insert_recommend_book layout, whose ConstraintLayout root holds seven looked-up
 * children: a RoundedImageView, a RoundTextView and five TextViews. inflate creates the tree and
 * may attach it to a parent before delegating to bind. bind can also be used alone on an existing
 * tree. A binding exists only once all seven lookups succeed; otherwise a NullPointerException
 * names the first missing ID.
 */
package com.solritec.fqyd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solritec.fqyd.R;
import com.aldano.library.widget.RoundView.RoundTextView;
import com.aldano.library.widget.RoundView.RoundedImageView;

public final class ItemInsertRecommendBookBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView ivBookCover;

  @NonNull
  public final RoundTextView tvAddBookshelf;

  @NonNull
  public final TextView tvBookIntro;

  @NonNull
  public final TextView tvBookName;

  @NonNull
  public final TextView tvBookStatus;

  @NonNull
  public final TextView tvScoreNum;

  @NonNull
  public final TextView tvScoreUnit;

  private ItemInsertRecommendBookBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView ivBookCover, @NonNull RoundTextView tvAddBookshelf,
      @NonNull TextView tvBookIntro, @NonNull TextView tvBookName, @NonNull TextView tvBookStatus,
      @NonNull TextView tvScoreNum, @NonNull TextView tvScoreUnit) {
    this.rootView = rootView;
    this.ivBookCover = ivBookCover;
    this.tvAddBookshelf = tvAddBookshelf;
    this.tvBookIntro = tvBookIntro;
    this.tvBookName = tvBookName;
    this.tvBookStatus = tvBookStatus;
    this.tvScoreNum = tvScoreNum;
    this.tvScoreUnit = tvScoreUnit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInsertRecommendBookBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets no layout params from a container and stays detached until
    // the caller adds getRoot() somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInsertRecommendBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by addView rather than by the inflater, after layout params for
    // parent have been set up, so parent must be non-null when it is true.
    View root = inflater.inflate(R.layout.item_insert_recommend_book, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInsertRecommendBookBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be named in the exception.
    int id;
    // Views are searched in order from ivBookCover to tvScoreUnit, and the first null jumps past
    // the constructor to the throw, so a layout missing both tvBookName and tvScoreNum reports
    // tvBookName.
    missingId: {
      id = R.id.ivBookCover;
      RoundedImageView ivBookCover = ViewBindings.findChildViewById(rootView, id);
      if (ivBookCover == null) {
        break missingId;
      }

      id = R.id.tvAddBookshelf;
      RoundTextView tvAddBookshelf = ViewBindings.findChildViewById(rootView, id);
      if (tvAddBookshelf == null) {
        break missingId;
      }

      id = R.id.tvBookIntro;
      TextView tvBookIntro = ViewBindings.findChildViewById(rootView, id);
      if (tvBookIntro == null) {
        break missingId;
      }

      id = R.id.tvBookName;
      TextView tvBookName = ViewBindings.findChildViewById(rootView, id);
      if (tvBookName == null) {
        break missingId;
      }

      id = R.id.tvBookStatus;
      TextView tvBookStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvBookStatus == null) {
        break missingId;
      }

      id = R.id.tvScoreNum;
      TextView tvScoreNum = ViewBindings.findChildViewById(rootView, id);
      if (tvScoreNum == null) {
        break missingId;
      }

      id = R.id.tvScoreUnit;
      TextView tvScoreUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvScoreUnit == null) {
        break missingId;
      }

      // Casting to ConstraintLayout ties bind to layouts whose root is that type; getRoot returns
      // this same object.
      return new ItemInsertRecommendBookBinding((ConstraintLayout) rootView, ivBookCover,
          tvAddBookshelf, tvBookIntro, tvBookName, tvBookStatus, tvScoreNum, tvScoreUnit);
    }
    // getResourceName turns the numeric ID into its full resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
