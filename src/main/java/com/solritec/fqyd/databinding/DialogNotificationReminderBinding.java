/*
 * Binds the dialog_notification_reminder layout, whose RelativeLayout root holds four TextViews
 * that bind looks up by id. Both inflate overloads end in bind, so a binding exists only when all
 * four views were found. The public fields then give callers the views without further lookups.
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

public final class DialogNotificationReminderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final TextView textView9;

  @NonNull
  public final TextView tvCloseNotificationReminder;

  @NonNull
  public final TextView tvOkNotificationReminder;

  private DialogNotificationReminderBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView textView8, @NonNull TextView textView9,
      @NonNull TextView tvCloseNotificationReminder, @NonNull TextView tvOkNotificationReminder) {
    this.rootView = rootView;
    this.textView8 = textView8;
    this.textView9 = textView9;
    this.tvCloseNotificationReminder = tvCloseNotificationReminder;
    this.tvOkNotificationReminder = tvOkNotificationReminder;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNotificationReminderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent there is nothing to build layout params for, so the root's layout_ attributes
    // are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNotificationReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_notification_reminder, parent, false);
    // Attaching by hand after an unattached inflate keeps root, not parent, as the view given to
    // bind.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNotificationReminderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in this order and stop at the first null, so if textView8 and textView9 are
      // both absent, only textView8 is named in the exception.
      id = R.id.textView8;
      TextView textView8 = ViewBindings.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }

      id = R.id.textView9;
      TextView textView9 = ViewBindings.findChildViewById(rootView, id);
      if (textView9 == null) {
        break missingId;
      }

      id = R.id.tv_close_notification_reminder;
      TextView tvCloseNotificationReminder = ViewBindings.findChildViewById(rootView, id);
      if (tvCloseNotificationReminder == null) {
        break missingId;
      }

      id = R.id.tv_ok_notification_reminder;
      TextView tvOkNotificationReminder = ViewBindings.findChildViewById(rootView, id);
      if (tvOkNotificationReminder == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException if the layout's root is not a RelativeLayout.
      return new DialogNotificationReminderBinding((RelativeLayout) rootView, textView8, textView9,
          tvCloseNotificationReminder, tvOkNotificationReminder);
    }
    // getResourceName turns the int id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
