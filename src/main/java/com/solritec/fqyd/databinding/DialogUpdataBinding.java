/*
 * Binds the dialog_updata layout, rooted at a ConstraintLayout, to nine typed child views. Both
 * inflate overloads inflate unattached, optionally add the root to a parent, and call bind. bind
 * checks each child in declaration order and constructs the object only when all nine exist, so
 * callers can use every field without null checks. The first absent child makes bind throw a
 * NullPointerException carrying that child's resource name.
 */
package com.solritec.fqyd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solritec.fqyd.R;

public final class DialogUpdataBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar downloadProgress;

  @NonNull
  public final TextView downloadText;

  @NonNull
  public final LinearLayout llDownload;

  @NonNull
  public final TextView tvCancelUpdate;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvExitApp;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUpdate;

  @NonNull
  public final TextView tvVersionName;

  private DialogUpdataBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar downloadProgress, @NonNull TextView downloadText,
      @NonNull LinearLayout llDownload, @NonNull TextView tvCancelUpdate, @NonNull TextView tvDes,
      @NonNull TextView tvExitApp, @NonNull TextView tvTitle, @NonNull TextView tvUpdate,
      @NonNull TextView tvVersionName) {
    this.rootView = rootView;
    this.downloadProgress = downloadProgress;
    this.downloadText = downloadText;
    this.llDownload = llDownload;
    this.tvCancelUpdate = tvCancelUpdate;
    this.tvDes = tvDes;
    this.tvExitApp = tvExitApp;
    this.tvTitle = tvTitle;
    this.tvUpdate = tvUpdate;
    this.tvVersionName = tvVersionName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUpdataBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the root comes back detached with unresolved layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUpdataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here so that root is the layout's ConstraintLayout. The parent is then
    // added to only on request, and it must be non-null when it is.
    View root = inflater.inflate(R.layout.dialog_updata, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUpdataBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A null from any lookup breaks out of this block before the constructor. The order of checks
    // decides which id is reported when several are missing, e.g. downloadText before tvUpdate.
    missingId: {
      id = R.id.downloadProgress;
      // The lookup's type comes from this variable, so a view under this id that is not a
      // ProgressBar throws ClassCastException rather than returning null.
      ProgressBar downloadProgress = ViewBindings.findChildViewById(rootView, id);
      if (downloadProgress == null) {
        break missingId;
      }

      id = R.id.downloadText;
      TextView downloadText = ViewBindings.findChildViewById(rootView, id);
      if (downloadText == null) {
        break missingId;
      }

      id = R.id.llDownload;
      LinearLayout llDownload = ViewBindings.findChildViewById(rootView, id);
      if (llDownload == null) {
        break missingId;
      }

      id = R.id.tvCancelUpdate;
      TextView tvCancelUpdate = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelUpdate == null) {
        break missingId;
      }

      id = R.id.tvDes;
      TextView tvDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tvExitApp;
      TextView tvExitApp = ViewBindings.findChildViewById(rootView, id);
      if (tvExitApp == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvUpdate;
      TextView tvUpdate = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdate == null) {
        break missingId;
      }

      id = R.id.tvVersionName;
      TextView tvVersionName = ViewBindings.findChildViewById(rootView, id);
      if (tvVersionName == null) {
        break missingId;
      }

      // All nine lookups succeeded to get here; the cast fails with ClassCastException if the
      // layout's top-level view is not a ConstraintLayout.
      return new DialogUpdataBinding((ConstraintLayout) rootView, downloadProgress, downloadText,
          llDownload, tvCancelUpdate, tvDes, tvExitApp, tvTitle, tvUpdate, tvVersionName);
    }
    // Runs only after a break, with id left at the failed lookup, whose resource name goes into
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
