/*
 * Binds the item_layout_book_city_item_style_100 layout: a ConstraintLayout root with a
 * RoundedImageView, a TffTextPhoneView and two TextViews found by ID. inflate produces the tree,
 * optionally attaches it, and always finishes through bind, so both paths share the same checks. A
 * missing ID ends in a NullPointerException instead of a partly filled binding.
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

public final class ItemLayoutBookCityItemStyle100Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView ivCover;

  @NonNull
  public final TffTextPhoneView tvNumber;

  @NonNull
  public final TextView tvTag;

  @NonNull
  public final TextView tvTitle;

  private ItemLayoutBookCityItemStyle100Binding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView ivCover, @NonNull TffTextPhoneView tvNumber,
      @NonNull TextView tvTag, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.tvNumber = tvNumber;
    this.tvTag = tvTag;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLayoutBookCityItemStyle100Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutBookCityItemStyle100Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout params and never attaches; addView does that below,
    // so a null parent with attachToParent true is not allowed.
    View root = inflater.inflate(R.layout.item_layout_book_city_item_style_100, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLayoutBookCityItemStyle100Binding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be named in the exception.
    int id;
    // The four lookups stop at the first absent view: in a tree lacking tvTag, ivCover and
    // tvNumber are found, tvTag fails, and tvTitle is not searched.
    missingId: {
      id = R.id.ivCover;
      RoundedImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.tvNumber;
      TffTextPhoneView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tvTag;
      TextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // This line is reached only when all four views were found, so each final field is non-null;
      // the root must be a ConstraintLayout for the cast to succeed.
      return new ItemLayoutBookCityItemStyle100Binding((ConstraintLayout) rootView, ivCover,
          tvNumber, tvTag, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
