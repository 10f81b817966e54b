package com.solritec.fqyd.read.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import cn.thinkingdata.android.aop.ThinkingDataAutoTrackHelper;

import com.solritec.fqyd.R;
import com.solritec.fqyd.databinding.DialogNewPeopleBinding;

import app.sdk.LoginHelper;
import app.support.ImageUtils2;

/**
 * Shows a new-user dialog whose animated SVGA image acts as the login button, with a separate
 * close button. All setup happens in the constructor. Outside taps do not close it.
 */
public class NewPeopleDialog extends Dialog {

    private final Activity mActivity;
    private final DialogNewPeopleBinding vb;

    public NewPeopleDialog(Activity activity) {
        super(activity,R.style.NormalDialog);
        mActivity = activity;
        setCanceledOnTouchOutside(false);
        vb = DialogNewPeopleBinding.inflate(getLayoutInflater());
        setContentView(vb.getRoot());
        initView();
        intiData();
        // The image view is made visible before playback starts so the animation is drawn.
        vb.imgSvga.setVisibility(View.VISIBLE);
        ImageUtils2.playSvga("btn_onekey_login.svga",vb.imgSvga,true);


    }

    private void initView()  {
        vb.imgClose.setOnClickListener(v -> {
            dismiss();
            ThinkingDataAutoTrackHelper.trackViewOnClick(v);
        });
        vb.imgSvga.setOnClickListener(v -> {
            // Login starts with type "new_sign" before the dialog closes, so the login flow opens
            // over a closing dialog.
            LoginHelper.preLoginWithType(mActivity, "new_sign");
            dismiss();
            ThinkingDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    private void intiData()  {


    }


}
