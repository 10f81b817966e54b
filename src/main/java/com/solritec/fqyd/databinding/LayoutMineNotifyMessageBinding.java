/*
 * Wraps an inflated notify-message layout whose root is a ConstraintLayout, and exposes the root
 * and eleven child views as final fields. Callers either use one of the inflate methods, which
 * always end in bind, or pass an already inflated root straight to bind. bind looks up every
 * required child before it calls the constructor, so an instance exists only when every lookup
 * succeeded. Otherwise bind throws a NullPointerException naming the first absent id. The fields
 * never change after construction.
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
import com.aldano.library.widget.RoundView.CircleImageView;
import com.aldano.library.widget.RoundView.RoundFrameLayout;
import com.aldano.library.widget.RoundView.RoundedImageView;

public final class LayoutMineNotifyMessageBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same instance as clNotifyMessageItem, because bind passes the
   * one root view for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound by casting the root rather than by lookup, so this is the layout root itself, not a
   * child of it.
   */
  @NonNull
  public final ConstraintLayout clNotifyMessageItem;

  @NonNull
  public final ImageView ivClickLookDetailNext;

  @NonNull
  public final CircleImageView ivNotifyMessageIcon;

  @NonNull
  public final RoundedImageView ivNotifyMessageImg;

  @NonNull
  public final TextView tvClickLookDetail;

  @NonNull
  public final TextView tvNotifyMessageContent;

  @NonNull
  public final TextView tvNotifyMessageLabel;

  @NonNull
  public final TextView tvNotifyMessageTime;

  @NonNull
  public final TextView tvNotifyMessageTitle;

  @NonNull
  public final View viewLine1;

  @NonNull
  public final View viewLine2;

  @NonNull
  public final RoundFrameLayout viewReadStatus;

  /**
   * Private, so instances come only from bind, which passes a view for every argument only after
   * each lookup has succeeded.
   */
  private LayoutMineNotifyMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clNotifyMessageItem, @NonNull ImageView ivClickLookDetailNext,
      @NonNull CircleImageView ivNotifyMessageIcon, @NonNull RoundedImageView ivNotifyMessageImg,
      @NonNull TextView tvClickLookDetail, @NonNull TextView tvNotifyMessageContent,
      @NonNull TextView tvNotifyMessageLabel, @NonNull TextView tvNotifyMessageTime,
      @NonNull TextView tvNotifyMessageTitle, @NonNull View viewLine1, @NonNull View viewLine2,
      @NonNull RoundFrameLayout viewReadStatus) {
    this.rootView = rootView;
    this.clNotifyMessageItem = clNotifyMessageItem;
    this.ivClickLookDetailNext = ivClickLookDetailNext;
    this.ivNotifyMessageIcon = ivNotifyMessageIcon;
    this.ivNotifyMessageImg = ivNotifyMessageImg;
    this.tvClickLookDetail = tvClickLookDetail;
    this.tvNotifyMessageContent = tvNotifyMessageContent;
    this.tvNotifyMessageLabel = tvNotifyMessageLabel;
    this.tvNotifyMessageTime = tvNotifyMessageTime;
    this.tvNotifyMessageTitle = tvNotifyMessageTitle;
    this.viewLine1 = viewLine1;
    this.viewLine2 = viewLine2;
    this.viewReadStatus = viewReadStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a parent and stays detached.
   */
  @NonNull
  public static LayoutMineNotifyMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMineNotifyMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and adding the view below keeps inflation and attachment apart, while a
    // non-null parent still supplies layout params for the root. With attachToParent true the
    // parent must be non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.layout_mine_notify_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMineNotifyMessageBinding bind(@NonNull View rootView) {
    // The first missing child breaks out of the block and is reported by resource name.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException before a missing child can be reported.
      ConstraintLayout clNotifyMessageItem = (ConstraintLayout) rootView;

      // id is reassigned before each lookup so that, at a break, it holds the id that was not
      // found; the order of the checks below therefore decides which id the message names.
      id = R.id.ivClickLookDetailNext;
      // findChildViewById searches the root's descendants, not the root itself, which is why the
      // root above is bound by a cast.
      ImageView ivClickLookDetailNext = ViewBindings.findChildViewById(rootView, id);
      if (ivClickLookDetailNext == null) {
        break missingId;
      }

      id = R.id.ivNotifyMessageIcon;
      CircleImageView ivNotifyMessageIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivNotifyMessageIcon == null) {
        break missingId;
      }

      id = R.id.ivNotifyMessageImg;
      RoundedImageView ivNotifyMessageImg = ViewBindings.findChildViewById(rootView, id);
      if (ivNotifyMessageImg == null) {
        break missingId;
      }

      id = R.id.tvClickLookDetail;
      TextView tvClickLookDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvClickLookDetail == null) {
        break missingId;
      }

      id = R.id.tvNotifyMessageContent;
      TextView tvNotifyMessageContent = ViewBindings.findChildViewById(rootView, id);
      if (tvNotifyMessageContent == null) {
        break missingId;
      }

      id = R.id.tvNotifyMessageLabel;
      TextView tvNotifyMessageLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvNotifyMessageLabel == null) {
        break missingId;
      }

      // Example: if only this text view is absent, the seven earlier lookups succeed, this one
      // breaks with id still set to R.id.tvNotifyMessageTime, and viewLine1, viewLine2 and
      // viewReadStatus are never searched.
      id = R.id.tvNotifyMessageTime;
      TextView tvNotifyMessageTime = ViewBindings.findChildViewById(rootView, id);
      if (tvNotifyMessageTime == null) {
        break missingId;
      }

      id = R.id.tvNotifyMessageTitle;
      TextView tvNotifyMessageTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNotifyMessageTitle == null) {
        break missingId;
      }

      id = R.id.viewLine1;
      View viewLine1 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine1 == null) {
        break missingId;
      }

      id = R.id.viewLine2;
      View viewLine2 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine2 == null) {
        break missingId;
      }

      id = R.id.viewReadStatus;
      RoundFrameLayout viewReadStatus = ViewBindings.findChildViewById(rootView, id);
      if (viewReadStatus == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned non-null views; rootView is cast again and
      // serves as both the private root and clNotifyMessageItem.
      return new LayoutMineNotifyMessageBinding((ConstraintLayout) rootView, clNotifyMessageItem,
          ivClickLookDetailNext, ivNotifyMessageIcon, ivNotifyMessageImg, tvClickLookDetail,
          tvNotifyMessageContent, tvNotifyMessageLabel, tvNotifyMessageTime, tvNotifyMessageTitle,
          viewLine1, viewLine2, viewReadStatus);
    }
    // getResourceName turns the integer id into its full resource name for the message, and it
    // throws Resources.NotFoundException if the id is unknown to the resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
