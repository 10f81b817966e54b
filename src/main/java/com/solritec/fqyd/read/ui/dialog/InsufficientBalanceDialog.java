package com.solritec.fqyd.read.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.TextView;

import cn.thinkingdata.android.aop.ThinkingDataAutoTrackHelper;

import com.solritec.fqyd.R;

/**
 * Shows a centered dialog with a fixed insufficient-balance message and one acknowledge button
 * that closes it. All setup happens in the constructor, so it is ready to show once built.
 */
public class InsufficientBalanceDialog extends Dialog {

    private final Context context;
    private final TextView tv_ok;

    public InsufficientBalanceDialog( Context context) {
        super(context, R.style.NormalDialog);
        // Tapping outside closes it; the button is the other way out.
        setCanceledOnTouchOutside(true);
        getWindow().setGravity(Gravity.CENTER);
        // The attributes are read and written back unchanged, so only the gravity set above
        // changes the window.
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        getWindow().setAttributes(layoutParams);
        if (context instanceof Activity){//为了确保dialog是Activity的一个附属dialog
            // Owner is set only when the context is an Activity; any other context is still used
            // for the dialog itself.
            setOwnerActivity((Activity)context);
        }
        this.context = context;
        setContentView(R.layout.dialog_insufficient_balance);
        tv_ok = findViewById(R.id.tv_ok);
        TextView tv_til = findViewById(R.id.tv_til);
        tv_til.setText("余额不足，快去福利页面做任务赚钱吧");
        tv_ok.setText("我知道了");
        tv_ok.setOnClickListener(v -> {
            dismiss();
            ThinkingDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

}
