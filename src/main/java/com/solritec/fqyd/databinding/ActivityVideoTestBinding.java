/*
 * Binds the views of activity_video_test to typed fields: a WebView, a title bar, and back, close
 * and share buttons. Both inflate overloads end in bind, which casts the root first and then looks
 * up eight child views in a fixed order. It either builds the binding or throws an exception
 * naming the first id it could not find.
 */
package com.solritec.fqyd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solritec.fqyd.R;
import com.solritec.fqyd.read.view.BackImageView;

public final class ActivityVideoTestBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds the same object as rootView. It is the root itself exposed under a second name, not a
   * view found by lookup.
   */
  @NonNull
  public final RelativeLayout activityMain;

  /**
   * BackImageView comes from the read.view package, so ib_back must be declared with that class or
   * a subclass for the typed assignment in bind to succeed.
   */
  @NonNull
  public final BackImageView ibBack;

  @NonNull
  public final ImageButton ibBackClose;

  @NonNull
  public final ImageButton ibShare;

  @NonNull
  public final WebView myWeb;

  @NonNull
  public final TextView title;

  @NonNull
  public final RelativeLayout titleBar;

  @NonNull
  public final LinearLayout tv3;

  @NonNull
  public final RelativeLayout vTitle;

  /**
   * Both RelativeLayout arguments rootView and activityMain receive the same cast root from bind.
   */
  private ActivityVideoTestBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout activityMain, @NonNull BackImageView ibBack,
      @NonNull ImageButton ibBackClose, @NonNull ImageButton ibShare, @NonNull WebView myWeb,
      @NonNull TextView title, @NonNull RelativeLayout titleBar, @NonNull LinearLayout tv3,
      @NonNull RelativeLayout vTitle) {
    this.rootView = rootView;
    this.activityMain = activityMain;
    this.ibBack = ibBack;
    this.ibBackClose = ibBackClose;
    this.ibShare = ibShare;
    this.myWeb = myWeb;
    this.title = title;
    this.titleBar = titleBar;
    this.tv3 = tv3;
    this.vTitle = vTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoTestBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the layout's own root for bind, while the
    // parent, if given, still supplies layout params.
    View root = inflater.inflate(R.layout.activity_video_test, parent, false);
    // Passing true needs a non-null parent, since addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root is cast to RelativeLayout before any lookup. A layout with a different top view
   * therefore fails with ClassCastException at once, before any missing child could be reported.
   */
  @NonNull
  public static ActivityVideoTestBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id kept for the error message.
    RelativeLayout activityMain = (RelativeLayout) rootView;

    int id;
    // Checks run from ib_back to v_title. If ib_share and my_web were both missing, the message
    // would name ib_share.
    missingId: {
      id = R.id.ib_back;
      BackImageView ibBack = ViewBindings.findChildViewById(rootView, id);
      if (ibBack == null) {
        break missingId;
      }

      id = R.id.ib_back_close;
      ImageButton ibBackClose = ViewBindings.findChildViewById(rootView, id);
      if (ibBackClose == null) {
        break missingId;
      }

      id = R.id.ib_share;
      ImageButton ibShare = ViewBindings.findChildViewById(rootView, id);
      if (ibShare == null) {
        break missingId;
      }

      id = R.id.my_web;
      WebView myWeb = ViewBindings.findChildViewById(rootView, id);
      if (myWeb == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_bar;
      RelativeLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv3;
      LinearLayout tv3 = ViewBindings.findChildViewById(rootView, id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.v_title;
      RelativeLayout vTitle = ViewBindings.findChildViewById(rootView, id);
      if (vTitle == null) {
        break missingId;
      }

      // Passes the cast root twice, once as rootView and once as activityMain.
      return new ActivityVideoTestBinding((RelativeLayout) rootView, activityMain, ibBack,
          ibBackClose, ibShare, myWeb, title, titleBar, tv3, vTitle);
    }
    // getResourceName yields a name like package:id/my_web, which is appended to the fixed message
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
