/*
 * Two-button dialog that dismisses itself and then reports the choice to a PhoneCancelListener:
 * tvCancel calls onCancel and tvExitAccount calls onExitAccount. Outside touches do not close it.
 * The back key closes it without calling the listener. showDialog builds and shows it in one call.
 */
package com.solritec.fqyd.read.ui.dialog;

import android.app.Activity;
import android.app.Dialog;

import cn.thinkingdata.android.aop.ThinkingDataAutoTrackHelper;

import com.solritec.fqyd.R;
import com.solritec.fqyd.databinding.DialogCancellactionPhoneBinding;

//手机号，注销账户
public class CancellactionPhoneDialog extends Dialog {
    private final Activity mActivity;
    private final PhoneCancelListener mOnClickListener;
    private final DialogCancellactionPhoneBinding vb;

    public CancellactionPhoneDialog(Activity mActivity, PhoneCancelListener listener) {
        super(mActivity, R.style.NormalDialog);
        this.mActivity = mActivity;
        this.mOnClickListener = listener;
        setCanceledOnTouchOutside(false);
        vb = DialogCancellactionPhoneBinding.inflate(getLayoutInflater());
        setContentView(vb.getRoot());
        initView();
    }

    private void initView() {
        vb.tvCancel.setOnClickListener(v -> {
            // Dismiss is called before the listener, so the callback runs after the dialog has
            // started closing.
            dismiss();
            mOnClickListener.onCancel();
            ThinkingDataAutoTrackHelper.trackViewOnClick(v);
        });

        vb.tvExitAccount.setOnClickListener(v -> {
            dismiss();
            mOnClickListener.onExitAccount();
            ThinkingDataAutoTrackHelper.trackViewOnClick(v);
        });

    }

    public static void showDialog(Activity mActivity, PhoneCancelListener listener) {
        new CancellactionPhoneDialog(mActivity, listener).show();
    }


    /**
     * Exactly one method fires per button tap. Neither fires when the dialog is closed with back.
     */
    public interface PhoneCancelListener {
        void onCancel();

        void onExitAccount();
    }
}
