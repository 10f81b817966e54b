/*
 * Binds the chapter_end_video_layout resource, whose root is a LinearLayout, to a holder with two
 * required children, lookVideo and tvDes. Both inflate overloads end in bind. Like the other
 * bindings here, the root is stored both in the private rootView_ used by getRoot and in a public
 * rootView field, and bind passes the same object for both.
 */
package com.solritec.fqyd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solritec.fqyd.R;

public final class ChapterEndVideoLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView_;

  @NonNull
  public final FrameLayout lookVideo;

  /**
   * Refers to the same view as rootView_, because bind passes one cast root for both constructor
   * arguments.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvDes;

  private ChapterEndVideoLayoutBinding(@NonNull LinearLayout rootView_,
      @NonNull FrameLayout lookVideo, @NonNull LinearLayout rootView, @NonNull TextView tvDes) {
    this.rootView_ = rootView_;
    this.lookVideo = lookVideo;
    this.rootView = rootView;
    this.tvDes = tvDes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ChapterEndVideoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChapterEndVideoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters here, since attaching is done by the explicit
    // addView. parent must therefore be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.chapter_end_video_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChapterEndVideoLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Setting id before each search means a break reports the first absent view. For example, if
    // lookVideo is found but tvDes is not, the message names tvDes.
    missingId: {
      id = R.id.lookVideo;
      FrameLayout lookVideo = ViewBindings.findChildViewById(rootView, id);
      if (lookVideo == null) {
        break missingId;
      }

      // The cast runs after lookVideo is found. A root that is not a LinearLayout fails here with
      // ClassCastException, before tvDes is checked.
      LinearLayout rootView_ = (LinearLayout) rootView;

      id = R.id.tvDes;
      TextView tvDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDes == null) {
        break missingId;
      }

      return new ChapterEndVideoLayoutBinding((LinearLayout) rootView, lookVideo, rootView_, tvDes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
