/*
 * Shows the app version and a back button; tapping the version label opens DebugActivity instead
 * of going through onClick. The back button finishes the screen, and each tap that reaches onClick
 * is reported to ThinkingData tracking.
 */
package com.solritec.fqyd.read.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.thinkingdata.android.aop.ThinkingDataAutoTrackHelper;

import com.blankj.utilcode.util.AppUtils;
import com.solritec.fqyd.R;
import com.solritec.fqyd.read.utils.BaseActivity;

import app.support.ClickUtils;

public class AboutUsActivity extends BaseActivity {
  private ImageView ib_back;
  private TextView tv_version;

  public static void startAboutUsActivity(Context context) {
    Intent intent = new Intent(context, AboutUsActivity.class);
    context.startActivity(intent);
  }

  /**
   * Uses tv_version, which initView binds, so it throws a NullPointerException if it runs before
   * initView.
   */
  @Override public void initData() {
    super.initData();
    // Fills the about_version format string with the value from AppUtils.getAppVersionName().
    tv_version.setText(this.getString(R.string.about_version, AppUtils.getAppVersionName()));
  }

  @Override public void initView() {
    super.initView();
    initStatusBar();
    ib_back = findViewById(R.id.ib_back);
    tv_version = findViewById(R.id.tv_version);
    ib_back.setOnClickListener(this);
    // The version label's handler is a lambda passed to ClickUtils, so clicks on it never reach
    // onClick below.
    ClickUtils.setDebouncedClick(tv_version, view -> {
      DebugActivity.start(this);
      ThinkingDataAutoTrackHelper.trackViewOnClick(view);
    });
  }

  @Override public void onClick(View v) {
    super.onClick(v);
    if (v.getId() == R.id.ib_back) {
      finish();
    }
    // This runs after finish() is requested, so the back tap is still tracked.
    ThinkingDataAutoTrackHelper.trackViewOnClick(v,"");
  }

  @Override public int getLayoutId() {
    return R.layout.about_layout;
  }

  @Override public void onCreate(Bundle bundle) {
    super.onCreate(bundle);
  }
}
