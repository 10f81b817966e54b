/*
 * Binds the dialog_insufficient_balance layout, a ConstraintLayout root with two TextView children
 * and one plain View, to final fields. inflate builds the tree and passes it to bind. bind returns
 * a binding only when all three ids resolve; otherwise it throws, naming the first id that failed.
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

public final class DialogInsufficientBalanceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvTil;

  /**
   * Typed only as View, so any view class carrying the id view satisfies bind here.
   */
  @NonNull
  public final View view;

  private DialogInsufficientBalanceBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvOk, @NonNull TextView tvTil, @NonNull View view) {
    this.rootView = rootView;
    this.tvOk = tvOk;
    this.tvTil = tvTil;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInsufficientBalanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInsufficientBalanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater sees parent for layout params but never attaches; attaching, when asked for,
    // happens below, so the returned root is the same in both cases.
    View root = inflater.inflate(R.layout.dialog_insufficient_balance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInsufficientBalanceBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.tv_ok;
      TextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tv_til;
      TextView tvTil = ViewBindings.findChildViewById(rootView, id);
      if (tvTil == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      return new DialogInsufficientBalanceBinding((ConstraintLayout) rootView, tvOk, tvTil, view);
    }
    // For a layout lacking tv_til, the break happens with id set to R.id.tv_til, and that id's
    // name follows the message prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
