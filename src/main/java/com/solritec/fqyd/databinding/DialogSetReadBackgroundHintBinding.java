/*
 * Binds the read-background hint dialog layout. inflate builds the tree from
 * R.layout.dialog_set_read_background_hint, and bind looks up its two required image views in a
 * fixed order. A missing view ends in a NullPointerException that names the first absent id. A
 * root that is not a LinearLayout fails the cast when the binding is built.
 */
package com.solritec.fqyd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solritec.fqyd.R;

public final class DialogSetReadBackgroundHintBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCloseReadBackgroundHint;

  @NonNull
  public final ImageView ivSetReadBackgroundHint;

  /**
   * Only bind calls this, and only after both lookups returned non-null views.
   */
  private DialogSetReadBackgroundHintBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivCloseReadBackgroundHint, @NonNull ImageView ivSetReadBackgroundHint) {
    this.rootView = rootView;
    this.ivCloseReadBackgroundHint = ivCloseReadBackgroundHint;
    this.ivSetReadBackgroundHint = ivSetReadBackgroundHint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSetReadBackgroundHintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSetReadBackgroundHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached even when parent is given, so parent only supplies layout params. With
    // attachToParent true, a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_set_read_background_hint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSetReadBackgroundHintBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // If both views are absent, the close view's id is the one reported, because it is checked
      // first.
      id = R.id.ivCloseReadBackgroundHint;
      ImageView ivCloseReadBackgroundHint = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseReadBackgroundHint == null) {
        break missingId;
      }

      id = R.id.ivSetReadBackgroundHint;
      ImageView ivSetReadBackgroundHint = ViewBindings.findChildViewById(rootView, id);
      if (ivSetReadBackgroundHint == null) {
        break missingId;
      }

      // Reached only when both views were found. The root cast is the last step that can throw.
      return new DialogSetReadBackgroundHintBinding((LinearLayout) rootView,
          ivCloseReadBackgroundHint, ivSetReadBackgroundHint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
