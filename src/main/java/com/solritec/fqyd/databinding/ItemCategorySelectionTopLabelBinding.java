/*
 * Binds the item_category_selection_top_label layout, a RelativeLayout holding one required
 * TextView, exposed as tvLabelName. Callers inflate through either inflate method or pass an
 * existing view to bind; both paths resolve the label before an instance is created.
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

public final class ItemCategorySelectionTopLabelBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout, so getRoot returns that type without a cast at the call site.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvLabelName;

  private ItemCategorySelectionTopLabelBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvLabelName) {
    this.rootView = rootView;
    this.tvLabelName = tvLabelName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCategorySelectionTopLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCategorySelectionTopLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that attaching stays under the control of attachToParent
    // below; passing true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_category_selection_top_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCategorySelectionTopLabelBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    missingId: {
      id = R.id.tv_label_name;
      // A child of the right ID but not a TextView throws ClassCastException here rather than
      // taking the missing-view path.
      TextView tvLabelName = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelName == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the view given to bind has a root other than
      // RelativeLayout.
      return new ItemCategorySelectionTopLabelBinding((RelativeLayout) rootView, tvLabelName);
    }
    // Only tv_label_name can be missing here, so the message always names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
