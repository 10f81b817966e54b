/*
 * Binds the gold-coin sign-in dialog layout, R.layout.dialog_sign_gold_coin, whose root is a
 * RelativeLayout, to four required children. inflate creates the tree, bind checks the children in
 * a fixed order, and the private constructor stores them. getRoot hands back the RelativeLayout
 * itself.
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

public final class DialogSignGoldCoinBinding implements ViewBinding {
  /**
   * Typed as a RelativeLayout, unlike the LinearLayout-rooted dialogs, so getRoot returns that
   * type and bind casts to it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView content;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvOk;

  /**
   * Private, so a binding exists only after bind has found all four views.
   */
  private DialogSignGoldCoinBinding(@NonNull RelativeLayout rootView, @NonNull TextView content,
      @NonNull ImageView imgClose, @NonNull TextView title, @NonNull TextView tvOk) {
    this.rootView = rootView;
    this.content = content;
    this.imgClose = imgClose;
    this.title = title;
    this.tvOk = tvOk;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSignGoldCoinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSignGoldCoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, so parent, if given, only supplies layout params. With attachToParent
    // true, a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_sign_gold_coin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSignGoldCoinBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The ids content and title are resolved through com.solritec.fqyd.R, not android.R, so the
      // layout must declare its views with the app's own ids.
      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.img_close;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // If content, img_close and title exist but tv_ok does not, the fourth lookup returns null
      // and the error names tv_ok.
      id = R.id.tv_ok;
      TextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      // Reached only when all four views exist. The cast throws ClassCastException if the root is
      // not a RelativeLayout.
      return new DialogSignGoldCoinBinding((RelativeLayout) rootView, content, imgClose, title,
          tvOk);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
