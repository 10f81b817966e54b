/*
 * Holds typed references to the views of the dialog_speech_status layout, so callers can reach
 * them without repeated id lookups. Both inflate overloads end in bind. bind finds each required
 * child by id and stops at the first one that is absent. Only when all are found does it build the
 * instance through the private constructor, so every public field is non-null for the life of the
 * object, and getRoot returns the FrameLayout the lookups ran under.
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

public final class DialogSpeechStatusBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivTopBg;

  @NonNull
  public final ImageView ivTopContentAD;

  @NonNull
  public final ImageView ivTopContentEnd;

  @NonNull
  public final ImageView ivTopContentFirst;

  @NonNull
  public final TextView tvBtn1;

  @NonNull
  public final RoundTextView tvBtn2;

  @NonNull
  public final TextView tvTopContentAD;

  @NonNull
  public final TextView tvTopContentEnd;

  private DialogSpeechStatusBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivClose,
      @NonNull ImageView ivTopBg, @NonNull ImageView ivTopContentAD,
      @NonNull ImageView ivTopContentEnd, @NonNull ImageView ivTopContentFirst,
      @NonNull TextView tvBtn1, @NonNull RoundTextView tvBtn2, @NonNull TextView tvTopContentAD,
      @NonNull TextView tvTopContentEnd) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivTopBg = ivTopBg;
    this.ivTopContentAD = ivTopContentAD;
    this.ivTopContentEnd = ivTopContentEnd;
    this.ivTopContentFirst = ivTopContentFirst;
    this.tvBtn1 = tvBtn1;
    this.tvBtn2 = tvBtn2;
    this.tvTopContentAD = tvTopContentAD;
    this.tvTopContentEnd = tvTopContentEnd;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSpeechStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSpeechStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told never to attach, even when the caller asks to. The parent is passed
    // only so the root's layout parameters fit it, and attaching is done by hand below, so bind
    // always receives the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.dialog_speech_status, parent, false);
    if (attachToParent) {
      // When attachToParent is true the parent must be non-null; a null parent fails here with
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSpeechStatusBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A lookup that returns null breaks out of this labelled block and skips the constructor.
    // Lookups run in field order, so if ivTopBg and tvBtn2 were both absent, the error would name
    // ivTopBg.
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivTopBg;
      ImageView ivTopBg = ViewBindings.findChildViewById(rootView, id);
      if (ivTopBg == null) {
        break missingId;
      }

      id = R.id.ivTopContentAD;
      ImageView ivTopContentAD = ViewBindings.findChildViewById(rootView, id);
      if (ivTopContentAD == null) {
        break missingId;
      }

      id = R.id.ivTopContentEnd;
      ImageView ivTopContentEnd = ViewBindings.findChildViewById(rootView, id);
      if (ivTopContentEnd == null) {
        break missingId;
      }

      id = R.id.ivTopContentFirst;
      ImageView ivTopContentFirst = ViewBindings.findChildViewById(rootView, id);
      if (ivTopContentFirst == null) {
        break missingId;
      }

      id = R.id.tvBtn1;
      TextView tvBtn1 = ViewBindings.findChildViewById(rootView, id);
      if (tvBtn1 == null) {
        break missingId;
      }

      id = R.id.tvBtn2;
      // The lookup is generic, so a view under this id that is not a RoundTextView fails with
      // ClassCastException at this assignment instead of yielding null.
      RoundTextView tvBtn2 = ViewBindings.findChildViewById(rootView, id);
      if (tvBtn2 == null) {
        break missingId;
      }

      id = R.id.tvTopContentAD;
      TextView tvTopContentAD = ViewBindings.findChildViewById(rootView, id);
      if (tvTopContentAD == null) {
        break missingId;
      }

      id = R.id.tvTopContentEnd;
      TextView tvTopContentEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvTopContentEnd == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded; the cast throws ClassCastException if the
      // layout's top-level view is not a FrameLayout.
      return new DialogSpeechStatusBinding((FrameLayout) rootView, ivClose, ivTopBg, ivTopContentAD,
          ivTopContentEnd, ivTopContentFirst, tvBtn1, tvBtn2, tvTopContentAD, tvTopContentEnd);
    }
    // Reached only after a break, so id still holds the id of the absent view; getResourceName
    // turns it into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
