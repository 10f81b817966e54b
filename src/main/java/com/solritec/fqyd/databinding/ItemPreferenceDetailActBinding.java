/*
 * Holds typed references to six child views of the item_preference_detail_act layout and to its
 * ConstraintLayout root, so callers need no repeated id lookups. Both inflate overloads read the
 * layout and hand the new tree to bind. bind can also be called on a tree inflated elsewhere; it
 * finds each child by id and builds the instance. Every field is final and set once in the private
 * constructor, so each one points into the tree returned by getRoot().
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
import com.aldano.library.widget.RoundView.RoundedImageView;

public final class ItemPreferenceDetailActBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot(), which narrows the ViewBinding return type to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgBgPre;

  @NonNull
  public final RoundedImageView ivCover;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvReadNum;

  @NonNull
  public final TextView tvReadType;

  @NonNull
  public final TextView tvTitle;

  private ItemPreferenceDetailActBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgBgPre, @NonNull RoundedImageView ivCover,
      @NonNull TextView tvContent, @NonNull TextView tvReadNum, @NonNull TextView tvReadType,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.imgBgPre = imgBgPre;
    this.ivCover = ivCover;
    this.tvContent = tvContent;
    this.tvReadNum = tvReadNum;
    this.tvReadType = tvReadType;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPreferenceDetailActBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and stays detached
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPreferenceDetailActBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the layout root; the parent only supplies
    // layout params. Attaching here instead would return the parent, and bind would search the
    // wrong tree.
    View root = inflater.inflate(R.layout.item_preference_detail_act, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPreferenceDetailActBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Children are looked up in a fixed order, and id always holds the one being searched. The
    // first lookup that returns null breaks out of this block, so only that view is reported: if
    // both iv_cover and tv_title are absent, the message names iv_cover and tv_title is never
    // searched.
    missingId: {
      id = R.id.img_bg_pre;
      ImageView imgBgPre = ViewBindings.findChildViewById(rootView, id);
      if (imgBgPre == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      RoundedImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_read_num;
      TextView tvReadNum = ViewBindings.findChildViewById(rootView, id);
      if (tvReadNum == null) {
        break missingId;
      }

      id = R.id.tv_read_type;
      TextView tvReadType = ViewBindings.findChildViewById(rootView, id);
      if (tvReadType == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast is unchecked, so a root other than ConstraintLayout throws
      // ClassCastException here even when every child was found.
      return new ItemPreferenceDetailActBinding((ConstraintLayout) rootView, imgBgPre, ivCover,
          tvContent, tvReadNum, tvReadType, tvTitle);
    }
    // Reached only through a break; getResourceName turns the numeric id into a readable name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
