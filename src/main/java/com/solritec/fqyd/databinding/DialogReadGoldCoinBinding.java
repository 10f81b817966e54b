/*
 * Binds the dialog_read_gold_coin layout, a RelativeLayout root with four TextViews and a close
 * ImageView, to final fields. Both inflate overloads end in bind, which looks up each child by id.
 * It throws a NullPointerException naming the first absent one, so a returned binding always has
 * every field set.
 */
package com.solritec.fqyd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solritec.fqyd.R;

public final class DialogReadGoldCoinBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView content;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvTimes;

  private DialogReadGoldCoinBinding(@NonNull RelativeLayout rootView, @NonNull TextView content,
      @NonNull ImageView imgClose, @NonNull TextView title, @NonNull TextView tvOk,
      @NonNull TextView tvTimes) {
    this.rootView = rootView;
    this.content = content;
    this.imgClose = imgClose;
    this.title = title;
    this.tvOk = tvOk;
    this.tvTimes = tvTimes;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReadGoldCoinBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflated root is not attached anywhere, and its layout_ attributes
    // are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReadGoldCoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_read_gold_coin, parent, false);
    // The view is added after an unattached inflate so that bind receives the layout root, and a
    // null parent here throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReadGoldCoinBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      // R.id.img_close is the same id constant used by the new-people dialog binding. That works
      // because the search covers only views under this rootView.
      id = R.id.img_close;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tv_times;
      TextView tvTimes = ViewBindings.findChildViewById(rootView, id);
      if (tvTimes == null) {
        break missingId;
      }

      // The root cast assumes the layout's outermost view is a RelativeLayout.
      return new DialogReadGoldCoinBinding((RelativeLayout) rootView, content, imgClose, title,
          tvOk, tvTimes);
    }
    // Converts the failing id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
