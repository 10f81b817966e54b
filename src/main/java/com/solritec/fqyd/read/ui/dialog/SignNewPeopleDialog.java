/*
 * Shows the coin reward for a new user's sign-in, with a close image and an OK image that both
 * dismiss the dialog and post the same events. The constructor does all the setup, so the dialog
 * is ready as soon as it is built.
 */
package com.solritec.fqyd.read.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import cn.thinkingdata.android.aop.ThinkingDataAutoTrackHelper;

import com.solritec.fqyd.R;
import com.solritec.fqyd.databinding.DialogSignNewPeopleBinding;
import com.solritec.fqyd.read.bean.NewUserSignBean;

import event.EventBus;

public class SignNewPeopleDialog extends Dialog {

    private final DialogSignNewPeopleBinding vb;
    private final Activity mActivity;
    private final NewUserSignBean newUserSignBean;
    private final OnSignClickListener mOnClickListener;
    /**
     * Value 1 makes both controls post an extra event before the common one; any other value posts
     * only the common one.
     */
    private final int show_type;

    public SignNewPeopleDialog(int show_type, Activity activity, NewUserSignBean newUserSignBean, OnSignClickListener onClickListener) {
        super(activity, R.style.NormalDialog);
        this.show_type = show_type;
        mActivity = activity;
        // Must be non-null, since intiData reads its coin award during construction.
        this.newUserSignBean = newUserSignBean;
        mOnClickListener = onClickListener;
        setCanceledOnTouchOutside(false);
        vb = DialogSignNewPeopleBinding.inflate(getLayoutInflater());
        setContentView(vb.getRoot());

        initView();
        intiData();
        // After initView, the OK image is forced visible and imgSvga hidden, whatever the layout
        // declares.
        vb.imgOk.setVisibility(View.VISIBLE);
        vb.imgSvga.setVisibility(View.GONE);
    }

    private void initView() {
        vb.imgClose.setOnClickListener(v -> {
            dismiss();
            if (show_type == 1) {
                EventBus.getInstance().post(8195, 0, 0, null);
            }
            EventBus.getInstance().post(4118, 0, 0, null);
            ThinkingDataAutoTrackHelper.trackViewOnClick(v);
        });

        vb.imgOk.setOnClickListener(v -> {
            dismiss();
            if (show_type == 1) {
                EventBus.getInstance().post(8195, 0, 0, null);
            }
            EventBus.getInstance().post(4118, 0, 0, null);
            ThinkingDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    private void intiData() {
        vb.tvMoney.setText(newUserSignBean.getCoin_award() + "金币");

    }

    public interface OnSignClickListener {
        void onSignClick();
    }
}
