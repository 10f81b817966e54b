/*
 * Shows a QR code for the share URL held in AppConfig.shareInfo and offers two actions: copy that
 * URL to the clipboard, or save an image to shared storage. Both the QR code and the copy action
 * depend on shareInfo having a non-empty share URL; without one, the image stays empty and the
 * copy shows an empty-link toast. Saving first requests the two storage permissions in mStore and
 * then calls savePhotoAlbum. That method writes a JPEG of the whole window's decor view and
 * registers it with the system gallery.
 */
package com.solritec.fqyd.read.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.thinkingdata.android.aop.ThinkingDataAutoTrackHelper;

import com.solritec.fqyd.R;
import com.solritec.fqyd.read.bean.ShareInfoBean;
import com.solritec.fqyd.read.utils.BaseActivity;

import permission.PermissionUtil;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import app.support.BaseListener;
import app.support.QrCodeUtils;
import app.support.ToastUtils2;

import app.support.DensityUtils;
import app.statusbar.StringUtils;

import config.AppConfig;

public class ShareActivity extends BaseActivity {
    private TextView tv_copy_url;
    private TextView tv_save_erweima;
    private ImageView img_erweima;
    private ImageView img_close;
    /**
     * Stays null until initData builds it; while null, the save button only records the click.
     */
    private Bitmap qrCodeBitmap;
    /**
     * Requested together before saving, because savePhotoAlbum writes under external storage.
     */
    private final String[] mStore = {"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"};

    public static void startShareActivity(Context mContext) {
        Intent intent = new Intent(mContext, ShareActivity.class);
        mContext.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initData() {
        super.initData();
        // Read from a static config field, so the code depends on that field being filled before
        // this screen opens.
        ShareInfoBean shareInfo = AppConfig.shareInfo;
        if (shareInfo != null && StringUtils.isNotEmpty(shareInfo.getShare_url())) {
            Bitmap carBitmap = BitmapFactory.decodeResource(this.getResources(), 0, null);
            // The QR code is built square, 154 dp on each side, from the share URL.
            qrCodeBitmap = QrCodeUtils.createQrCode(AppConfig.shareInfo.getShare_url() + "", DensityUtils.dipToPx(154.0F, this), DensityUtils.dipToPx(154.0F, this), "UTF-8",
                    "H", "1", Color.BLACK, Color.WHITE, carBitmap, 0.2F);
            img_erweima.setImageBitmap(qrCodeBitmap);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.share_layout;
    }

    @Override
    public void initView() {
        super.initView();
        initStatusBar();
        img_close = findViewById(R.id.img_close);
        tv_copy_url = findViewById(R.id.tv_copy_url);
        tv_save_erweima = findViewById(R.id.tv_save_erweima);
        img_erweima = findViewById(R.id.img_erweima);
        // A save is attempted only when a QR code exists, and only after the permission flow
        // reaches onFinish.
        tv_save_erweima.setOnClickListener(view -> {
            if (qrCodeBitmap != null) {
                PermissionUtil.requestPermissions(ShareActivity.this, mStore, new BaseListener() {
                    @Override
                    public void onFinish() {
                        savePhotoAlbum(ShareActivity.this);
                    }
                });
            }
            ThinkingDataAutoTrackHelper.trackViewOnClick(view);
        });
        img_close.setOnClickListener(view -> {
            finish();
            ThinkingDataAutoTrackHelper.trackViewOnClick(view);
        });
        tv_copy_url.setOnClickListener(view -> {
            ShareInfoBean shareInfo = AppConfig.shareInfo;
            // Checked again at click time rather than cached from initData, so a URL that became
            // empty since then gives the empty-link toast.
            if (shareInfo != null && StringUtils.isNotEmpty(shareInfo.getShare_url())) {
                //获取剪贴板管理器：
                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData mClipData = ClipData.newPlainText("kl", AppConfig.shareInfo.getShare_url());
                cm.setPrimaryClip(mClipData);
                ToastUtils2.showToast("复制成功");
            } else {
                ToastUtils2.showToast("复制链接为空");
            }
            ThinkingDataAutoTrackHelper.trackViewOnClick(view);
        });
    }

    public void savePhotoAlbum(Context mContext) {
        // Captures the window's decor view through its drawing cache, so the saved image holds
        // everything on screen, not only the QR bitmap.
        View decorView = getWindow().getDecorView();
        decorView.setDrawingCacheEnabled(true);
        Bitmap bitmap = decorView.getDrawingCache();
        // The folder is created under external storage if absent; mkdir makes only that one level.
        File path = new File(Environment.getExternalStorageDirectory(), "Boohee");
        if (!path.exists()) {
            path.mkdir();
        }
        // The file name is the current millisecond time plus .jpg, which keeps repeated saves from
        // overwriting each other.
        String imageName = System.currentTimeMillis() + ".jpg";
        File file = new File(path, imageName);
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file);
            // JPEG at quality 100. On any stream failure the method returns early, with no toast.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return;
        } catch (IOException e) {
            e.printStackTrace();
            return;
        } finally {
            // Closes the stream on every path, including the early returns from the catch blocks.
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // Inserts the saved file into the media store so it appears in the gallery; if the file
        // can't be found here, the success toast is skipped.
        try {
            //注册到系统相册
            MediaStore.Images.Media.insertImage(mContext.getContentResolver(), file.getAbsolutePath(), imageName, null);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return;
        }
        // Shown only after both the file write and the gallery insert succeeded.
        ToastUtils2.showToast("已保存二维码");
    }

}
