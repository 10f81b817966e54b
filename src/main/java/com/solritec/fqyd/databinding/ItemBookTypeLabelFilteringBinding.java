/*
 * Binds the item_book_type_label_filtering layout, whose root is a RelativeLayout holding one
 * required TextView. inflate builds the view tree and hands it to bind. bind either returns the
 * binding or throws when the label view is absent.
 */
package com.solritec.fqyd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solritec.fqyd.R;

public final class ItemBookTypeLabelFilteringBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvLabel;

  /**
   * Private, so tvLabel is always a view that bind has already found.
   */
  private ItemBookTypeLabelFilteringBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvLabel) {
    this.rootView = rootView;
    this.tvLabel = tvLabel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBookTypeLabelFilteringBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBookTypeLabelFilteringBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is deferred to the addView call below, so the parent here only contributes layout
    // parameters.
    View root = inflater.inflate(R.layout.item_book_type_label_filtering, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBookTypeLabelFilteringBinding bind(@NonNull View rootView) {
    // With a single required view there is no labeled block; a miss throws directly, using the
    // fixed id for the message.
    TextView tvLabel = ViewBindings.findChildViewById(rootView, R.id.tv_label);
    if (tvLabel == null) {
      String missingId = rootView.getResources().getResourceName(R.id.tv_label);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root must be a RelativeLayout, or this cast throws ClassCastException.
    return new ItemBookTypeLabelFilteringBinding((RelativeLayout) rootView, tvLabel);
  }
}
