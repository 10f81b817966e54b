/*
 * Shows the feedback history screen, inflated from its view binding, with a back button that
 * closes it.
 */
package com.solritec.fqyd.read.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import cn.thinkingdata.android.aop.ThinkingDataAutoTrackHelper;

import com.solritec.fqyd.databinding.ActivityFeedbackHistoryBinding;
import com.solritec.fqyd.read.utils.BaseActivity;

/**
 * @Desc is used for 意见反馈历史界面
 */
public class FeedbackHistoryActivity extends BaseActivity {

    private ActivityFeedbackHistoryBinding vb;

    public static void start(Context context) {
        Intent intent = new Intent(context, FeedbackHistoryActivity.class);
        context.startActivity(intent);
    }

    @Override
    public View getContentView() {
        vb = ActivityFeedbackHistoryBinding.inflate(getLayoutInflater());
        return vb.getRoot();
    }

    @Override
    public void initView() {
        super.initView();
        initStatusBar();
        // Tracking runs after finish, so the click is still recorded as the screen closes.
        vb.imgBackOpinionFeedbackFeedbackHistory.setOnClickListener(view -> {
            finish();
            ThinkingDataAutoTrackHelper.trackViewOnClick(view);
        });
    }
}
