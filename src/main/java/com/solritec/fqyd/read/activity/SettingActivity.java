/*
 * Hosts the settings screen: it shows the app cache size and version name, lets the user clear the
 * cache, check for an update, turn on push notifications, and open the about, legal, third-party
 * list and user-code pages. Views come from a view binding inflated in getContentView, plus
 * findViewById lookups in initView. initData and onClickViews both depend on those views already
 * being assigned. A version check goes from updateVersion to checkVersion, then to either
 * showUpDataDialog or the shared updateToastDialog. onResume refreshes the push status and the
 * visibility of the code row each time the screen returns.
 */
package com.solritec.fqyd.read.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.thinkingdata.android.aop.ThinkingDataAutoTrackHelper;

import com.blankj.utilcode.util.NotificationUtils;
import com.google.gson.Gson;
import com.solritec.fqyd.R;
import com.solritec.fqyd.databinding.ActivitySettingBinding;
import com.solritec.fqyd.read.ReadApplication;
import com.solritec.fqyd.read.bean.UpdateBean;
import com.solritec.fqyd.read.ui.dialog.CommonDialog1;
import com.solritec.fqyd.read.ui.dialog.UpdateDialog;
import com.solritec.fqyd.read.ui.dialog.UpdateToastDialog;
import com.solritec.fqyd.read.utils.BaseActivity;

import permission.PermissionUtil;

import constant.PermissionNames;

import api.ApiService;
import api.ConfigApi;

import app.http.JsonResponseCallback;

import app.support.BaseListener;
import app.support.ClickUtils;
import app.support.DataCleanUtils;
import app.support.ToastUtils2;
import app.support.UserSession;

import com.blankj.utilcode.util.AppUtils;

public class SettingActivity extends BaseActivity {
    private RelativeLayout clear_cache;
    private RelativeLayout rl_about_us, rl_privacy, rl_user_agreement, rl_three_sdk, rl_code_about;
    private TextView txt_cache;
    private TextView txt_version;
    /**
     * Replaced with a new instance on every version-check result; checkVersion shows whichever
     * instance the latest result assigned, so it must be set before checkVersion runs.
     */
    private UpdateToastDialog updateToastDialog;
    private ImageView img_close;

