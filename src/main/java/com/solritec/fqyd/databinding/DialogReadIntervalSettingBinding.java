/*
 * Binds the dialog_read_interval_setting layout: a ConstraintLayout root, two TextViews, a close
 * ImageView, a RadioGroup and three RadioButtons. inflate creates the tree and passes the root to
 * bind. bind looks up the seven children by id in order and throws at the first absent one. The
 * root is stored twice, as rootView and as readIntervalSettingMenu, so both refer to the same
 * object.
 */
package com.solritec.fqyd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solritec.fqyd.R;

public final class DialogReadIntervalSettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView intervalDialogTitle;

  @NonNull
  public final RadioGroup intervalRadioGroup;

  @NonNull
  public final TextView intervalTitle;

  @NonNull
  public final ImageView ivClose;

  /**
   * The three radio buttons are separate fields. bind only checks that each id is found under the
   * root, not that the buttons sit inside intervalRadioGroup.
   */
  @NonNull
  public final RadioButton readInterval1;

  @NonNull
  public final RadioButton readInterval2;

  @NonNull
  public final RadioButton readInterval3;

  /**
   * This is the same object as rootView. It is never searched for, so it can never be the view
   * reported as missing.
   */
  @NonNull
  public final ConstraintLayout readIntervalSettingMenu;

  private DialogReadIntervalSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView intervalDialogTitle, @NonNull RadioGroup intervalRadioGroup,
      @NonNull TextView intervalTitle, @NonNull ImageView ivClose,
      @NonNull RadioButton readInterval1, @NonNull RadioButton readInterval2,
      @NonNull RadioButton readInterval3, @NonNull ConstraintLayout readIntervalSettingMenu) {
    this.rootView = rootView;
    this.intervalDialogTitle = intervalDialogTitle;
    this.intervalRadioGroup = intervalRadioGroup;
    this.intervalTitle = intervalTitle;
    this.ivClose = ivClose;
    this.readInterval1 = readInterval1;
    this.readInterval2 = readInterval2;
    this.readInterval3 = readInterval3;
    this.readIntervalSettingMenu = readIntervalSettingMenu;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReadIntervalSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReadIntervalSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the returned view the new root, not parent, which bind and its root cast
    // require. attachToParent is honoured by addView below, which throws if parent is null.
    View root = inflater.inflate(R.layout.dialog_read_interval_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReadIntervalSettingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.intervalDialogTitle;
      TextView intervalDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (intervalDialogTitle == null) {
        break missingId;
      }

      id = R.id.intervalRadioGroup;
      RadioGroup intervalRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (intervalRadioGroup == null) {
        break missingId;
      }

      id = R.id.intervalTitle;
      TextView intervalTitle = ViewBindings.findChildViewById(rootView, id);
      if (intervalTitle == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.readInterval1;
      RadioButton readInterval1 = ViewBindings.findChildViewById(rootView, id);
      if (readInterval1 == null) {
        break missingId;
      }

      id = R.id.readInterval2;
      RadioButton readInterval2 = ViewBindings.findChildViewById(rootView, id);
      if (readInterval2 == null) {
        break missingId;
      }

      id = R.id.readInterval3;
      RadioButton readInterval3 = ViewBindings.findChildViewById(rootView, id);
      if (readInterval3 == null) {
        break missingId;
      }

      // This view is taken from the root by a cast instead of a child lookup, which searches only
      // below the root. A ClassCastException here means the root is not a ConstraintLayout.
      ConstraintLayout readIntervalSettingMenu = (ConstraintLayout) rootView;

      return new DialogReadIntervalSettingBinding((ConstraintLayout) rootView, intervalDialogTitle,
          intervalRadioGroup, intervalTitle, ivClose, readInterval1, readInterval2, readInterval3,
          readIntervalSettingMenu);
    }
    // id is the one assigned last. For example, if every view up to readInterval2 is found but
    // readInterval3 is not, the message names readInterval3.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
