/*
 * Binds the item_layout_book_city_item_style_100_label layout, whose RelativeLayout root holds a
 * single RoundTextView looked up by ID. inflate builds and optionally attaches the tree, then bind
 * performs the lookup and wraps both views. bind throws a NullPointerException if the label view
 * is absent.
 */
package com.solritec.fqyd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solritec.fqyd.R;
import com.aldano.library.widget.RoundView.RoundTextView;

public final class ItemLayoutBookCityItemStyle100LabelBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundTextView tvLabelName;

  private ItemLayoutBookCityItemStyle100LabelBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundTextView tvLabelName) {
    this.rootView = rootView;
    this.tvLabelName = tvLabelName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLayoutBookCityItemStyle100LabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutBookCityItemStyle100LabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent must be non-null when attachToParent is true, since only addView attaches the root.
    View root = inflater.inflate(R.layout.item_layout_book_city_item_style_100_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLayoutBookCityItemStyle100LabelBinding bind(@NonNull View rootView) {
    // With one view there is no need for the labeled block used for several lookups; the ID is
    // checked inline and named directly in the message.
    RoundTextView tvLabelName = ViewBindings.findChildViewById(rootView, R.id.tvLabelName);
    if (tvLabelName == null) {
      String missingId = rootView.getResources().getResourceName(R.id.tvLabelName);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast requires a RelativeLayout root; getRoot hands back this same instance.
    return new ItemLayoutBookCityItemStyle100LabelBinding((RelativeLayout) rootView, tvLabelName);
  }
}
