/*
 * Binds the item_book_type_label layout, exposing a WrapRecyclerView and a label TextView under a
 * ConstraintLayout root. inflate creates the view tree and passes it to bind. bind finds
 * rvContent, then tv_label_name, and either constructs the binding or throws naming the first id
 * it could not find.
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
import com.aldano.library.widget.recycle.WrapRecyclerView;

public final class ItemBookTypeLabelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final WrapRecyclerView rvContent;

  @NonNull
  public final TextView tvLabelName;

  /**
   * Private; reachable only from bind once both views are non-null.
   */
  private ItemBookTypeLabelBinding(@NonNull ConstraintLayout rootView,
      @NonNull WrapRecyclerView rvContent, @NonNull TextView tvLabelName) {
    this.rootView = rootView;
    this.rvContent = rvContent;
    this.tvLabelName = tvLabelName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBookTypeLabelBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root has no container layout parameters and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBookTypeLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters at this point; addView below attaches the root
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.item_book_type_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBookTypeLabelBinding bind(@NonNull View rootView) {
    // id is set before each lookup so a missing view can be reported by name.
    int id;
    // If rvContent is missing, bind stops there, and tv_label_name is never looked up or reported.
    missingId: {
      id = R.id.rvContent;
      WrapRecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.tv_label_name;
      TextView tvLabelName = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelName == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; a different root type throws
      // ClassCastException.
      return new ItemBookTypeLabelBinding((ConstraintLayout) rootView, rvContent, tvLabelName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
