package com.solritec.fqyd.read.ui.dialog;

import android.app.Activity;
import android.app.Dialog;

import cn.thinkingdata.android.aop.ThinkingDataAutoTrackHelper;

import com.solritec.fqyd.R;
import com.solritec.fqyd.databinding.DialogReadGoldCoinBinding;
import com.solritec.fqyd.read.bean.ReadDrawCoinBean;
import com.solritec.fqyd.read.constant.ADTableType;

import app.ad.AdIncentiveUtils;
import event.EventBus;

/**
 * Shows a reading-reward popup from a ReadDrawCoinBean. intiData fills in the description and coin
 * amount and sets state from whether a video was already watched. The main button either just
 * closes (state 0) or first starts a rewarded video for the reading time (state 1). When that
 * video's award arrives, it is posted on EventBus with the intent type.
 */
public class ReadGoldCoinDialog extends Dialog {

    private final Activity mActivity;
    private final DialogReadGoldCoinBinding vb;
    private final String read_time;
    private final int mIntentType;
    private final ReadDrawCoinBean readDrawCoinBean;
    /**
     * Set only in intiData: 1 when getIs_video() is 0, otherwise 0.
     */
    private int state = 0;//0直接领取，1看视频再领

    public ReadGoldCoinDialog(Activity activity, ReadDrawCoinBean readDrawCoinBean, String times, int intentType) {
        super(activity, R.style.NormalDialog);
        mActivity = activity;
        read_time = times;
        this.readDrawCoinBean = readDrawCoinBean;
        mIntentType = intentType;
        setCanceledOnTouchOutside(false);
        vb = DialogReadGoldCoinBinding.inflate(getLayoutInflater());
        setContentView(vb.getRoot());
        initView();
        intiData();
    }

    private void initView()  {
        vb.imgClose.setOnClickListener(v -> {
            dismiss();
            ThinkingDataAutoTrackHelper.trackViewOnClick(v);
        });
        vb.tvOk.setOnClickListener(v -> {
            if (state != 0){
                // The reading time and a 0 go to the ad helper; the award comes back later and is
                // posted as event 4117 with mIntentType.
                AdIncentiveUtils.getInstance().requestDrawCoinBySecond(mActivity, "read", ADTableType.INCENTIVE_READING_TASK.type, read_time, 0, (award, msg) -> {
                    EventBus.getInstance().post(4117,award,mIntentType,null);
                });
            }
            // Dismiss runs right after the request starts, not after the award arrives.
            dismiss();
            ThinkingDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    private void intiData()  {
        vb.tvTimes.setText(readDrawCoinBean.getDescribe());
        // Shows the award with a plus sign, e.g. a coin award of 50 shows "+50".
        vb.content.setText("+"+readDrawCoinBean.getCoin_award());
        if (readDrawCoinBean.getIs_video() == 0){//没有看视频,显示看视频按钮
            vb.tvOk.setText("看小视频再领"+readDrawCoinBean.getVideo_award()+"金币");
            state = 1;
        }else {
            vb.tvOk.setText("立即收下");
            state = 0;
        }
    }


}
