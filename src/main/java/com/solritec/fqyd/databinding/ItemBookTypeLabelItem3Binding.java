/*
 * Binds the item_book_type_label_item_3 layout, a ConstraintLayout root with one required
 * TextView. inflate builds the view tree and calls bind. bind returns the binding, or throws a
 * NullPointerException naming tv_name if that view is missing.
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

public final class ItemBookTypeLabelItem3Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvName;

  /**
   * Private, so the only way to get an instance is through bind.
   */
  private ItemBookTypeLabelItem3Binding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBookTypeLabelItem3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBookTypeLabelItem3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout parameters only; the explicit addView below attaches the root
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.item_book_type_label_item_3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBookTypeLabelItem3Binding bind(@NonNull View rootView) {
    // With one required view, a plain null check is enough; the error message uses the fixed
    // tv_name id.
    TextView tvName = ViewBindings.findChildViewById(rootView, R.id.tv_name);
    if (tvName == null) {
      String missingId = rootView.getResources().getResourceName(R.id.tv_name);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root must be the layout's ConstraintLayout, or this cast throws ClassCastException.
    return new ItemBookTypeLabelItem3Binding((ConstraintLayout) rootView, tvName);
  }
}
