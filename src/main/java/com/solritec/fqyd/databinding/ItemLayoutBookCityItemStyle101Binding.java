/*
 * Binds the item_layout_book_city_item_style_101 layout: a ConstraintLayout root with a
 * RoundedImageView, four TextViews and a TffTextPhoneView, each found by ID. inflate creates the
 * tree, optionally attaches it, and hands it to bind, which is also usable on its own. bind checks
 * the six IDs in order and builds the binding only when all are present. Otherwise it throws a
 * NullPointerException that names the first gap.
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
import com.solritec.fqyd.read.utils.TffTextPhoneView;
import com.aldano.library.widget.RoundView.RoundedImageView;

public final class ItemLayoutBookCityItemStyle101Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView ivCover;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TffTextPhoneView tvScoreNum;

  @NonNull
  public final TextView tvTitle;

  private ItemLayoutBookCityItemStyle101Binding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView ivCover, @NonNull TextView tvContent, @NonNull TextView tvHint,
      @NonNull TextView tvScore, @NonNull TffTextPhoneView tvScoreNum, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.tvContent = tvContent;
    this.tvHint = tvHint;
    this.tvScore = tvScore;
    this.tvScoreNum = tvScoreNum;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLayoutBookCityItemStyle101Binding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no container layout params and no attachment; the caller adds getRoot()
    // to a container later if needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutBookCityItemStyle101Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens through addView after inflation rather than inside the inflater, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_layout_book_city_item_style_101, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLayoutBookCityItemStyle101Binding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be named in the exception.
    int id;
    // Order matters for the message: a tree missing tvHint and tvScoreNum reports tvHint, because
    // the break at tvHint skips the remaining three lookups.
    missingId: {
      id = R.id.ivCover;
      RoundedImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvHint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tvScore;
      TextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.tvScoreNum;
      TffTextPhoneView tvScoreNum = ViewBindings.findChildViewById(rootView, id);
      if (tvScoreNum == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // This line is reached only after six successful lookups, so no field of the binding is
      // null; a root that is not a ConstraintLayout throws ClassCastException here.
      return new ItemLayoutBookCityItemStyle101Binding((ConstraintLayout) rootView, ivCover,
          tvContent, tvHint, tvScore, tvScoreNum, tvTitle);
    }
    // getResourceName expands the int ID into its resource name for the message text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
