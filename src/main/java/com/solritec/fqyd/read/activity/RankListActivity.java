/*
 * Hosts RankListFragment inside the frameLayout container and offers a close button that finishes
 * the activity. All list content comes from the fragment; initData is empty.
 */
package com.solritec.fqyd.read.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentTransaction;

import cn.thinkingdata.android.aop.ThinkingDataAutoTrackHelper;

import com.solritec.fqyd.databinding.ActivityRankListBinding;
import com.solritec.fqyd.read.fragment.RankListFragment;
import com.solritec.fqyd.read.utils.BaseActivity;

public class RankListActivity extends BaseActivity {

    private ActivityRankListBinding binding;

    public static void start(Context context) {
        Intent intent = new Intent(context, RankListActivity.class);
        context.startActivity(intent);
    }

    @Override
    public View getContentView() {
        binding = ActivityRankListBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initView() {
        initStatusBar();
        binding.ivClose.setOnClickListener(view -> {
            finish();
            ThinkingDataAutoTrackHelper.trackViewOnClick(view);
        });

        // The fragment is added into frameLayout only when the container does not already hold
        // one.
        if (getSupportFragmentManager().findFragmentById(binding.frameLayout.getId()) == null) {
            FragmentTransaction mFrTransaction = getSupportFragmentManager().beginTransaction();
            // The fragment is built with the flag true and added directly, without a back-stack
            // entry. Pressing back therefore leaves the activity instead of removing the fragment.
            mFrTransaction.add(binding.frameLayout.getId(), RankListFragment.newInstance(true));
            mFrTransaction.commit();
        }
    }

    @Override
    public void initData() {

    }
}
