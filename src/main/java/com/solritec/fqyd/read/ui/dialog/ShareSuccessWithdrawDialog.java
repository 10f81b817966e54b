/*
 * Shows a confirmation dialog with one bottom button that runs an optional callback from the
 * caller and then closes the dialog.
 */
package com.solritec.fqyd.read.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import cn.thinkingdata.android.aop.ThinkingDataAutoTrackHelper;

import com.solritec.fqyd.R;
import com.solritec.fqyd.databinding.DialogShareSuccessWithdrawBinding;

public class ShareSuccessWithdrawDialog extends Dialog {
    /**
     * Set through setOnClickListener, which returns this so the call can be chained after the
     * constructor; null means the button only closes the dialog.
     */
    private OnWithdrawListener mOnClickListener;
    private DialogShareSuccessWithdrawBinding vb;

    public View getContentView() {
        vb = DialogShareSuccessWithdrawBinding.inflate(getLayoutInflater());
        return vb.getRoot();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getContentView());
        initView();
    }

    public ShareSuccessWithdrawDialog(Context context) {
        super(context, R.style.NormalDialog);
    }

    public void initView() {
        vb.tvBottomEnter.setOnClickListener(view -> {
            if (mOnClickListener != null) {
                // The callback runs before dismiss, so it executes while the dialog is still
                // showing.
                mOnClickListener.onClick();
            }
            dismiss();
            ThinkingDataAutoTrackHelper.trackViewOnClick(view);
        });
    }

    public ShareSuccessWithdrawDialog setOnClickListener(OnWithdrawListener onClickListener) {
        this.mOnClickListener = onClickListener;
        return this;
    }

    public interface OnWithdrawListener {
        void onClick();
    }
}
