/*
 * Shows a coin amount with a close image and one button whose label and action depend on
 * isCanDraw. Both constructors inflate the layout and call initView themselves, so every field
 * that initView reads must be assigned before that call, as the five-argument constructor does.
 * Every way out posts the same event after dismissing.
 */
package com.solritec.fqyd.read.ui.dialog;

import android.app.Dialog;
import android.content.Context;

import cn.thinkingdata.android.aop.ThinkingDataAutoTrackHelper;

import com.solritec.fqyd.R;
import com.solritec.fqyd.databinding.DialogSignGoldCoinBinding;

import event.EventBus;

public class SignGoldCoinDialog extends Dialog {

    private final DialogSignGoldCoinBinding vb;
    private final int num;
    private String title;
    /**
     * With the two-argument constructor this stays 0, so the button gets the fixed collect label
     * and only closes the dialog.
     */
    private int isCanDraw;
    private OnSecondLookVideoListener mSecondLookVideoListener;


    public SignGoldCoinDialog(Context context, int n) {
        super(context, R.style.NormalDialog);
        num = n;
        setCanceledOnTouchOutside(false);
        vb = DialogSignGoldCoinBinding.inflate(getLayoutInflater());
        setContentView(vb.getRoot());
        initView();
    }

    private void initView() {

        // num + "" shows the count as a plain decimal; for example, 30 becomes "30".
        vb.content.setText(num + "");
        vb.imgClose.setOnClickListener(v -> {
            dismiss();
            EventBus.getInstance().post(4118, 0, 0, null);
            ThinkingDataAutoTrackHelper.trackViewOnClick(v);
        });

        // 1 shows the caller's title and runs the second-video listener if one was given; 0 shows
        // a fixed label; any other value leaves the layout's text on the button and sets no click
        // listener.
        if (isCanDraw == 1) {
            vb.tvOk.setText(title);
            vb.tvOk.setOnClickListener(view -> {
                if (mSecondLookVideoListener != null) {
                    mSecondLookVideoListener.onLookVideo();
                }
                dismiss();
                EventBus.getInstance().post(4118, 0, 0, null);
                ThinkingDataAutoTrackHelper.trackViewOnClick(view);
            });
        } else if (isCanDraw == 0) {
            vb.tvOk.setText("立即收下");
            vb.tvOk.setOnClickListener(view -> {
                dismiss();
                EventBus.getInstance().post(4118, 0, 0, null);
                ThinkingDataAutoTrackHelper.trackViewOnClick(view);
            });
        }
    }

    public SignGoldCoinDialog(Context context, int n, int iscanDraw, String secondTitle, OnSecondLookVideoListener secondLookVideoListener) {
        super(context, R.style.NormalDialog);
        num = n;
        isCanDraw = iscanDraw;
        title = secondTitle;
        mSecondLookVideoListener = secondLookVideoListener;
        setCanceledOnTouchOutside(false);
        vb = DialogSignGoldCoinBinding.inflate(getLayoutInflater());
        setContentView(vb.getRoot());
        initView();
    }

    public interface OnSecondLookVideoListener {
        void onLookVideo();
    }
}
