/*
 * Lets the user pick one of two reading preferences and saves a new pick after a short delay.
 * onCreate inflates the binding, then initView marks the current choice from UserManager's read
 * mode and wires the close and pick listeners. The binding must exist before initView runs. A pick
 * updates selectSex and both indicator icons at once, then enter schedules the save, the event
 * post and the dismiss.
 */
package com.solritec.fqyd.read.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import cn.thinkingdata.android.aop.ThinkingDataAutoTrackHelper;

import com.blankj.utilcode.util.ThreadUtils;
import com.solritec.fqyd.R;
import com.solritec.fqyd.databinding.DialogReadLikeSelectorBinding;

import app.sdk.UserManager;

import event.EventBus;

public class ReadLikeSelectorDialog extends Dialog {
    private DialogReadLikeSelectorBinding vb;
    /**
     * Holds 1 or 2, the only two values ever assigned, and is the value that enter passes to
     * setReadMode.
     */
    private int selectSex = 1;

    public ReadLikeSelectorDialog(Context context) {
        super(context, R.style.NormalDialog);
    }

    public View getContentView() {
        vb = DialogReadLikeSelectorBinding.inflate(getLayoutInflater());
        return vb.getRoot();
    }

    public void initView() {
        // Read mode 1 maps to choice 1; any other stored value, such as 0 or 3, falls to choice 2.
        if (UserManager.getInstance().getReadMode() == 1) {
            selectSex = 1;
            vb.ivBoySelectReadLikeSelectorDia.setSelected(true);
            vb.ivGirlSelectReadLikeSelectorDia.setSelected(false);
        } else {
            selectSex = 2;
            vb.ivBoySelectReadLikeSelectorDia.setSelected(false);
            vb.ivGirlSelectReadLikeSelectorDia.setSelected(true);
        }

        // The text and image close controls both only dismiss, so the read mode stays as it was.
        vb.tvCloseReadLikeSelectorDia.setOnClickListener(view -> {
            dismiss();
            ThinkingDataAutoTrackHelper.trackViewOnClick(view);
        });

        vb.imgCloseReadLikeSelectorDia.setOnClickListener(view -> {
            dismiss();
            ThinkingDataAutoTrackHelper.trackViewOnClick(view);
        });

        vb.clBoyReadLikeSelectorDia.setOnClickListener(view -> {
            selectSex = 1;
            vb.ivBoySelectReadLikeSelectorDia.setSelected(true);
            vb.ivGirlSelectReadLikeSelectorDia.setSelected(false);
            enter();
            ThinkingDataAutoTrackHelper.trackViewOnClick(view);
        });

        vb.clGirlReadLikeSelectorDia.setOnClickListener(view -> {
            selectSex = 2;
            vb.ivBoySelectReadLikeSelectorDia.setSelected(false);
            vb.ivGirlSelectReadLikeSelectorDia.setSelected(true);
            enter();
            ThinkingDataAutoTrackHelper.trackViewOnClick(view);
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Tapping outside closes the dialog without calling enter, so nothing is saved, the same
        // as the close controls.
        setCanceledOnTouchOutside(true);
        setContentView(getContentView());
        initView();
    }

    /**
     * The new icon stays visible for 500 ms before the dialog closes. setReadMode runs before
     * markReadModeChosen, and both run before the event is posted. Each delayed run reads selectSex
     * when it fires, so two quick taps both apply the latest pick.
     */
    private void enter() {
        ThreadUtils.getMainHandler().postDelayed(() -> {
            UserManager.getInstance().setReadMode(selectSex);
            UserManager.getInstance().markReadModeChosen();
            EventBus.getInstance().post(4105);
            dismiss();
        }, 500);
    }
}
