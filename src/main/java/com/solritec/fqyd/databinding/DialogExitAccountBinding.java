/*
 * Wraps the dialog_exit_account layout, a RelativeLayout root with four TextView children, in a
 * binding whose final fields are filled once by the private constructor. Either inflate overload
 * creates the view tree and hands it to bind, and bind may also be called on a tree inflated
 * elsewhere; it succeeds only when all four ids are found.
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

public final class DialogExitAccountBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvExitAccount;

  private DialogExitAccountBinding(@NonNull RelativeLayout rootView, @NonNull TextView content,
      @NonNull TextView title, @NonNull TextView tvCancel, @NonNull TextView tvExitAccount) {
    this.rootView = rootView;
    this.content = content;
    this.title = title;
    this.tvCancel = tvCancel;
    this.tvExitAccount = tvExitAccount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): with no parent, the root comes back detached, and the
   * caller adds it to a window or container itself.
   */
  @NonNull
  public static DialogExitAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogExitAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_exit_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires rootView to be a RelativeLayout with content, title, tv_cancel and tv_exit_account
   * below it; a wrong root type fails at the cast, and a missing child fails at the throw below.
   */
  @NonNull
  public static DialogExitAccountBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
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

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_exit_account;
      TextView tvExitAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvExitAccount == null) {
        break missingId;
      }

      return new DialogExitAccountBinding((RelativeLayout) rootView, content, title, tvCancel,
          tvExitAccount);
    }
    // Because id is reassigned before each lookup, it names the view that failed; a layout without
    // tv_cancel yields a message ending in the resource name of R.id.tv_cancel.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
