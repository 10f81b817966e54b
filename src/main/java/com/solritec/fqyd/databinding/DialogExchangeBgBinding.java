/*
 * Builds a typed handle on the dialog_exchange_bg layout, whose LinearLayout root holds one
 * RoundImageView and three SmartTextView children. Both inflate overloads end in bind, which finds
 * each child by id and either returns a binding or throws, so every public field is set and
 * non-null once a binding exists.
 */
package com.solritec.fqyd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solritec.fqyd.R;
import com.aldano.library.widget.SmartTextView;
import com.qamob.cpl.widget.RoundImageView;

public final class DialogExchangeBgBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundImageView image;

  @NonNull
  public final SmartTextView tvBottomLeft;

  @NonNull
  public final SmartTextView tvBottomRight;

  @NonNull
  public final SmartTextView tvContent;

  private DialogExchangeBgBinding(@NonNull LinearLayout rootView, @NonNull RoundImageView image,
      @NonNull SmartTextView tvBottomLeft, @NonNull SmartTextView tvBottomRight,
      @NonNull SmartTextView tvContent) {
    this.rootView = rootView;
    this.image = image;
    this.tvBottomLeft = tvBottomLeft;
    this.tvBottomRight = tvBottomRight;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogExchangeBgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogExchangeBgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can give the root layout params that suit it;
    // attaching is done by hand below, so bind receives the same root either way.
    View root = inflater.inflate(R.layout.dialog_exchange_bg, parent, false);
    // With attachToParent true, parent must be non-null, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks the four children up in field order and stops at the first miss, so if both image and
   * tvContent are absent the error names image only.
   */
  @NonNull
  public static DialogExchangeBgBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.image;
      RoundImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.tvBottomLeft;
      SmartTextView tvBottomLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomLeft == null) {
        break missingId;
      }

      id = R.id.tvBottomRight;
      SmartTextView tvBottomRight = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomRight == null) {
        break missingId;
      }

      id = R.id.tvContent;
      SmartTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      return new DialogExchangeBgBinding((LinearLayout) rootView, image, tvBottomLeft,
          tvBottomRight, tvContent);
    }
    // id still holds the id tried last; if tvBottomRight is absent, the break comes right after id
    // was set to R.id.tvBottomRight, and getResourceName turns that id into its package:type/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
