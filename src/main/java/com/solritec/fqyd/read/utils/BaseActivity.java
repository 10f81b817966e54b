/*
 * Base activity that adds empty initView and initData hooks, keeps the creation bundle, reports
 * clicks to analytics, and logs failures to save instance state instead of letting them throw.
 */
package com.solritec.fqyd.read.utils;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import cn.thinkingdata.android.aop.ThinkingDataAutoTrackHelper;

import com.aldano.library.log.Logger;

import app.statusbar.StatusBarUtils;

/**
 * 作用：Activity的基类
 */

@Deprecated
public class BaseActivity extends com.aldano.library.base.BaseActivity implements View.OnClickListener {

    public Bundle savedInstanceState;

    @Override
    public void initView() {
    }

    @Override
    public void initData() {
    }


    @Override
    public void onPause() {
        super.onPause();
        // Requests a garbage collection every time the activity pauses.
        System.gc();

    }

    @Override
    public void onResume() {
        super.onResume();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Reports every click with an empty string as the second argument, whatever the status-bar
     * check returns.
     */
    @Override
    public void onClick(View v) {
        if (StatusBarUtils.isSupported()) {
            ThinkingDataAutoTrackHelper.trackViewOnClick(v,"");
            return;
        }
        ThinkingDataAutoTrackHelper.trackViewOnClick(v,"");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Kept for subclasses; on a first launch this bundle is null.
        this.savedInstanceState = savedInstanceState;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        // An exception from the superclass save is logged with TAG and swallowed, so the activity
        // continues without that saved state.
        try {
            super.onSaveInstanceState(outState);
        } catch (Exception e) {
            Logger.error(TAG, "onSaveInstanceState Exception :" + e.getLocalizedMessage());
        }
    }

}
