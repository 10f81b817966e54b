/*
 * Binds the read_tts_layout layout, a ConstraintLayout root holding a book cover image and two
 * image buttons, plus a public field that points at the root itself. Either inflate overload
 * creates the view and passes it to bind, which can also wrap an existing view. bind checks the
 * three image views in order and throws on the first absent one before building the binding.
 */
package com.solritec.fqyd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solritec.fqyd.R;

/**
 * Binding for read_tts_layout.
 */
public final class ReadTtsLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final ImageView bookCover;

  @NonNull
  public final ImageView btCancel;

  @NonNull
  public final ImageView btOnOff;

  /**
   * This is the same ConstraintLayout object that getRoot returns, since bind passes the one cast
   * root into both constructor slots.
   */
  @NonNull
  public final ConstraintLayout rootView;

  private ReadTtsLayoutBinding(@NonNull ConstraintLayout rootView_, @NonNull ImageView bookCover, @NonNull ImageView btCancel, @NonNull ImageView btOnOff, @NonNull ConstraintLayout rootView) {
    this.rootView_ = rootView_;
    this.bookCover = bookCover;
    this.btCancel = btCancel;
    this.btOnOff = btOnOff;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ReadTtsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReadTtsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, because the inflater is told not to attach. The
    // addView below does the attaching when asked, so attachToParent set to true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.read_tts_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReadTtsLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run book cover, cancel button, then on/off button. A null result breaks out with id
    // naming that view, so if bt_cancel is missing the message names bt_cancel even when bt_on_off
    // is also absent.
    missingId: {
      id = R.id.book_cover;
      ImageView bookCover = ViewBindings.findChildViewById(rootView, id);
      if (bookCover == null) {
        break missingId;
      }

      id = R.id.bt_cancel;
      ImageView btCancel = ViewBindings.findChildViewById(rootView, id);
      if (btCancel == null) {
        break missingId;
      }

      id = R.id.bt_on_off;
      ImageView btOnOff = ViewBindings.findChildViewById(rootView, id);
      if (btOnOff == null) {
        break missingId;
      }

      // The root is not looked up by id but cast directly. A root that is not a ConstraintLayout
      // throws ClassCastException here, after all three image views were found.
      ConstraintLayout rootView_ = (ConstraintLayout) rootView;

      return new ReadTtsLayoutBinding((ConstraintLayout) rootView, bookCover, btCancel, btOnOff, rootView_);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
