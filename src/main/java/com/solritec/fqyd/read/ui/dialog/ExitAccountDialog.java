/*
 * Asks the user to confirm leaving the account, with a cancel button and an exit button. Unlike
 * the other dialogs here, it inflates and wires its views in the constructor, so the views exist
 * before show, and taps outside it do not close it. Each button dismisses first, then calls the
 * listener, then reports the click to analytics.
 */
package com.solritec.fqyd.read.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import cn.thinkingdata.android.aop.ThinkingDataAutoTrackHelper;

import com.solritec.fqyd.R;
import com.solritec.fqyd.databinding.DialogExitAccountBinding;

public class ExitAccountDialog extends Dialog {

    private final DialogExitAccountBinding vb;
    private final Activity mActivity;
    private final ExitAccountClickListener mOnClickListener;

    public ExitAccountDialog(Activity context, ExitAccountClickListener listener) {
        super(context, R.style.NormalDialog);
        mActivity = context;
        // Both click handlers use the listener without a null check, so it must be non-null.
        mOnClickListener = listener;
        setCanceledOnTouchOutside(false);
        vb = DialogExitAccountBinding.inflate(getLayoutInflater());
        setContentView(vb.getRoot());
        initView();
    }

    private void initView() {

        vb.tvCancel.setOnClickListener(v -> {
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

    /**
     * Builds and shows the dialog in one call; the caller keeps no reference to it.
     */
    public static void showDialog(Activity context, ExitAccountClickListener mOnClickListener){
        new ExitAccountDialog(context, mOnClickListener).show();
    }

    public interface ExitAccountClickListener {
        void onExitAccount();
        void onCancel();
    }

}
