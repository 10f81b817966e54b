/*
 * Question-detail screen with a back button and a "still unresolved" button. The button checks the
 * login state and either starts the login flow or opens the feedback form. No data is loaded here;
 * initData only calls the base implementation.
 */
package com.solritec.fqyd.read.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import cn.thinkingdata.android.aop.ThinkingDataAutoTrackHelper;

import com.solritec.fqyd.databinding.ActivityQuestionDetailsBinding;
import com.solritec.fqyd.read.utils.BaseActivity;

import app.sdk.LoginHelper;
import app.sdk.UserManager;

public class QuestionDetailsActivity extends BaseActivity {

    private ActivityQuestionDetailsBinding vb;

    public static void start(Context context) {
        Intent intent = new Intent(context, QuestionDetailsActivity.class);
        context.startActivity(intent);
    }

    @Override
    public View getContentView() {
        vb = ActivityQuestionDetailsBinding.inflate(getLayoutInflater());
        return vb.getRoot();
    }

    @Override
    public void initView() {
        super.initView();
        initStatusBar();
        vb.imgBackQuestionDetails.setOnClickListener(view -> {
            finish();
            ThinkingDataAutoTrackHelper.trackViewOnClick(view);
        });
        // When not logged in, the user is sent to LoginHelper.preLogin rather than to the feedback
        // form. The click is recorded for tracking either way.
        vb.imgStillUnresolvedQuestionDetails.setOnClickListener(view -> {
            if (!UserManager.getInstance().isLoggedIn()) {
                loginData();
            } else {
                OpinionFeedbackPushActivity.start(this);
            }
            ThinkingDataAutoTrackHelper.trackViewOnClick(view);
        });
    }

    private void loginData() {
        LoginHelper.preLogin(QuestionDetailsActivity.this);
    }

    @Override
    public void initData() {
        super.initData();

    }
}
