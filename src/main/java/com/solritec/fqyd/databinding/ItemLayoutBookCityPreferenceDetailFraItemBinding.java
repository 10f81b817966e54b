/*
 * Holds typed references to the views of one inflated item layout whose root is a LinearLayout.
 * Both inflate overloads build the view from the layout resource and pass it to bind. bind finds
 * each required child by id, and it either builds the holder or throws, so a returned instance has
 * every field set. A caller that already has an inflated view can call bind directly.
 */
package com.solritec.fqyd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solritec.fqyd.R;
import com.aldano.library.widget.RoundView.RoundedImageView;

public final class ItemLayoutBookCityPreferenceDetailFraItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout clTab;

  @NonNull
  public final RoundedImageView imgBook;

  @NonNull
  public final TextView tvBook;

  private ItemLayoutBookCityPreferenceDetailFraItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout clTab, @NonNull RoundedImageView imgBook, @NonNull TextView tvBook) {
    this.rootView = rootView;
    this.clTab = clTab;
    this.imgBook = imgBook;
    this.tvBook = tvBook;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLayoutBookCityPreferenceDetailFraItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutBookCityPreferenceDetailFraItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false even when a parent is given, because the parent only supplies
    // layout parameters. Attaching is left to the next step, so bind always gets the layout's own
    // root.
    View root = inflater.inflate(R.layout.item_layout_book_city_preference_detail_fra_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLayoutBookCityPreferenceDetailFraItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The root itself serves as clTab, so clTab and getRoot() are the same object. A root that
      // is not a LinearLayout throws ClassCastException here.
      LinearLayout clTab = (LinearLayout) rootView;

      // id is reassigned before every lookup, so after a break it holds the first id not found.
      // For example, if img_book resolves but tv_book does not, the message names tv_book.
      id = R.id.img_book;
      RoundedImageView imgBook = ViewBindings.findChildViewById(rootView, id);
      if (imgBook == null) {
        break missingId;
      }

      id = R.id.tv_book;
      TextView tvBook = ViewBindings.findChildViewById(rootView, id);
      if (tvBook == null) {
        break missingId;
      }

      return new ItemLayoutBookCityPreferenceDetailFraItemBinding((LinearLayout) rootView, clTab,
          imgBook, tvBook);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
