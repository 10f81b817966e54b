/*
 * Binds the dialog_exit_app layout, a ConstraintLayout root with five required children, to typed
 * final fields. inflate builds the tree and passes it to bind. bind resolves all five ids and
 * throws on the first absent one; otherwise it calls the private constructor, so a returned
 * binding always has every field set.
 */
package com.solritec.fqyd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solritec.fqyd.R;

public final class DialogExitAppBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout cl;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvWait;

  private DialogExitAppBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout cl,
      @NonNull LinearLayout ll, @NonNull TextView tvClose, @NonNull TextView tvContent,
      @NonNull TextView tvWait) {
    this.rootView = rootView;
    this.cl = cl;
    this.ll = ll;
    this.tvClose = tvClose;
    this.tvContent = tvContent;
    this.tvWait = tvWait;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogExitAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogExitAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the layout params fit that parent, while the
    // explicit addView below keeps the root that bind gets the same whether or not it is attached.
    View root = inflater.inflate(R.layout.dialog_exit_app, parent, false);
    // A null parent with attachToParent true makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Five lookups run in the order cl, ll, tv_close, tv_content, tv_wait, and the first null ends
   * the block, so later ids are not checked. rootView must itself be a ConstraintLayout because of
   * the cast at the end.
   */
  @NonNull
  public static DialogExitAppBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.cl;
      ConstraintLayout cl = ViewBindings.findChildViewById(rootView, id);
      if (cl == null) {
        break missingId;
      }

      id = R.id.ll;
      LinearLayout ll = ViewBindings.findChildViewById(rootView, id);
      if (ll == null) {
        break missingId;
      }

      id = R.id.tv_close;
      TextView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_wait;
      TextView tvWait = ViewBindings.findChildViewById(rootView, id);
      if (tvWait == null) {
        break missingId;
      }

      return new DialogExitAppBinding((ConstraintLayout) rootView, cl, ll, tvClose, tvContent,
          tvWait);
    }
    // If, say, only tv_wait is absent, the first four lookups pass, id ends as R.id.tv_wait, and
    // the message carries that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
