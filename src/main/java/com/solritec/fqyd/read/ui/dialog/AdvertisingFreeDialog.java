/*
 * Shows a dialog whose body text is the given description. Touching outside does not close it.
 * Both buttons only dismiss it and then report the click to the analytics tracker, so callers get
 * no result back. showDialog builds and shows it in one call.
 */
package com.solritec.fqyd.read.ui.dialog;

import android.app.Activity;
import android.app.Dialog;

import cn.thinkingdata.android.aop.ThinkingDataAutoTrackHelper;

import com.solritec.fqyd.R;
import com.solritec.fqyd.databinding.DialogAdvertisingFreeBinding;

public class AdvertisingFreeDialog extends Dialog {
    private final DialogAdvertisingFreeBinding vb;

    public AdvertisingFreeDialog(Activity mActivity, String desc) {
        super(mActivity, R.style.NormalDialog);
        setCanceledOnTouchOutside(false);
        vb = DialogAdvertisingFreeBinding.inflate(getLayoutInflater());
        setContentView(vb.getRoot());
        initView();
        // The description is set after initView. initView only wires listeners, so the text still
        // appears whatever order these two steps run in.
        vb.content.setText(desc);
    }

    private void initView() {
        vb.tvCancelAdvertisingFree.setOnClickListener(v -> {
            dismiss();
            ThinkingDataAutoTrackHelper.trackViewOnClick(v);
        });

        vb.tvOkAdvertisingFree.setOnClickListener(v -> {
            dismiss();
            ThinkingDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    public static void showDialog(Activity mActivity, String desc) {
        new AdvertisingFreeDialog(mActivity, desc).show();
    }
}
