/*
 * Binds the item_book_type_top_label layout, a ConstraintLayout root holding one required
 * TextView. inflate builds the view tree and delegates to bind. bind resolves tv_label_name and
 * throws a NullPointerException carrying that id's resource name if it is absent, so tvLabelName
 * is never null.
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

public final class ItemBookTypeTopLabelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvLabelName;

  /**
   * Private; only bind creates instances, after its single lookup succeeds.
   */
  private ItemBookTypeTopLabelBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvLabelName) {
    this.rootView = rootView;
    this.tvLabelName = tvLabelName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBookTypeTopLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBookTypeTopLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the parent shapes only the layout parameters; addView below
    // does the attach when the caller asks for it.
    View root = inflater.inflate(R.layout.item_book_type_top_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBookTypeTopLabelBinding bind(@NonNull View rootView) {
    // A single required view needs no labeled block: the check and the throw sit together.
    TextView tvLabelName = ViewBindings.findChildViewById(rootView, R.id.tv_label_name);
    if (tvLabelName == null) {
      String missingId = rootView.getResources().getResourceName(R.id.tv_label_name);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Passing a root of any type other than ConstraintLayout makes this cast throw
    // ClassCastException.
    return new ItemBookTypeTopLabelBinding((ConstraintLayout) rootView, tvLabelName);
  }
}
