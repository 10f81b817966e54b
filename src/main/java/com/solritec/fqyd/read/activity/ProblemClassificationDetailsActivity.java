/*
 * Help-article screen with a back button and a "still unresolved" button. The button sends a user
 * who is not logged in into the login flow, and a logged-in user to the feedback form. initData
 * only gives the recycler a vertical layout manager; no adapter is attached here.
 */
package com.solritec.fqyd.read.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import cn.thinkingdata.android.aop.ThinkingDataAutoTrackHelper;

import com.solritec.fqyd.databinding.ActivityProblemClassificationDetailsBinding;
import com.solritec.fqyd.read.utils.BaseActivity;

import app.sdk.LoginHelper;
import app.sdk.UserManager;

public class ProblemClassificationDetailsActivity extends BaseActivity {

    private ActivityProblemClassificationDetailsBinding vb;

    public static void start(Context context) {
        Intent intent = new Intent(context, ProblemClassificationDetailsActivity.class);
        context.startActivity(intent);
    }

    @Override
    public View getContentView() {
        vb = ActivityProblemClassificationDetailsBinding.inflate(getLayoutInflater());
        return vb.getRoot();
    }

    @Override
    public void initData() {
        super.initData();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(ProblemClassificationDetailsActivity.this, LinearLayoutManager.VERTICAL, false);
        vb.recyProblemClassificationDetails.setLayoutManager(linearLayoutManager);
    }

    @Override
    public void initView() {
        super.initView();
        initStatusBar();
        vb.imgBackProblemClassificationDetails.setOnClickListener(view -> {
            finish();
            ThinkingDataAutoTrackHelper.trackViewOnClick(view);
        });
        vb.imgStillUnresolvedProblemClassificationDetails.setOnClickListener(view -> {
            // Logged-out users go through LoginHelper.preLogin instead of the form. The click is
            // tracked on both paths.
            if (!UserManager.getInstance().isLoggedIn()) {
                loginData();
            } else {
                OpinionFeedbackPushActivity.start(ProblemClassificationDetailsActivity.this);
            }
            ThinkingDataAutoTrackHelper.trackViewOnClick(view);
        });
    }

    private void loginData() {
        LoginHelper.preLogin(ProblemClassificationDetailsActivity.this);
    }


}
