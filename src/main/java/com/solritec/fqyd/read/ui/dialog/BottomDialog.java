/*
 * Bottom dialog with one action button and one cancel button. Chained setters only store texts,
 * the listener and the outside-touch flag. The binding is inflated and the labels applied in
 * onCreate, which runs once on first show. So text setters called after that do not change the
 * shown labels. Each button calls its BottomButtonListener method if a listener is set, then
 * dismisses.
 */
package com.solritec.fqyd.read.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import cn.thinkingdata.android.aop.ThinkingDataAutoTrackHelper;

import com.solritec.fqyd.R;
import com.solritec.fqyd.databinding.DialogBottomBinding;

import app.statusbar.StringUtils;

public class BottomDialog extends Dialog {

    /**
     * Stays null unless setTvBtn1Content is called; setText with null shows an empty label.
     */
    private String tvBtn1Content;
    /**
     * Default cancel label, which setTvCancelContent restores when given an empty value.
     */
    private String tvCancelContent = "取消";
    private BottomButtonListener mOnClickListener;
    private DialogBottomBinding vb;

    public BottomDialog(Context context) {
        super(context, R.style.NormalDialog);
    }

    private void setDialogStyle() {
        Window window = this.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.gravity = Gravity.BOTTOM;    //设置Dialog位置
        window.setAttributes(params);
        window.setWindowAnimations(R.style.bottom_pop_anime);
    }

    /**
     * Each call inflates a fresh binding and replaces vb. onCreate calls it once, before initView
     * reads vb.
     */
    public View getContentView() {
        vb = DialogBottomBinding.inflate(getLayoutInflater());
        return vb.getRoot();
    }

    /**
     * Copies the stored labels onto the views and wires both buttons. It depends on vb having been
     * set by getContentView.
     */
    public void initView() {
        vb.tvBtn1.setText(tvBtn1Content);
        vb.tvCancel.setText(tvCancelContent);
        vb.tvBtn1.setOnClickListener(v -> {
            if (mOnClickListener != null)
                mOnClickListener.onBtn1Click();
            dismiss();
            ThinkingDataAutoTrackHelper.trackViewOnClick(v);
        });

        vb.tvCancel.setOnClickListener(v -> {
            if (mOnClickListener != null)
                mOnClickListener.onCancelClick();
            dismiss();
            ThinkingDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(getContentView());
        setCanceledOnTouchOutside(true);
        setDialogStyle();
        initView();
    }

    public BottomDialog setTvBtn1Content(String tvBtn1Content) {
        // Null or empty input becomes an empty label, not null.
        if (StringUtils.isEmpty(tvBtn1Content)) {
            this.tvBtn1Content = "";
        } else {
            this.tvBtn1Content = tvBtn1Content;
        }
        return this;
    }

    public BottomDialog setTvCancelContent(String tvCancelContent) {
        if (StringUtils.isEmpty(tvCancelContent)) {
            this.tvCancelContent = "取消";
        } else {
            this.tvCancelContent = tvCancelContent;
        }
        return this;
    }

    public BottomDialog setIsCanceled(boolean canceledType) {
        setCanceledOnTouchOutside(canceledType);
        return this;
    }

    public BottomDialog setOnBottomBtnClickListener(BottomButtonListener listener) {
        this.mOnClickListener = listener;
        return this;
    }

    /**
     * Callers must implement both methods. onCancelClick fires only for the cancel button, not for
     * back or an outside touch.
     */
    public interface BottomButtonListener {
        void onCancelClick();

        void onBtn1Click();

    }
}
