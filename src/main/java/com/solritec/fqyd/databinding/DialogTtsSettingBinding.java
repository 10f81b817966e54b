/*
 * Maps the dialog_tts_setting layout, rooted at a RoundConstraintLayout, onto seven typed fields.
 * inflate always reaches bind with the inflated root, never the parent. bind finds each child by
 * id in declaration order and either returns a fully populated instance or throws on the first
 * absent id. No instance with a null field can exist.
 */
package com.solritec.fqyd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solritec.fqyd.R;
import com.aldano.library.widget.RoundView.RoundConstraintLayout;

public final class DialogTtsSettingBinding implements ViewBinding {
  @NonNull
  private final RoundConstraintLayout rootView;

  @NonNull
  public final ImageView btNextChapter;

  @NonNull
  public final ImageView btPauseOrPlay;

  @NonNull
  public final ImageView btPerChapter;

  @NonNull
  public final FrameLayout exitListenBook;

  @NonNull
  public final View line;

  @NonNull
  public final SeekBar readListenSpeed;

  @NonNull
  public final TextView title;

  private DialogTtsSettingBinding(@NonNull RoundConstraintLayout rootView,
      @NonNull ImageView btNextChapter, @NonNull ImageView btPauseOrPlay,
      @NonNull ImageView btPerChapter, @NonNull FrameLayout exitListenBook, @NonNull View line,
      @NonNull SeekBar readListenSpeed, @NonNull TextView title) {
    this.rootView = rootView;
    this.btNextChapter = btNextChapter;
    this.btPauseOrPlay = btPauseOrPlay;
    this.btPerChapter = btPerChapter;
    this.exitListenBook = exitListenBook;
    this.line = line;
    this.readListenSpeed = readListenSpeed;
    this.title = title;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTtsSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root detached, and its layout parameters are not resolved against
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTtsSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false so that bind gets the layout root. Adding the root to a null
    // parent below would throw, so attachToParent true needs a real parent.
    View root = inflater.inflate(R.layout.dialog_tts_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTtsSettingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // With seven lookups in this order, the reported id is the earliest absent one; for instance,
    // btPauseOrPlay is reported before title.
    missingId: {
      id = R.id.btNextChapter;
      ImageView btNextChapter = ViewBindings.findChildViewById(rootView, id);
      if (btNextChapter == null) {
        break missingId;
      }

      id = R.id.btPauseOrPlay;
      ImageView btPauseOrPlay = ViewBindings.findChildViewById(rootView, id);
      if (btPauseOrPlay == null) {
        break missingId;
      }

      id = R.id.btPerChapter;
      ImageView btPerChapter = ViewBindings.findChildViewById(rootView, id);
      if (btPerChapter == null) {
        break missingId;
      }

      id = R.id.exitListenBook;
      FrameLayout exitListenBook = ViewBindings.findChildViewById(rootView, id);
      if (exitListenBook == null) {
        break missingId;
      }

      id = R.id.line;
      // line is typed as plain View, so any view class under this id is accepted; only its absence
      // fails the bind.
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.readListenSpeed;
      // A non-SeekBar view under this id throws ClassCastException at this assignment.
      SeekBar readListenSpeed = ViewBindings.findChildViewById(rootView, id);
      if (readListenSpeed == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast requires the layout's top-level view to be a RoundConstraintLayout, or bind
      // throws ClassCastException.
      return new DialogTtsSettingBinding((RoundConstraintLayout) rootView, btNextChapter,
          btPauseOrPlay, btPerChapter, exitListenBook, line, readListenSpeed, title);
    }
    // Only reachable by a break, when id names the missing child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
