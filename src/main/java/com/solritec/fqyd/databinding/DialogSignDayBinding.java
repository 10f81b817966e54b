/*
 * Binds the daily sign-in dialog layout, R.layout.dialog_sign_day, to eleven required child views,
 * including the app's own SignInView and a Switch. inflate produces the tree, and bind resolves
 * each id in declaration order. A binding is built only when all eleven views are present and the
 * root is a LinearLayout. The binding keeps only these final references, so any state lives in the
 * views themselves and there is nothing extra to keep in step.
 */
package com.solritec.fqyd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solritec.fqyd.R;
import com.solritec.fqyd.read.ui.SignInView;

public final class DialogSignDayBinding implements ViewBinding {
  /**
   * The root LinearLayout, separate from the llSwitch child, which bind finds by its own id.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ImageView imgTx;

  @NonNull
  public final LinearLayout llSwitch;

  @NonNull
  public final RelativeLayout rl;

  /**
   * Typed as the app's SignInView. A view of another class under R.id.signView would fail the cast
   * that the generic lookup in bind makes at assignment.
   */
  @NonNull
  public final SignInView signView;

  /**
   * A framework Switch, so bind needs the layout to use a view of that class, or a subclass of it,
   * under sw_sign_reminder.
   */
  @NonNull
  public final Switch swSignReminder;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvEnter;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvRule;

  @NonNull
  public final TextView tvVideo;

  /**
   * Private, so only bind creates instances. bind passes each of the eleven views only after it
   * has checked that the view is not null.
   */
  private DialogSignDayBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgClose,
      @NonNull ImageView imgTx, @NonNull LinearLayout llSwitch, @NonNull RelativeLayout rl,
      @NonNull SignInView signView, @NonNull Switch swSignReminder, @NonNull TextView tvDay,
      @NonNull TextView tvEnter, @NonNull TextView tvOk, @NonNull TextView tvRule,
      @NonNull TextView tvVideo) {
    this.rootView = rootView;
    this.imgClose = imgClose;
    this.imgTx = imgTx;
    this.llSwitch = llSwitch;
    this.rl = rl;
    this.signView = signView;
    this.swSignReminder = swSignReminder;
    this.tvDay = tvDay;
    this.tvEnter = tvEnter;
    this.tvOk = tvOk;
    this.tvRule = tvRule;
    this.tvVideo = tvVideo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSignDayBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root has no container layout params until the caller adds
    // it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSignDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent only shapes layout params, and false keeps the root detached until the
    // explicit addView. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_sign_day, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSignDayBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The checks run in the same order as the constructor parameters. The first null ends the
      // whole block, so later views are not looked up at all.
      id = R.id.img_close;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.img_tx;
      ImageView imgTx = ViewBindings.findChildViewById(rootView, id);
      if (imgTx == null) {
        break missingId;
      }

      id = R.id.ll_switch;
      LinearLayout llSwitch = ViewBindings.findChildViewById(rootView, id);
      if (llSwitch == null) {
        break missingId;
      }

      id = R.id.rl;
      RelativeLayout rl = ViewBindings.findChildViewById(rootView, id);
      if (rl == null) {
        break missingId;
      }

      id = R.id.signView;
      SignInView signView = ViewBindings.findChildViewById(rootView, id);
      if (signView == null) {
        break missingId;
      }

      // If the layout lacked sw_sign_reminder, the first five lookups would succeed, id would
      // become R.id.sw_sign_reminder, and this null would break out with that id.
      id = R.id.sw_sign_reminder;
      Switch swSignReminder = ViewBindings.findChildViewById(rootView, id);
      if (swSignReminder == null) {
        break missingId;
      }

      id = R.id.tv_day;
      TextView tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tv_enter;
      TextView tvEnter = ViewBindings.findChildViewById(rootView, id);
      if (tvEnter == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tv_rule;
      TextView tvRule = ViewBindings.findChildViewById(rootView, id);
      if (tvRule == null) {
        break missingId;
      }

      id = R.id.tv_video;
      TextView tvVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvVideo == null) {
        break missingId;
      }

      // Reached only when all eleven views were found. The LinearLayout cast throws
      // ClassCastException for any other kind of root.
      return new DialogSignDayBinding((LinearLayout) rootView, imgClose, imgTx, llSwitch, rl,
          signView, swSignReminder, tvDay, tvEnter, tvOk, tvRule, tvVideo);
    }
    // The full resource name, in package:type/entry form, goes into the message, so the failure
    // points at the one missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