    /**
     * Starts the screen with no extras; everything it shows is read from app state and the device.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, SettingActivity.class);
        context.startActivity(intent);
    }

    /**
     * Assigned in getContentView and read later by onClickViews and setPushNotifyStatus for the
     * push-notify and update rows; the other rows are looked up by id in initView.
     */
    private ActivitySettingBinding binding;
    @Override
    public View getContentView() {
        binding = ActivitySettingBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initData() {
        super.initData();
        // Relies on initView having already assigned txt_cache and txt_version; the size text set
        // here is also what clearCache checks before offering to clear.
        String cacheSize = DataCleanUtils.getTotalCacheSize(this);
        txt_cache.setText(cacheSize);
        txt_version.setText(AppUtils.getAppVersionName());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public void initView() {
        super.initView();
        initStatusBar();
        clear_cache = findViewById(R.id.clear_cache);
        txt_cache = findViewById(R.id.txt_cache);
        txt_version = findViewById(R.id.txt_version);
        rl_about_us = findViewById(R.id.rl_about_us);
        img_close = findViewById(R.id.img_close);
        rl_privacy = findViewById(R.id.rl_privacy);
        rl_user_agreement = findViewById(R.id.rl_user_agreement);
        rl_three_sdk = findViewById(R.id.rl_three_sdk);
        rl_code_about = findViewById(R.id.rl_code_about);
        // Every row registered here goes through onClick below, which dispatches on the view id.
        clear_cache.setOnClickListener(this);
        rl_about_us.setOnClickListener(this);
        img_close.setOnClickListener(this);
        rl_privacy.setOnClickListener(this);
        rl_user_agreement.setOnClickListener(this);
        rl_three_sdk.setOnClickListener(this);
        rl_code_about.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.clear_cache:  //清除缓存
                clearCache();
                break;
            case R.id.rl_about_us:  //关于我们
                AboutUsActivity.startAboutUsActivity(this);
                break;
            case R.id.img_close:
                finish();
                break;
            case R.id.rl_privacy:  //法律
                MyVideoPlayActivity.startVideoWebView(this, "隐私政策", ApiService.getInstance().getPrivacyUrl());
                break;
            case R.id.rl_user_agreement:
                MyVideoPlayActivity.startVideoWebView(this, "用户服务协议", ApiService.getInstance().getAgreementUrl());
                break;
            case R.id.rl_three_sdk:
                MyVideoPlayActivity.startVideoWebView(this, "第三方信息共享清单", ApiService.getInstance().getTrilateralSdkUrl());
                break;
            case R.id.rl_code_about:
                startActivity(new Intent(this, UserCodeActivity.class));
                break;
        }
        // Runs after the switch for every id, so even the close button's click is tracked after
        // finish() is requested.
        ThinkingDataAutoTrackHelper.trackViewOnClick(v, "");
    }

    @Override
    public void onClickViews() {
        super.onClickViews();
        // The throttled helper limits repeated taps from stacking dialogs or permission requests.
        ClickUtils.setThrottledClick(binding.rlPushNotify, v -> {
            if (NotificationUtils.areNotificationsEnabled()) {
                new CommonDialog1(this)
                        .setTitle(getString(R.string.unenabled_notify_hint_3))
                        .setBottomBtnText("", "我知道了")
                        .show();
            } else {
                // Only reached while notifications are off; the enabled branch just shows an
                // informational dialog.
                PermissionUtil.requestPermission(this, "android.permission.NOTIFICATION_SERVICE", new BaseListener() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onFinish() {
                        // Reports the opened state to the server under the key open_sign_message
                        // once the permission flow finishes, with a null callback so the result is
                        // ignored.
                        ApiService.getInstance().setOpenMessageStatus("open_sign_message", null);
                    }
                });
            }
            ThinkingDataAutoTrackHelper.trackViewOnClick(v);
        });

        // Throttled like the push row so a double tap doesn't start two version fetches.
        ClickUtils.setThrottledClick(binding.updateVersion, v -> {
            updateVersion();
            ThinkingDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-read on every resume, so the label matches a change the user made on another screen,
        // such as system settings.
        setPushNotifyStatus();

        // The code row opens UserCodeActivity, which shows the signed-in user's uid.
        String inviteCode = UserSession.INSTANCE.getUserId();
        // Both null and empty ids hide the row, so it only shows for a user who has an id.
        if (TextUtils.isEmpty(inviteCode)) {
            rl_code_about.setVisibility(View.GONE);
        } else {
            rl_code_about.setVisibility(View.VISIBLE);
        }
    }

    private void setPushNotifyStatus() {
        // Status text and hint visibility always change together: the hint is visible only while
        // notifications are off.
        if (NotificationUtils.areNotificationsEnabled()) {
            binding.tvPushNotifyStatus.setText("已开启");
            binding.tvPushNotifyHint.setVisibility(View.GONE);
        } else {
            binding.tvPushNotifyStatus.setText("未开启");
            binding.tvPushNotifyHint.setVisibility(View.VISIBLE);
        }
    }

    /*
     * 清除缓存
     * */
    private void clearCache() {
        //创建对话框
        if (txt_cache.getText().equals("0kb")) {
            // Reached only when the label text is exactly the literal 0kb; any other size string
            // opens the confirmation dialog instead.
            ToastUtils2.showMessage("当前没有缓存喔！");
            return;
        }
        CommonDialog1 dialog = new CommonDialog1(this);
        dialog.setTitle("提示")
                .setContent("您确定要清除缓存吗?")
                .setOnClickListener(new CommonDialog1.ClickListener() {
                    @Override
                    public void onLeftClick() {
                    }

                    @Override
                    public void onRightClick() {
                        // The size is recomputed right after clearing, so the label shows what
                        // remains and a later tap can reach the empty-cache branch.
                        DataCleanUtils.clearAllCache(SettingActivity.this);
                        String cacheSize = DataCleanUtils.getTotalCacheSize(SettingActivity.this);
                        txt_cache.setText(cacheSize);
                    }
                })
                .show();
    }

    /**
     * 版本更新
     */
    private void updateVersion() {
        // The fetch is asynchronous; everything after it happens in onResult.
        ConfigApi.getInstance().fetchVersion(new JsonResponseCallback() {
            @Override
            public boolean onResult(String response, int errCode, String msg, int id, boolean isCache) {
                // Created before branching because checkVersion also falls back to this instance
                // when no newer version exists.
                updateToastDialog = new UpdateToastDialog(SettingActivity.this);
                // Only code 200 with a non-empty body is parsed; any other code or an empty body
                // shows the toast dialog at once.
                if (errCode == 200) {
                    if (!TextUtils.isEmpty(response)) {
                        UpdateBean updateBean = new Gson().fromJson(response, UpdateBean.class);
                        checkVersion(updateBean);
                    } else {
                        updateToastDialog.show();
                    }
                } else {
                    updateToastDialog.show();
                }
                // The same value is returned on every path, whatever the result.
                return false;
            }
        });
    }

    private void checkVersion(UpdateBean versionBean) {
        if (versionBean != null) {
            // A force_update value of exactly 1 marks the update as forced; any other value leaves
            // it optional.
            boolean uploadState = versionBean.getForce_update() == 1;
            int Vcode = versionBean.getVersion_code();
            String Vdescribe = versionBean.getVersion_name();
            String text = versionBean.getContent();
            String url = versionBean.getDownload_url();
            int Vcode2 = AppUtils.getAppVersionCode();
            // For example, an installed code of 12 and a server code of 15 opens the update
            // dialog, while 15 against 15 shows the toast dialog. A null bean shows nothing at
            // all.
            if (Vcode2 < Vcode) {
                showUpDataDialog(uploadState, Vdescribe, text, url);
            } else {
                updateToastDialog.show();
            }
        }
    }

    private void showUpDataDialog(boolean forceUpdate, String version, String text, String url) {

        final UpdateDialog dialog = new UpdateDialog(this, url);
        // A forced update can't be dismissed by tapping outside or pressing back; an optional one
        // can be dismissed either way.
        if (forceUpdate) {
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
        } else {
            dialog.setCanceledOnTouchOutside(true);
            dialog.setCancelable(true);
        }
        dialog.setIsForceStatus(forceUpdate);
        dialog.setTextDes(text, version);
        dialog.setUpdateButton(() -> {
            // Storage permission is requested before dialog.update() is called in onFinish.
            PermissionUtil.requestPermissions(this, PermissionNames.StoragePermissions.STORAGE, new BaseListener() {
                @Override
                public void onStart() {
                    // A forced dialog is cancelled as soon as the permission flow starts, since it
                    // has no other way to close.
                    if (forceUpdate) {
                        dialog.cancel();
                    }
                }

                @Override
                public void onFinish() {
                    dialog.update();
                }
            });
            return true;
        });
        dialog.setCancelUpdateButton(() -> {
            dialog.cancel();
            return true;
        });
        dialog.setOnDismissListener(dialog1 -> {

        });
        // The animation style is applied before show() so the first appearance already uses it.
        dialog.getWindow().setWindowAnimations(R.style.mydialog);
        dialog.show();
    }
}
