/*
 * Binds the item_vip_rules layout, whose LinearLayout root also serves as the llVipRules field,
 * beside an ImageView and a TextView. inflate builds the tree and hands it to bind. bind searches
 * only the two children by id and takes llVipRules straight from the root. If a child is absent,
 * bind throws a NullPointerException naming the first id it could not find.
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

public final class ItemVipRulesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgPic;

  @NonNull
  public final LinearLayout llVipRules;

  @NonNull
  public final TextView tvName;

  private ItemVipRulesBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgPic,
      @NonNull LinearLayout llVipRules, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.imgPic = imgPic;
    this.llVipRules = llVipRules;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVipRulesBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without layout params from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVipRulesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params here; attaching happens via addView, which requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_vip_rules, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVipRulesBinding bind(@NonNull View rootView) {
    // Only img_pic and tv_name reach the missing-id path. llVipRules comes from a cast rather than
    // a search, so a root of another type fails with ClassCastException instead.
    int id;
    missingId: {
      id = R.id.img_pic;
      ImageView imgPic = ViewBindings.findChildViewById(rootView, id);
      if (imgPic == null) {
        break missingId;
      }

      // The root layout itself is the ll_vip_rules view.
      LinearLayout llVipRules = (LinearLayout) rootView;

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // rootView and llVipRules are the same LinearLayout object, so getRoot() and the llVipRules
      // field refer to one view.
      return new ItemVipRulesBinding((LinearLayout) rootView, imgPic, llVipRules, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
