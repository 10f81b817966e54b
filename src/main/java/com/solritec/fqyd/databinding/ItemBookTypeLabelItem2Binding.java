/*
 * Binds the item_book_type_label_item_2 layout, exposing a RoundedImageView named image and a
 * TextView named tvName under a ConstraintLayout root. Both inflate overloads delegate to bind.
 * bind looks up image first and then tv_name, and throws a NullPointerException naming the first
 * absent id instead of returning a partial binding.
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
import com.aldano.library.widget.RoundView.RoundedImageView;

public final class ItemBookTypeLabelItem2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView image;

  @NonNull
  public final TextView tvName;

  /**
   * Private; bind calls it only after both lookups succeed.
   */
  private ItemBookTypeLabelItem2Binding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView image, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.image = image;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBookTypeLabelItem2Binding inflate(@NonNull LayoutInflater inflater) {
    // Parentless inflate: the root gets no container layout parameters and is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBookTypeLabelItem2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching at inflation lets the parent supply layout parameters, while the addView below
    // attaches only when requested.
    View root = inflater.inflate(R.layout.item_book_type_label_item_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBookTypeLabelItem2Binding bind(@NonNull View rootView) {
    // id is set before each lookup so a missing view can be reported by name.
    int id;
    // Order matters for error reporting: with both views absent, the message names image, because
    // its failure breaks out first.
    missingId: {
      id = R.id.image;
      RoundedImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemBookTypeLabelItem2Binding((ConstraintLayout) rootView, image, tvName);
    }
    // Only reached through a break; id still holds the failed lookup, which getResourceName turns
    // into a readable resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
