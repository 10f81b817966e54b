/*
 * Shows contact details fetched from the server: QQ and WeChat numbers and titles, plus both QR
 * code images when the server supplies them. initView binds the views, and initData requests the
 * contact data and fills those views in its callback. onClickViews attaches throttled handlers to
 * the back button and the two save buttons. Each save button goes through a storage permission
 * request, then renders its card container into a bitmap and writes it to the photo album as JPEG,
 * reporting the outcome by toast.
 */
package com.solritec.fqyd.read.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import cn.thinkingdata.android.aop.ThinkingDataAutoTrackHelper;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.solritec.fqyd.R;
import com.solritec.fqyd.read.bean.HelpContactIndexBean;
import com.solritec.fqyd.read.utils.BaseActivity;

import permission.PermissionUtil;

import constant.PermissionNames;

import api.ApiService;

import app.http.JsonResponseCallback;

import java.io.File;

import app.support.BaseListener;
import app.support.ClickUtils;
import app.support.GlideImageLoader;

import app.statusbar.JsonParser;

public class ContactUsActivity extends BaseActivity {
    private ImageView iv_back_contact_us;
    private TextView tv_save_pic_qq, tv_save_pic_wx;
    private ConstraintLayout cl_qq_pic, cl_wx_pic;
    private TextView tv_num_qq, tv_num_wx, tv_qq_pic, tv_wx_pic, tv_ewm;
    private LinearLayout ll_ewm;
    private ImageView img_qq_ewm;
    private ImageView img_wx_ewm;

    /**
     * Opens this screen with no extras.
     */
    public static void startAboutUsActivity(Context context) {
        Intent intent = new Intent(context, ContactUsActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.contact_us_layout;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initData() {
        super.initData();
        // The callback writes into views looked up in initView, so those fields must be set before
        // the response is delivered.
        ApiService.getInstance().getContactIndex(new JsonResponseCallback() {

            @Override
            public boolean onResult(String data, int failCode, String msg, int failMode, boolean isCache) {
                // Nothing is updated unless the code is 200 and the data is non-empty. Otherwise
                // the views keep whatever the layout gave them.
                if (!TextUtils.isEmpty(data) && failCode == 200) {
                    HelpContactIndexBean bean = JsonParser.parseObject(data, HelpContactIndexBean.class);
                    String qq_code = bean.getQq_code();
                    String wechat_code = bean.getWechat_code();
                    // The QR header and image row are made visible only when both image URLs are
                    // non-empty. If either is missing, neither image is loaded and visibility is
                    // left as the layout set it.
                    if (!TextUtils.isEmpty(qq_code) && !TextUtils.isEmpty(wechat_code)) {
                        tv_ewm.setVisibility(View.VISIBLE);
                        ll_ewm.setVisibility(View.VISIBLE);
                        GlideImageLoader.getInstance().loadImage(ContactUsActivity.this, qq_code, img_qq_ewm);
                        GlideImageLoader.getInstance().loadImage(ContactUsActivity.this, wechat_code, img_wx_ewm);
                    }
                    String qq = bean.getQq();
                    String wechat = bean.getWechat();
                    // The numbers and titles are set whether or not the QR images were shown.
                    tv_num_qq.setText(qq);
                    tv_num_wx.setText(wechat);
                    String qq_title = bean.getQq_title();
                    String wechat_title = bean.getWechat_title();
                    tv_qq_pic.setText(qq_title);
                    tv_wx_pic.setText(wechat_title);
                }
                return false;
            }
        });

    }

    @Override
    public void initView() {
        super.initView();
        initStatusBar();
        iv_back_contact_us = findViewById(R.id.iv_back_contact_us);
        cl_qq_pic = findViewById(R.id.cl_qq_pic);
        cl_wx_pic = findViewById(R.id.cl_wx_pic);
        tv_num_qq = findViewById(R.id.tv_num_qq);
        tv_num_wx = findViewById(R.id.tv_num_wx);
        img_qq_ewm = findViewById(R.id.img_qq_ewm);
        img_wx_ewm = findViewById(R.id.img_wx_ewm);
        tv_qq_pic = findViewById(R.id.tv_qq_pic);
        tv_wx_pic = findViewById(R.id.tv_wx_pic);
        tv_save_pic_qq = findViewById(R.id.tv_save_pic_qq);
        tv_save_pic_wx = findViewById(R.id.tv_save_pic_wx);
        tv_ewm = findViewById(R.id.tv_ewm);
        ll_ewm = findViewById(R.id.ll_ewm);

        iv_back_contact_us.setOnClickListener(this);
        tv_save_pic_qq.setOnClickListener(this);
        tv_save_pic_wx.setOnClickListener(this);
    }

    @Override
    public void onClickViews() {
        super.onClickViews();

        // Back only closes the screen. The handler goes through ClickUtils throttling like the
        // save buttons.
        ClickUtils.setThrottledClick(iv_back_contact_us, v -> {
            finish();
            ThinkingDataAutoTrackHelper.trackViewOnClick(v);
        });

        ClickUtils.setThrottledClick(tv_save_pic_qq, v -> {
            // The save itself runs in onFinish of the permission request; onStart does nothing.
            PermissionUtil.requestPermission(ContactUsActivity.this, PermissionNames.StoragePermissions.STORAGE, new BaseListener() {

                @Override
                public void onStart() {
                }

                @Override
                public void onFinish() {
                    // Captures the whole cl_qq_pic container as currently drawn, including
                    // everything inside it. A null file from save2Album is treated as a failed
                    // save.
                    File file = ImageUtils.save2Album(ImageUtils.view2Bitmap(cl_qq_pic), Bitmap.CompressFormat.JPEG);
                    if (file != null) {
                        ToastUtils.showShort("保存成功！");
                    } else {
                        ToastUtils.showShort("保存失败！");
                    }
                }
            });
            // Tracking is called once the permission request has been made, independently of
            // whether the save later succeeds.
            ThinkingDataAutoTrackHelper.trackViewOnClick(v);
        });

        // Same flow as the QQ button, but captures cl_wx_pic.
        ClickUtils.setThrottledClick(tv_save_pic_wx, v -> {
            PermissionUtil.requestPermission(ContactUsActivity.this, PermissionNames.StoragePermissions.STORAGE, new BaseListener() {

                @Override
                public void onStart() {
                }

                @Override
                public void onFinish() {
                    File file = ImageUtils.save2Album(ImageUtils.view2Bitmap(cl_wx_pic), Bitmap.CompressFormat.JPEG);
                    if (file != null) {
                        ToastUtils.showShort("保存成功！");
                    } else {
                        ToastUtils.showShort("保存失败！");
                    }
                }
            });
            ThinkingDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

}
