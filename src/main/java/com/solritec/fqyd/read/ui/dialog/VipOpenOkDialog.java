/*
 * Success dialog shown after a VIP purchase. Its background depends on the user's VIP type, and
 * both the close icon and the confirm image simply dismiss it and record the click; outside taps
 * close it too.
 */
package com.solritec.fqyd.read.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import cn.thinkingdata.android.aop.ThinkingDataAutoTrackHelper;

import com.solritec.fqyd.R;
import com.solritec.fqyd.databinding.DialogVipOpenOkBinding;

import app.sdk.UserManager;

/**
 * 充值成功
 */
public class VipOpenOkDialog extends Dialog {
    private final Activity mActivity;
    private final DialogVipOpenOkBinding vb;

    public VipOpenOkDialog(Activity context) {
        super(context, R.style.NormalDialog);
        mActivity = context;
        setCanceledOnTouchOutside(true);
        vb = DialogVipOpenOkBinding.inflate(getLayoutInflater());
        setContentView(vb.getRoot());

        initView();
    }

    private void initView() {
        // VIP type 1 selects the renewal background; any other value, including 0, gets the
        // standard one.
        if (UserManager.getInstance().getVipType() == 1) {//续费
            vb.clBg.setBackgroundResource(R.mipmap.bg_dia_vip_open_ok_renewal);
        } else {
            vb.clBg.setBackgroundResource(R.mipmap.bg_dia_vip_open_ok);
        }

        vb.imgCloseVipOpenOkDia.setOnClickListener(v -> {
            dismiss();
            ThinkingDataAutoTrackHelper.trackViewOnClick(v);
        });
        vb.imgOkVipOpenOkDia.setOnClickListener(v -> {
            dismiss();
            ThinkingDataAutoTrackHelper.trackViewOnClick(v);
        });
    }
}
