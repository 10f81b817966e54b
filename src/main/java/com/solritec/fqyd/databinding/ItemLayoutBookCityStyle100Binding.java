/*
 * Holds typed references to the views of one inflated item layout: a LinearLayout root with two
 * lists and a text view. inflate produces the view, and bind checks that every required child
 * exists before building the holder. bind throws on the first child that is missing, so a returned
 * instance has no null fields.
 */
package com.solritec.fqyd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solritec.fqyd.R;

public final class ItemLayoutBookCityStyle100Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView recyclerViewLabel;

  @NonNull
  public final TextView tvLabelMore;

  private ItemLayoutBookCityStyle100Binding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull RecyclerView recyclerViewLabel,
      @NonNull TextView tvLabelMore) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.recyclerViewLabel = recyclerViewLabel;
    this.tvLabelMore = tvLabelMore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLayoutBookCityStyle100Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutBookCityStyle100Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false here even when there is a parent, because the parent only lends layout
    // parameters. Attaching happens below, so bind receives the layout root.
    View root = inflater.inflate(R.layout.item_layout_book_city_style_100, parent, false);
    // When true, parent must be non-null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLayoutBookCityStyle100Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Children are looked up in this order, and id tracks the current one. If recyclerView is
      // found but recyclerViewLabel is not, the break leaves id at R.id.recyclerViewLabel and the
      // message names it.
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.recyclerViewLabel;
      RecyclerView recyclerViewLabel = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewLabel == null) {
        break missingId;
      }

      id = R.id.tvLabelMore;
      TextView tvLabelMore = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelMore == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all three children are found.
      return new ItemLayoutBookCityStyle100Binding((LinearLayout) rootView, recyclerView,
          recyclerViewLabel, tvLabelMore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
