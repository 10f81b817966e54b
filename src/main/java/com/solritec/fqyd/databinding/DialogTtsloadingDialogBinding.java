/*
 * Binds the dialog_ttsloading_dialog layout, rooted at a RoundConstraintLayout, to two fields: a
 * Guideline and a TextView. inflate passes the unattached root to bind. bind returns an instance
 * only when both children are found, and otherwise throws naming the absent one.
 */
package com.solritec.fqyd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solritec.fqyd.R;
import com.aldano.library.widget.RoundView.RoundConstraintLayout;

public final class DialogTtsloadingDialogBinding implements ViewBinding {
  @NonNull
  private final RoundConstraintLayout rootView;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final TextView ttsStartProgress;

  private DialogTtsloadingDialogBinding(@NonNull RoundConstraintLayout rootView,
      @NonNull Guideline guideline, @NonNull TextView ttsStartProgress) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.ttsStartProgress = ttsStartProgress;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTtsloadingDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTtsloadingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and adding by hand keeps bind working on the layout root.
    // attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.dialog_ttsloading_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTtsloadingDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // guideline is checked first, so if both children are absent, the message names guideline.
    missingId: {
      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.ttsStartProgress;
      TextView ttsStartProgress = ViewBindings.findChildViewById(rootView, id);
      if (ttsStartProgress == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's top-level view is not a RoundConstraintLayout.
      return new DialogTtsloadingDialogBinding((RoundConstraintLayout) rootView, guideline,
          ttsStartProgress);
    }
    // id holds whichever lookup broke out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
