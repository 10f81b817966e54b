/*
 * Binds the dialog_read_vip_experience_end layout, whose root is a FrameLayout, to typed fields
 * for a close icon, two rounded text buttons, a title and body text. Both inflate overloads end in
 * bind. bind looks up the five views by id in field order and builds the binding only when all of
 * them exist; otherwise it throws, naming the first missing id.
 */
package com.solritec.fqyd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solritec.fqyd.R;
import com.aldano.library.widget.RoundView.RoundTextView;

public final class DialogReadVipExperienceEndBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * All five view fields are non-null once constructed, because the private constructor is reached
   * only from bind after every lookup succeeds.
   */
  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RoundTextView tvCoinExchange;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final RoundTextView tvOpenVip;

  @NonNull
  public final TextView tvTitle;

  private DialogReadVipExperienceEndBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivClose,
      @NonNull RoundTextView tvCoinExchange, @NonNull TextView tvContent,
      @NonNull RoundTextView tvOpenVip, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.tvCoinExchange = tvCoinExchange;
    this.tvContent = tvContent;
    this.tvOpenVip = tvOpenVip;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReadVipExperienceEndBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReadVipExperienceEndBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so it returns the layout root itself, and parent only
    // contributes layout params. parent must be non-null when attachToParent is true, since
    // addView is then called on it.
    View root = inflater.inflate(R.layout.dialog_read_vip_experience_end, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReadVipExperienceEndBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // id always holds the id being searched. For example, if tvContent is absent, ivClose and
    // tvCoinExchange are found, id is R.id.tvContent at the break, and tvOpenVip and tvTitle are
    // never searched.
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tvCoinExchange;
      RoundTextView tvCoinExchange = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinExchange == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvOpenVip;
      RoundTextView tvOpenVip = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenVip == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the passed view to be a FrameLayout. A root of another type passes every
      // lookup but then fails here with ClassCastException.
      return new DialogReadVipExperienceEndBinding((FrameLayout) rootView, ivClose, tvCoinExchange,
          tvContent, tvOpenVip, tvTitle);
    }
    // getResourceName turns the failing id into its resource name, so the NullPointerException
    // message names the missing view rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
