/*
 * Binds the dialog_advertising_free resource, a RelativeLayout root, to a holder of four required
 * TextViews. Two hold text, content and title, and two carry cancel and ok. Both inflate overloads
 * lead to bind, which resolves each id in turn and builds the holder through the private
 * constructor only when all four are found. getRoot returns the exact view passed to bind.
 */
package com.solritec.fqyd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solritec.fqyd.R;

public final class DialogAdvertisingFreeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvCancelAdvertisingFree;

  @NonNull
  public final TextView tvOkAdvertisingFree;

  /**
   * All four children share the type TextView, so a change to the argument order here or in bind
   * would still compile but swap views.
   */
  private DialogAdvertisingFreeBinding(@NonNull RelativeLayout rootView, @NonNull TextView content,
      @NonNull TextView title, @NonNull TextView tvCancelAdvertisingFree,
      @NonNull TextView tvOkAdvertisingFree) {
    this.rootView = rootView;
    this.content = content;
    this.title = title;
    this.tvCancelAdvertisingFree = tvCancelAdvertisingFree;
    this.tvOkAdvertisingFree = tvOkAdvertisingFree;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAdvertisingFreeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root gets no container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAdvertisingFreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent while passing false lets the inflater compute layout parameters for the root
    // without attaching it. Attaching is left to addView below, so parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_advertising_free, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAdvertisingFreeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id first, so a break leaves id naming the first missing view. For
    // example, with content and title found but tv_cancel_advertising_free absent, the error names
    // tv_cancel_advertising_free.
    missingId: {
      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_cancel_advertising_free;
      TextView tvCancelAdvertisingFree = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelAdvertisingFree == null) {
        break missingId;
      }

      id = R.id.tv_ok_advertising_free;
      TextView tvOkAdvertisingFree = ViewBindings.findChildViewById(rootView, id);
      if (tvOkAdvertisingFree == null) {
        break missingId;
      }

      // The root must be a RelativeLayout. Any other type throws ClassCastException here even
      // though every child was found.
      return new DialogAdvertisingFreeBinding((RelativeLayout) rootView, content, title,
          tvCancelAdvertisingFree, tvOkAdvertisingFree);
    }
    // The resource name of the saved id becomes the exception message. The caller gets either a
    // complete binding or this NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
