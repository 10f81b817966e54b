/*
 * Shows one message passed whole through the intent, so nothing is loaded here. start() puts
 * label, title and content into extras, getIntentData reads them back, and initData writes them
 * into the header and the two text views. The extras must be read before initData runs; a missing
 * extra comes back null and shows as empty text.
 */
package com.solritec.fqyd.read.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.aldano.library.base.BaseActivity;
import com.solritec.fqyd.databinding.ActivityMineMessageDetailBinding;

import app.support.ClickUtils;

/**
 * A text notice in full: its label as the page title, then its title and content.
 */
public class MineMessageDetailActivity extends BaseActivity {

    private ActivityMineMessageDetailBinding binding;
    private String label;
    private String title;
    private String content;

    /**
     * The extra keys here must match the ones read in getIntentData.
     */
    public static void start(Context context, String label, String title, String content) {
        Intent intent = new Intent(context, MineMessageDetailActivity.class);
        intent.putExtra("label", label);
        intent.putExtra("title", title);
        intent.putExtra("content", content);
        context.startActivity(intent);
    }

    @Override
    public View getContentView() {
        binding = ActivityMineMessageDetailBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void getIntentData(Intent intent) {
        label = intent.getStringExtra("label");
        title = intent.getStringExtra("title");
        content = intent.getStringExtra("content");
    }

    @Override
    public void initView() {
        initStatusBar();
    }

    @Override
    public void initData() {
        // The label, not the title, becomes the page header.
        binding.tvPageTitle.setText(label);
        binding.tvTitle.setText(title);
        binding.tvContent.setText(content);
    }

    @Override
    public void onClickViews() {
        ClickUtils.setThrottledClick(binding.ivPageClose, v -> finish());
    }
}
