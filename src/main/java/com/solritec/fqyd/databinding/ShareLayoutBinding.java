/*
 * Wraps one inflated share_layout tree and holds typed references to six required descendant views
 * plus its RelativeLayout root. Callers either call inflate, which loads the layout and then hands
 * its root to bind, or call bind on a view tree they already have. Both paths end in the private
 * constructor, so every instance has all fields set. bind looks up each id in a fixed order and
 * throws as soon as one is absent, so a partly bound instance never exists.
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

public final class ShareLayoutBinding implements ViewBinding {
  /**
   * Root passed to bind and cast to RelativeLayout; getRoot returns it unchanged.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ImageView imgErweima;

  @NonNull
  public final RelativeLayout ll;

  @NonNull
  public final RelativeLayout rl;

  @NonNull
  public final TextView tvCopyUrl;

  @NonNull
  public final TextView tvSaveErweima;

  private ShareLayoutBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgClose,
      @NonNull ImageView imgErweima, @NonNull RelativeLayout ll, @NonNull RelativeLayout rl,
      @NonNull TextView tvCopyUrl, @NonNull TextView tvSaveErweima) {
    this.rootView = rootView;
    this.imgClose = imgClose;
    this.imgErweima = imgErweima;
    this.ll = ll;
    this.rl = rl;
    this.tvCopyUrl = tvCopyUrl;
    this.tvSaveErweima = tvSaveErweima;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params suited to
    // parent without adding the view. When attachToParent is true the view is added explicitly on
    // the next lines, so parent must then be non-null.
    View root = inflater.inflate(R.layout.share_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump to the throw below while id still holds the id
    // that was not found. For example, if img_close resolves but img_erweima does not, the message
    // names img_erweima and no later ids are checked.
    missingId: {
      id = R.id.img_close;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.img_erweima;
      ImageView imgErweima = ViewBindings.findChildViewById(rootView, id);
      if (imgErweima == null) {
        break missingId;
      }

      id = R.id.ll;
      RelativeLayout ll = ViewBindings.findChildViewById(rootView, id);
      if (ll == null) {
        break missingId;
      }

      id = R.id.rl;
      RelativeLayout rl = ViewBindings.findChildViewById(rootView, id);
      if (rl == null) {
        break missingId;
      }

      id = R.id.tv_copy_url;
      TextView tvCopyUrl = ViewBindings.findChildViewById(rootView, id);
      if (tvCopyUrl == null) {
        break missingId;
      }

      id = R.id.tv_save_erweima;
      TextView tvSaveErweima = ViewBindings.findChildViewById(rootView, id);
      if (tvSaveErweima == null) {
        break missingId;
      }

      return new ShareLayoutBinding((RelativeLayout) rootView, imgClose, imgErweima, ll, rl,
          tvCopyUrl, tvSaveErweima);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
