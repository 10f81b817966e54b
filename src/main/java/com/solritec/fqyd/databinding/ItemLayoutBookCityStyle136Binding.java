/*
 * Holds typed references to the five required child views of one inflated item layout with a
 * LinearLayout root: two image views, a CustomHorizontalScrollRecyclerView and two text views.
 * inflate creates the view, and bind resolves every child by id. bind builds the holder only when
 * all are present, and otherwise throws with the first missing id's name.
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
import com.solritec.fqyd.read.widget.CustomHorizontalScrollRecyclerView;

public final class ItemLayoutBookCityStyle136Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivRecyclerViewLeft;

  @NonNull
  public final ImageView ivRecyclerViewRight;

  @NonNull
  public final CustomHorizontalScrollRecyclerView recyclerView;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvTitle;

  private ItemLayoutBookCityStyle136Binding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivRecyclerViewLeft, @NonNull ImageView ivRecyclerViewRight,
      @NonNull CustomHorizontalScrollRecyclerView recyclerView, @NonNull TextView tvMore,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivRecyclerViewLeft = ivRecyclerViewLeft;
    this.ivRecyclerViewRight = ivRecyclerViewRight;
    this.recyclerView = recyclerView;
    this.tvMore = tvMore;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLayoutBookCityStyle136Binding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutBookCityStyle136Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so that the return value is the layout root. The parent, when given, only
    // lends layout parameters and is attached to below.
    View root = inflater.inflate(R.layout.item_layout_book_city_style_136, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLayoutBookCityStyle136Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Lookups run in declaration order. If ivRecyclerViewLeft resolves but ivRecyclerViewRight
      // does not, id is left at R.id.ivRecyclerViewRight and the message names it.
      id = R.id.ivRecyclerViewLeft;
      ImageView ivRecyclerViewLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivRecyclerViewLeft == null) {
        break missingId;
      }

      id = R.id.ivRecyclerViewRight;
      ImageView ivRecyclerViewRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRecyclerViewRight == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      // The result is cast to CustomHorizontalScrollRecyclerView on assignment, so an id bound to
      // a view of another class throws ClassCastException instead of reaching the null check.
      CustomHorizontalScrollRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvMore;
      TextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast of the root to LinearLayout runs only after all five children are found.
      return new ItemLayoutBookCityStyle136Binding((LinearLayout) rootView, ivRecyclerViewLeft,
          ivRecyclerViewRight, recyclerView, tvMore, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
