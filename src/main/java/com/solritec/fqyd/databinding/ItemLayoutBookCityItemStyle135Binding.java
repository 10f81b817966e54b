/*
 * Holds the inflated item_layout_book_city_item_style_135 layout, whose root is a LinearLayout,
 * along with direct references to its cover image and its content and title text views. Both
 * inflate overloads end in bind, and callers may also call bind on a view they already have. bind
 * looks up the three children by id once, so later code reads fields instead of searching the view
 * tree again.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solritec.fqyd.R;

/**
 * Binding for item_layout_book_city_item_style_135.
 */
public final class ItemLayoutBookCityItemStyle135Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  private ItemLayoutBookCityItemStyle135Binding(@NonNull LinearLayout rootView, @NonNull ImageView ivCover, @NonNull TextView tvContent, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLayoutBookCityItemStyle135Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutBookCityItemStyle135Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the parent supply layout params without the inflater attaching the view.
    // Attaching then happens only on the next line, and only when asked, so attachToParent set to
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_layout_book_city_item_style_135, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLayoutBookCityItemStyle135Binding bind(@NonNull View rootView) {
    int id;
    // A lookup that returns null breaks out of this block while id still holds the missing view's
    // id. Checks run cover, then content, then title, so if the cover exists but tv_content does
    // not, tv_content is the name reported.
    missingId: {
      id = R.id.iv_cover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout; otherwise it throws
      // ClassCastException even after all three children were found.
      return new ItemLayoutBookCityItemStyle135Binding((LinearLayout) rootView, ivCover, tvContent, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
