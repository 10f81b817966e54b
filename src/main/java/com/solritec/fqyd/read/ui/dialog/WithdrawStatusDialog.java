/*
 * Shows a titled one-button status dialog whose button runs an optional callback and then closes.
 * The view is built in onCreate, so setTitle must be called before the first show for the title to
 * appear. The callback is read at click time.
 */
package com.solritec.fqyd.read.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import cn.thinkingdata.android.aop.ThinkingDataAutoTrackHelper;

import com.solritec.fqyd.R;
import com.solritec.fqyd.databinding.DialogWithdrawStatusBinding;

import app.statusbar.StringUtils;

public class WithdrawStatusDialog extends Dialog {


    private String title;
    private DialogWithdrawStatusBinding vb;
    private OnClickCallback mOnClickListener;


    /**
     * Each call inflates a new binding and replaces vb, so it is called once, from onCreate.
     */
    public View getContentView() {
        vb = DialogWithdrawStatusBinding.inflate(getLayoutInflater());
        return vb.getRoot();
    }

    public void initView() {
        vb.tvTitle.setText(title);
        vb.tvBottomEnter.setOnClickListener(v -> {
            // The callback is optional, and the dialog is dismissed whether or not one is set.
            if (mOnClickListener != null) {
                mOnClickListener.onClick();
            }
            dismiss();
            ThinkingDataAutoTrackHelper.trackViewOnClick(v);
        });
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getContentView());
        initView();
    }


    /**
     * A null or empty title is stored as an empty string, and this is returned for chaining.
     */
    public WithdrawStatusDialog setTitle(String title) {
        if (StringUtils.isEmpty(title)) {
            this.title = "";
        } else {
            this.title = title;
        }
        return this;
    }

    public WithdrawStatusDialog(Context context) {
        super(context, R.style.NormalDialog);
    }


    public interface OnClickCallback {
        void onClick();
    }

    public WithdrawStatusDialog setOnClickListener(OnClickCallback mOnClickListener) {
        this.mOnClickListener = mOnClickListener;

        return this;
    }
}
