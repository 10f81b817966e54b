/*
 * Update prompt that downloads a new APK through Aria and opens the package installer. The
 * constructor inflates the layout, fixes the window size, derives the local file path from the
 * download url and registers with Aria, which dismiss undoes. The caller sets the text, buttons
 * and force mode; update then either stops earlier tasks and starts a fresh download, or installs
 * at once when the file already exists. Aria callbacks matched against the url drive the progress
 * bar and text, and completion opens the installer.
 */
package com.solritec.fqyd.read.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.content.FileProvider;

import cn.thinkingdata.android.aop.ThinkingDataAutoTrackHelper;

import com.arialyy.annotations.Download;
import com.arialyy.aria.core.Aria;
import com.arialyy.aria.core.task.DownloadTask;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.solritec.fqyd.R;
import com.solritec.fqyd.databinding.DialogUpdataBinding;
import com.aldano.library.log.Logger;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import app.statusbar.StorageUtil;
import app.statusbar.StringUtils;

/**
 * 更新弹窗
 */
public class UpdateDialog extends Dialog {
    private final Context context;
    /**
     * Id returned by Aria when the delayed download is created in update.
     */
    private long mTaskId;
    /**
     * 更新地址
     */
    private final String upload;
    /**
     * 本地缓存地址
     */
    private final String localPath;
    private final DialogUpdataBinding binding;
    private final SharedPreferences pref;

    public UpdateDialog(Context cont, String up) {
        super(cont, R.style.NormalDialog);
        context = cont;
        upload = up;
        binding = DialogUpdataBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setDialogStyle();
        // The last path segment of the url, leading slash included, is appended to the download
        // directory: a url ending in "/app-v2.apk" with directory "/d" gives "/d/app-v2.apk". A
        // url with no slash makes lastIndexOf return -1 and substring throws.
        localPath = StorageUtil.getDownloadDir(cont).getPath() + upload.substring(upload.lastIndexOf("/"));
        Logger.e("打印更新路径--" + localPath);
        // Private "task" preferences keep a task id across dialog instances so update can stop the
        // earlier task.
        pref = cont.getSharedPreferences("task", Context.MODE_PRIVATE);

        // Registration lets Aria deliver the annotated onTaskRunning and onTaskComplete callbacks
        // to this dialog.
        Aria.download(this).register();//注册aria

        binding.downloadText.setOnClickListener(view -> {
            // The button text doubles as state: it counts as finished when it contains "100" from
            // the percent text or the finished message set in onTaskComplete, and only then does a
            // tap install.
            if (binding.downloadText.getText().toString().contains("100") || binding.downloadText.getText().toString().contains("下载完毕")) {
                startInstallActivity(cont, new File(localPath));
            }
            ThinkingDataAutoTrackHelper.trackViewOnClick(view);
        });

        binding.tvExitApp.setOnClickListener(view -> {
            AppUtils.exitApp();
            ThinkingDataAutoTrackHelper.trackViewOnClick(view);
        });
    }

    /**
     * 设置弹框样式
     */
    private void setDialogStyle() {
        //设置宽高
        Window window = getWindow();
        // Fixed 292 by 382 dp, converted to pixels by SizeUtils, centered on screen.
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = SizeUtils.dp2px(292);
        layoutParams.height = SizeUtils.dp2px(382);
        layoutParams.gravity = Gravity.CENTER;
        window.setAttributes(layoutParams);
    }

    /**
     * 取消弹窗的时候注销aria
     */
    @Override
    public void dismiss() {
        // Unregistering keeps Aria from calling into the dialog after it has been dismissed.
        super.dismiss();
        Aria.download(this).unRegister();
    }

    @Download.onTaskComplete
    public void onTaskComplete(DownloadTask task) {
        // Aria reports every task; only the one whose key equals the update url touches this
        // dialog.
        if (task.getKey().equals(upload)) {
            binding.downloadProgress.setProgress(task.getPercent());//设置进度条的位置
            binding.downloadText.setText("正在升级中..." + task.getPercent() + "%");//显示下载的进度

            // At 100 percent the progress text is replaced by the finished message, which the
            // download text click handler also recognises.
            if (task.getPercent() == 100) {
                binding.downloadText.setText("下载完毕，点我安装");//下载完毕，提示安装
            }

            //下载完成后的监听事件
            startInstallActivity(context, new File(localPath));
        }
    }


