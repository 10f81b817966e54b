/*
 * Shows two record lists as tabs, built from WithdrawCashRecordFragment instances for types 1 and
 * 2, under the titles in tabs. initView uses binding, so it works only after getContentView has
 * inflated it. The back button closes the screen through a throttled click that is also reported
 * to the tracker.
 */
package com.solritec.fqyd.read.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import cn.thinkingdata.android.aop.ThinkingDataAutoTrackHelper;

import com.solritec.fqyd.databinding.ActivityWithdrawCashRecordBinding;
import com.solritec.fqyd.read.fragment.WithdrawCashRecordFragment;
import com.solritec.fqyd.read.utils.BaseActivity;

import java.util.ArrayList;

import app.support.ClickUtils;

public class WithdrawCashRecordActivity extends BaseActivity implements View.OnClickListener {

    private ActivityWithdrawCashRecordBinding binding;

    /**
     * Titles pair with fragments by index, so their order must match the order the fragments are
     * added in initView.
     */
    private final String[] tabs = {"提现记录", "兑换记录"};
    private final ArrayList<Fragment> fragments = new ArrayList<>();

    public static void start(Context context) {
        Intent intent = new Intent(context, WithdrawCashRecordActivity.class);
        context.startActivity(intent);
    }

    @Override
    public View getContentView() {
        binding = ActivityWithdrawCashRecordBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initView() {
        super.initView();
        initStatusBar();

        // Type 1 goes under the first title and type 2 under the second.
        fragments.add(WithdrawCashRecordFragment.newInstance(1));
        fragments.add(WithdrawCashRecordFragment.newInstance(2));
        // The limit equals the fragment count, here 2, so both pages stay alive while the user
        // switches tabs.
        binding.viewPage.setOffscreenPageLimit(fragments.size());
        binding.tabLayout.setViewPager(binding.viewPage, tabs, this, fragments);
    }

    @Override
    public void onClickViews() {
        ClickUtils.setThrottledClick(binding.imgBack, v -> {
            finish();
            ThinkingDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
