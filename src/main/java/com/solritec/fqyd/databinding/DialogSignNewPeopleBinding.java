/*
 * Binds the new-user sign-in dialog layout, R.layout.dialog_sign_new_people, to five required
 * children under a RelativeLayout root. One of the children is an SVGAImageView from the SVGA
 * player library. inflate builds the tree, and bind checks the children in a fixed order before
 * constructing the binding, so every field of a binding that exists is set.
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
import com.opensource.svgaplayer.SVGAImageView;

public final class DialogSignNewPeopleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ImageView imgOk;

  /**
   * Holds the SVGAImageView as it was found. Nothing in this class loads or starts an animation on
   * it.
   */
  @NonNull
  public final SVGAImageView imgSvga;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvMoney;

  /**
   * Private, so bind is the only caller, and it passes each of the five views only after a null
   * check.
   */
  private DialogSignNewPeopleBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgClose,
      @NonNull ImageView imgOk, @NonNull SVGAImageView imgSvga, @NonNull TextView tvContent,
      @NonNull TextView tvMoney) {
    this.rootView = rootView;
    this.imgClose = imgClose;
    this.imgOk = imgOk;
    this.imgSvga = imgSvga;
    this.tvContent = tvContent;
    this.tvMoney = tvMoney;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSignNewPeopleBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the caller decides where the root goes and what layout params
    // it gets.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSignNewPeopleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params, while false keeps the root detached
    // until the explicit addView. That step needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_sign_new_people, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSignNewPeopleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.img_close;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.img_ok;
      ImageView imgOk = ViewBindings.findChildViewById(rootView, id);
      if (imgOk == null) {
        break missingId;
      }

      // If the layout had no img_svga, the close and OK lookups would pass, this one would return
      // null, and the error would name img_svga.
      id = R.id.img_svga;
      SVGAImageView imgSvga = ViewBindings.findChildViewById(rootView, id);
      if (imgSvga == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      // Reached only after all five views were found. The RelativeLayout cast is the last step
      // that can throw.
      return new DialogSignNewPeopleBinding((RelativeLayout) rootView, imgClose, imgOk, imgSvga,
          tvContent, tvMoney);
    }
    // The numeric id is turned into its full resource name, so the message says which view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
