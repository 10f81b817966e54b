/*
 * Binds a layout with a LinearLayout root to an ImageView and a TextView found under it, and
 * exposes the root a second time as rlHotWordsListItem. inflate feeds bind, which looks up the
 * image first and the text second and casts the root in between. The binding is built only when
 * both lookups succeed; otherwise bind throws a NullPointerException naming the missing id.
 */
package com.solritec.fqyd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solritec.fqyd.R;

public final class HotWordsListItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgHotWordsListItem;

  /**
   * Same object as the root returned by getRoot(); bind fills it by a cast, not an id lookup.
   */
  @NonNull
  public final LinearLayout rlHotWordsListItem;

  @NonNull
  public final TextView tvHotWordsListItem;

  private HotWordsListItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgHotWordsListItem, @NonNull LinearLayout rlHotWordsListItem,
      @NonNull TextView tvHotWordsListItem) {
    this.rootView = rootView;
    this.imgHotWordsListItem = imgHotWordsListItem;
    this.rlHotWordsListItem = rlHotWordsListItem;
    this.tvHotWordsListItem = tvHotWordsListItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HotWordsListItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching, so a given parent only shapes layout params. attachToParent true
   * then calls addView on the parent, which must be non-null.
   */
  @NonNull
  public static HotWordsListItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.hot_words_list_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HotWordsListItemLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.img_hot_words_list_item;
      ImageView imgHotWordsListItem = ViewBindings.findChildViewById(rootView, id);
      if (imgHotWordsListItem == null) {
        break missingId;
      }

      // Needs no null check, since the root is cast rather than searched. A root that is not a
      // LinearLayout throws ClassCastException here, before tv_hot_words_list_item is looked up.
      LinearLayout rlHotWordsListItem = (LinearLayout) rootView;

      id = R.id.tv_hot_words_list_item;
      TextView tvHotWordsListItem = ViewBindings.findChildViewById(rootView, id);
      if (tvHotWordsListItem == null) {
        break missingId;
      }

      return new HotWordsListItemLayoutBinding((LinearLayout) rootView, imgHotWordsListItem,
          rlHotWordsListItem, tvHotWordsListItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
