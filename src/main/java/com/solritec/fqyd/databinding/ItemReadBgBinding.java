/*
 * Binds the item_read_bg layout, whose root is a RoundRelativeLayout, to one required child image
 * found by id. inflate reads the layout and passes its root to bind, which checks for the image
 * before building the instance.
 */
package com.solritec.fqyd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solritec.fqyd.R;
import com.aldano.library.widget.RoundView.RoundRelativeLayout;

public final class ItemReadBgBinding implements ViewBinding {
  @NonNull
  private final RoundRelativeLayout rootView;

  @NonNull
  public final ImageView imgIcon;

  /**
   * This is the same object as rootView, because bind fills it from the root itself rather than
   * from a child lookup.
   */
  @NonNull
  public final RoundRelativeLayout rl;

  private ItemReadBgBinding(@NonNull RoundRelativeLayout rootView, @NonNull ImageView imgIcon,
      @NonNull RoundRelativeLayout rl) {
    this.rootView = rootView;
    this.imgIcon = imgIcon;
    this.rl = rl;
  }

  @Override
  @NonNull
  public RoundRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReadBgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReadBgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_read_bg, parent, false);
    if (attachToParent) {
      // parent must be non-null here. The layout was inflated unattached, so bind receives the
      // layout root and not the parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReadBgBinding bind(@NonNull View rootView) {
    ImageView imgIcon = ViewBindings.findChildViewById(rootView, R.id.img_icon);
    // This is the only lookup that can fail, and the error carries the resource name of img_icon.
    if (imgIcon == null) {
      String missingId = rootView.getResources().getResourceName(R.id.img_icon);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The cast is unchecked, so a root of any other type throws ClassCastException here.
    RoundRelativeLayout rl = (RoundRelativeLayout) rootView;

    return new ItemReadBgBinding((RoundRelativeLayout) rootView, imgIcon, rl);
  }
}
