/*
 * Binds the item_dialog_select_font layout, a ConstraintLayout root with eight required children:
 * a rounded container, four image views and three text views. Either inflate method creates the
 * views and passes them to bind, which looks the children up in declaration order and stops at the
 * first absent one. Only when all eight are found does the private constructor run, so callers can
 * use every public field without null checks.
 */
package com.solritec.fqyd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solritec.fqyd.R;
import com.aldano.library.widget.RoundView.RoundConstraintLayout;

public final class ItemDialogSelectFontBinding implements ViewBinding {
  /**
   * Returned by getRoot as ConstraintLayout; bind casts the supplied view to that type before
   * storing it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundConstraintLayout clItem;

  /**
   * Looked up as ImageView, so the layout's ivFontName element must be an ImageView or a subclass.
   */
  @NonNull
  public final ImageView ivFontName;

  @NonNull
  public final ImageView ivHint;

  @NonNull
  public final ImageView ivSelectStatus;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvSize;

  @NonNull
  public final TextView tvSystemFontName;

  /**
   * Reachable only from bind, which supplies eight views already checked for null.
   */
  private ItemDialogSelectFontBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundConstraintLayout clItem, @NonNull ImageView ivFontName,
      @NonNull ImageView ivHint, @NonNull ImageView ivSelectStatus, @NonNull ImageView ivVip,
      @NonNull TextView tvHint, @NonNull TextView tvSize, @NonNull TextView tvSystemFontName) {
    this.rootView = rootView;
    this.clItem = clItem;
    this.ivFontName = ivFontName;
    this.ivHint = ivHint;
    this.ivSelectStatus = ivSelectStatus;
    this.ivVip = ivVip;
    this.tvHint = tvHint;
    this.tvSize = tvSize;
    this.tvSystemFontName = tvSystemFontName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDialogSelectFontBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating against parent lets the root take layout parameters for that container; the parent
   * is used for addView only when attachToParent is true, and must then be non-null.
   */
  @NonNull
  public static ItemDialogSelectFontBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and adding separately keeps inflate returning the item root rather than
    // the parent.
    View root = inflater.inflate(R.layout.item_dialog_select_font, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDialogSelectFontBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    missingId: {
      // clItem is a nested rounded container found by ID, separate from the root returned by
      // getRoot.
      id = R.id.clItem;
      RoundConstraintLayout clItem = ViewBindings.findChildViewById(rootView, id);
      if (clItem == null) {
        break missingId;
      }

      id = R.id.ivFontName;
      ImageView ivFontName = ViewBindings.findChildViewById(rootView, id);
      if (ivFontName == null) {
        break missingId;
      }

      id = R.id.ivHint;
      ImageView ivHint = ViewBindings.findChildViewById(rootView, id);
      if (ivHint == null) {
        break missingId;
      }

      id = R.id.ivSelectStatus;
      ImageView ivSelectStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectStatus == null) {
        break missingId;
      }

      id = R.id.ivVip;
      ImageView ivVip = ViewBindings.findChildViewById(rootView, id);
      if (ivVip == null) {
        break missingId;
      }

      id = R.id.tvHint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tvSize;
      TextView tvSize = ViewBindings.findChildViewById(rootView, id);
      if (tvSize == null) {
        break missingId;
      }

      // Final lookup; if it succeeds, all eight references are non-null and construction can
      // proceed.
      id = R.id.tvSystemFontName;
      TextView tvSystemFontName = ViewBindings.findChildViewById(rootView, id);
      if (tvSystemFontName == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter list, since several neighbouring
      // parameters share a type and a swap would still compile.
      return new ItemDialogSelectFontBinding((ConstraintLayout) rootView, clItem, ivFontName,
          ivHint, ivSelectStatus, ivVip, tvHint, tvSize, tvSystemFontName);
    }
    // For example, if tvHint is missing after the first five lookups succeed, id is R.id.tvHint
    // and the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
