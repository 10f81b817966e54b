/*
 * A debug screen that prints channel, device and analytics identifiers and lets a tester retune
 * the reader's spacing and font-scale values. initView fills the text block and fills the editable
 * fields from the static defaults in ReaderSettings. Clicking bt first applies the field pair
 * matching the reader's current line-space position to the live settings. It then overwrites all
 * seven static values, so later reads of those statics see the edited numbers.
 */
package com.solritec.fqyd.read.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import cn.thinkingdata.android.aop.ThinkingDataAutoTrackHelper;

import com.solritec.fqyd.databinding.ActivityDebugBinding;
import com.aldano.library.base.BaseActivity;
import com.tencent.vasdolly.helper.ChannelReaderUtil;

import app.support.DeviceInfo;
import app.support.ToastUtils2;

import app.reader.setting.ReaderSettings;

import app.analytics.AnalyticsManager;

import config.AppConfig;

public class DebugActivity extends BaseActivity {
    private ActivityDebugBinding vb;

    /**
     * Singleton obtained at construction. The click handler uses it to read the current line-space
     * position and to apply new spacing.
     */
    private ReaderSettings mSettingManager = ReaderSettings.getInstance();

    public static void start(Context context) {
        Intent intent = new Intent(context, DebugActivity.class);
        context.startActivity(intent);
    }

    @Override
    public View getContentView() {
        vb = ActivityDebugBinding.inflate(getLayoutInflater());
        return vb.getRoot();
    }


    @Override
    public void initView() {
        initStatusBar();
        // Builds one multi-line string. Each value is read once, when the view is set up, and is
        // not refreshed while the screen stays open.
        String content = "Channel：" + DeviceInfo.getChannel(AppConfig.getContext())
                + "\nLocalChannel：" + ChannelReaderUtil.getChannel(AppConfig.getContext())
                + "\nServerLocalChannel：" + DeviceInfo.getServerChannel(AppConfig.getContext())
                + "\nDevicesID：" + DeviceInfo.getDeviceId()
                + "\nShuShuDistinctID：" + AnalyticsManager.getInstance(AppConfig.getContext()).getDistinctId();
        vb.tvContent.setText(content);

        vb.readConfig.setVisibility(View.GONE);

        // Each field starts with the current static value, so a field left unedited writes back
        // the same number.
        vb.lineSpaceSmall.setText(String.valueOf(ReaderSettings.defaultLineSpaceSmall));
        vb.lineSpaceMedium.setText(String.valueOf(ReaderSettings.defaultLineSpace));
        vb.lineSpaceLarge.setText(String.valueOf(ReaderSettings.defaultLineSpaceLarge));
        vb.paragraphSpaceSmall.setText(String.valueOf(ReaderSettings.defaultParagraphSpaceSmall));
        vb.paragraphSpaceMedium.setText(String.valueOf(ReaderSettings.defaultParagraphSpace));
        vb.paragraphSpaceLarge.setText(String.valueOf(ReaderSettings.defaultParagraphSpaceLarge));
        vb.fontScale.setText(String.valueOf(ReaderSettings.textSizeScale));
        // Every field must hold text that Float.valueOf accepts, otherwise it throws
        // NumberFormatException and no toast is shown.
        vb.bt.setOnClickListener(v -> {
            // Positions 0, 1 and 2 select the small, medium and large field pair; for example, at
            // position 2 the line space becomes the lineSpaceLarge value. Any other position
            // changes no live setting, but the statics below are still overwritten.
            if (mSettingManager.getLineSpacePosition() == 0) {
                mSettingManager.setLineSpace(Float.valueOf(vb.lineSpaceSmall.getText().toString()));
                mSettingManager.setParagraphSpace(Float.valueOf(vb.paragraphSpaceSmall.getText().toString()));
            } else if (mSettingManager.getLineSpacePosition() == 1) {
                mSettingManager.setLineSpace(Float.valueOf(vb.lineSpaceMedium.getText().toString()));
                mSettingManager.setParagraphSpace(Float.valueOf(vb.paragraphSpaceMedium.getText().toString()));
            } else if (mSettingManager.getLineSpacePosition() == 2) {
                mSettingManager.setLineSpace(Float.valueOf(vb.lineSpaceLarge.getText().toString()));
                mSettingManager.setParagraphSpace(Float.valueOf(vb.paragraphSpaceLarge.getText().toString()));
            }
            // The statics are rewritten from the same field text used above, so the live settings
            // and the defaults agree.
            ReaderSettings.defaultLineSpaceSmall = Float.valueOf(vb.lineSpaceSmall.getText().toString());
            ReaderSettings.defaultLineSpace = Float.valueOf(vb.lineSpaceMedium.getText().toString());
            ReaderSettings.defaultLineSpaceLarge = Float.valueOf(vb.lineSpaceLarge.getText().toString());
            ReaderSettings.defaultParagraphSpaceSmall = Float.valueOf(vb.paragraphSpaceSmall.getText().toString());
            ReaderSettings.defaultParagraphSpace = Float.valueOf(vb.paragraphSpaceMedium.getText().toString());
            ReaderSettings.defaultParagraphSpaceLarge = Float.valueOf(vb.paragraphSpaceLarge.getText().toString());
            ReaderSettings.textSizeScale = Float.valueOf(vb.fontScale.getText().toString());

            ToastUtils2.showMessage("保存成功");
            ThinkingDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    /**
     * Nothing is loaded here; all content is set up in initView.
     */
    @Override
    public void initData() {

    }

}
