package com.solritec.fqyd.read.ui.dialog;

import android.app.Activity;
import android.app.Dialog;

import cn.thinkingdata.android.aop.ThinkingDataAutoTrackHelper;

import com.blankj.utilcode.util.SPUtils;
import com.solritec.fqyd.R;
import com.solritec.fqyd.databinding.DialogNotificationReminderBinding;

/**
 * Asks the user about notifications, with a confirm button that notifies NotificationCallback and
 * a close button that only dismisses. Building it also stores a shared-preferences flag. Callers
 * must set the callback through setOnClickListener before the confirm button can be used.
 */
public class NotificationReminderDialog extends Dialog {
    private NotificationCallback mOnClickListener;
    private final DialogNotificationReminderBinding vb;

    public NotificationReminderDialog(Activity context) {
        super(context,R.style.NormalDialog);
        setCanceledOnTouchOutside(false);
        vb =  DialogNotificationReminderBinding.inflate(getLayoutInflater());
        setContentView(vb.getRoot());
        initView();
        // The flag is written when the dialog is constructed, whether or not show() is later
        // called.
        SPUtils.getInstance().put("is_notification_show", true);
    }

    private  void initView() {
        vb.tvOkNotificationReminder.setOnClickListener(v -> {
            // No null check: confirming before setOnClickListener has supplied a callback would
            // fail here.
            mOnClickListener.onNotificationConfirmed();
            dismiss();
            ThinkingDataAutoTrackHelper.trackViewOnClick(v);
        });
        vb.tvCloseNotificationReminder.setOnClickListener(v -> {
            dismiss();
            ThinkingDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    /**
     * Returns this so the callback can be set in the same expression that builds the dialog.
     */
    public NotificationReminderDialog setOnClickListener(NotificationCallback onClickListener) {
        mOnClickListener = onClickListener;
        return this;
    }

    public interface NotificationCallback {
        void onNotificationConfirmed();
    }
}