    /**
     * 下载中的状态监听
     */
    @Download.onTaskRunning
    public void onTaskRunning(DownloadTask task) {
        if (task.getKey().equals(upload)) {
            binding.downloadProgress.setProgress(task.getPercent());
            binding.downloadText.setText("正在升级中..." + task.getPercent() + "%");
        }
    }

    /**
     * 是否强制更新
     */
    public void setIsForceStatus(boolean isForce) {
        // Force mode swaps the cancel button for an exit-app button, so the only ways out are
        // updating or leaving the app.
        if (isForce) {//强制升级
            binding.tvCancelUpdate.setVisibility(View.GONE);
            binding.tvExitApp.setVisibility(View.VISIBLE);
        } else {
            binding.tvCancelUpdate.setVisibility(View.VISIBLE);
            binding.tvExitApp.setVisibility(View.GONE);
        }
    }

    /**
     * 设置文本内容
     *
     * @param des         更新内容
     * @param versionName 版本名称
     */
    public void setTextDes(String des, String versionName) {
        // The version name is shown only when non-empty, otherwise the layout's text stays.
        if (StringUtils.isNotEmpty(versionName)) {
            binding.tvVersionName.setText(versionName);
        }
        // Turns literal backslash-n sequences in the text into real line breaks; des must not be
        // null.
        String description = des.replace("\\n", "\n");
        binding.tvDes.setText(description);
    }

    /**
     * 设置更新按钮
     */
    public void setUpdateButton(UpdateCallback callback) {
        binding.tvUpdate.setVisibility(View.VISIBLE);
        // The callback's boolean result is ignored; only the call matters.
        binding.tvUpdate.setOnClickListener(v -> {
            callback.onClick();
            ThinkingDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    /**
     * 安装新版本的Apk
     *
     * @param context 上下文
     * @param file    安装文件
     */
    public void startInstallActivity(Context context, File file) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Uri uri;
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // From API 24 a file uri cannot be handed to another app, so the file goes through the
        // FileProvider registered under the package name plus ".fileprovider" with a read grant;
        // older versions use the plain file uri.
        if (Build.VERSION.SDK_INT >= 24) {
            //修复安卓7.0上无法解析安装包的问题
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
        } else {
            uri = Uri.fromFile(file);
        }
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        context.startActivity(intent);

    }

    /**
     * 下载
     */
    public void update() {
        // An existing file at localPath skips the download and goes straight to install.
        if (!new File(localPath).exists()) {
            // While downloading, neither outside taps nor back close the dialog, and the update
            // and cancel buttons turn invisible as the progress area appears.
            setCanceledOnTouchOutside(false);//点击弹框周围不消失
            setCancelable(false);//返回键不消失
            binding.tvUpdate.setVisibility(View.INVISIBLE);//更新按钮隐藏
            binding.tvCancelUpdate.setVisibility(View.INVISIBLE);//取消
            binding.llDownload.setVisibility(View.VISIBLE);//进度条显示
            // Stops the task whose id was saved earlier, -1 when none was, then removes all Aria
            // tasks with false passed, before the new download is created.
            Aria.download(this)
                    .load(pref.getLong("mTaskId", -1))
                    .stop();     //停止任务
            Aria.download(this)
                    .removeAllTask(false);//删除所有任务

            // Creation is posted 300 ms later on the current thread's looper, after the stop and
            // remove calls above.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    mTaskId = Aria.download(UpdateDialog.this)
                            .load(upload)     //读取下载地址
                            .setFilePath(localPath) //设置文件保存的完整路径
                            .create();   //创建并启动下载
                }
            }, 300);

            //保存任务id
            SharedPreferences.Editor edit = pref.edit();
            edit.putLong("mTaskId", mTaskId);
            edit.apply();

            // Reports the download click with the url to Umeng analytics.
            Map<String, String> map2 = new HashMap<>();
            map2.put("updata_url", "" + upload);
            MobclickAgent.onEvent(context, "dowload_updata_click", map2);
        } else {
            startInstallActivity(context, new File(localPath));
        }
    }

    /**
     * 右侧取消按钮设置
     */
    public void setCancelUpdateButton(UpdateCallback callback) {
        binding.tvCancelUpdate.setOnClickListener(v -> {
            callback.onClick();
            ThinkingDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    public interface UpdateCallback {
        boolean onClick();
    }
}
