/*
 * Centered confirmation dialog with a single button that closes it and records the click; tapping
 * outside also closes it. The owner activity is set only when the context is an Activity.
 */
package com.solritec.fqyd.read.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import cn.thinkingdata.android.aop.ThinkingDataAutoTrackHelper;

import com.solritec.fqyd.R;

public class UpdateToastDialog extends Dialog {
    private final TextView tv_ok;
    private final Context context;

    public UpdateToastDialog(final Context context) {
        super(context, R.style.NormalDialog);
        setCanceledOnTouchOutside(true);


        getWindow().setGravity(Gravity.CENTER);
        final WindowManager.LayoutParams lp = getWindow().getAttributes();
        getWindow().setAttributes(lp);

        if (context instanceof Activity) {
            setOwnerActivity((Activity) context);
        }
        this.context = context;
        // Set after the window gravity; the button lookup that follows needs this layout to be in
        // place.
        setContentView(R.layout.dialog_update_toast);
        tv_ok = (TextView) findViewById(R.id.tv_ok);
        tv_ok.setOnClickListener(v -> {
            dismiss();
            ThinkingDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

}
