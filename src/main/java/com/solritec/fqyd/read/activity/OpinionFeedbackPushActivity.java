/*
 * Collects a feedback message, contact details and up to a few uploaded screenshots, then posts
 * them in one request. Each text field's watcher copies its text into a matching string field and
 * calls updSubmitData, which turns the submit button on or off. Adding a picture goes through a
 * storage permission request, the gallery picker and an immediate upload. The returned UpLoadBean
 * is appended to upLoadBeans, the list the adapter shows and updData reads. initView must run
 * before initData, because initData hands the adapter upLoadBeans, which initView creates.
 */
package com.solritec.fqyd.read.activity;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.thinkingdata.android.aop.ThinkingDataAutoTrackHelper;

import com.luck.picture.lib.entity.LocalMedia;
import com.solritec.fqyd.R;
import com.solritec.fqyd.databinding.ActivityOpinionFeedbackPushBinding;
import com.solritec.fqyd.read.adapter.OpinionFeedbackPicPushAdapter;
import com.solritec.fqyd.read.bean.UpLoadBean;
import com.solritec.fqyd.read.utils.BaseActivity;
import com.aldano.library.dialog.LoadingDialog;

import app.statusbar.JsonParser;

import api.ApiService;

import app.http.JsonResponseCallback;

import permission.PermissionUtil;

import constant.PermissionNames;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

import com.luck.picture.lib.basic.PictureSelector;

import app.picker2.MediaConstants;

import app.support.SimpleTextWatcher;
import app.support.BaseListener;
import support.ImageLoaderFactory;
import app.support.ToastUtils2;

import com.luck.picture.lib.interfaces.OnResultCallbackListener;

public class OpinionFeedbackPushActivity extends BaseActivity {

    private ActivityOpinionFeedbackPushBinding vb;

    private OpinionFeedbackPicPushAdapter opinionFeedbackPicPushAdapter;

    /**
     * Holds the upload results in display order. updPicData appends to it, onDeleteClicked removes
     * from it, and updData turns each entry's URL into the images payload.
     */
    private ArrayList<UpLoadBean> upLoadBeans;

    /**
     * These start empty rather than null, so updSubmitData treats a field the user never touched
     * as empty. sPic is only filled inside updData, just before sending.
     */
    private String sPhone = "", sWx = "", sQQ = "", sContent = "", sPic = "";

    public static void start(Context context) {
        Intent intent = new Intent(context, OpinionFeedbackPushActivity.class);
        context.startActivity(intent);
    }

    @Override
    public View getContentView() {
        vb = ActivityOpinionFeedbackPushBinding.inflate(getLayoutInflater());
        return vb.getRoot();
    }

    @Override
    public void initData() {
        super.initData();
        // The picture strip scrolls sideways, one row of thumbnails.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(OpinionFeedbackPushActivity.this, LinearLayoutManager.HORIZONTAL, false);
        vb.recyPicOpinionFeedbackPushAct.setLayoutManager(linearLayoutManager);
        opinionFeedbackPicPushAdapter = new OpinionFeedbackPicPushAdapter(this);
        opinionFeedbackPicPushAdapter.setData(upLoadBeans);
        vb.recyPicOpinionFeedbackPushAct.setAdapter(opinionFeedbackPicPushAdapter);
        opinionFeedbackPicPushAdapter.setListener(new OpinionFeedbackPicPushAdapter.OnPicActionListener() {
            @Override
            public void onDeleteClicked(int pos) {
                upLoadBeans.remove(pos);
                // After the removal, the items after pos shift left by one. notifyItemRangeChanged
                // rebinds them so their stored positions match again. For example, with 3 pictures
                // and pos 0, the range covers positions 0 and 1 of the 2 that remain.
                opinionFeedbackPicPushAdapter.notifyItemRemoved(pos);
                opinionFeedbackPicPushAdapter.notifyItemRangeChanged(pos, upLoadBeans.size() - pos);
                opinionFeedbackPicPushAdapter.setDataSilently(upLoadBeans);
                // The counter shows the current number of pictures over a fixed 3, such as "2/3"
                // after one delete from three.
                vb.tvPicNumOpinionFeedbackPush.setText(upLoadBeans.size() + "/3");
            }

            @Override
            public void onAddClicked(int pos) {
                // The gallery opens only from the permission helper's onFinish callback, so
                // takePic runs after the storage request has completed.
                PermissionUtil.requestPermission(OpinionFeedbackPushActivity.this, PermissionNames.StoragePermissions.STORAGE, new BaseListener() {

                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onFinish() {
                        takePic();
                    }
                });
            }
        });
    }

    @Override
    public void initView() {
        super.initView();
        initStatusBar();
        // Created here rather than in initData, because initData passes this list to the adapter.
        upLoadBeans = new ArrayList<>();
        vb.etPhoneOpinionFeedbackPushAct.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                sPhone = editable.toString();
                updSubmitData();
            }
        });
        vb.etWxOpinionFeedbackPushAct.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                sWx = editable.toString();
                updSubmitData();
            }
        });
        vb.etQqOpinionFeedbackPushAct.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                sQQ = editable.toString();
                updSubmitData();
            }
        });
        vb.etContentOpinionFeedbackPush.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                sContent = editable.toString();
                // The counter shows the raw character count over 300, for example "12/300".
                vb.tvNumContentOpinionFeedbackPush.setText(sContent.length() + "/300");
                updSubmitData();
            }
        });

        vb.imgBackOpinionFeedbackPush.setOnClickListener(view -> {
            finish();
            ThinkingDataAutoTrackHelper.trackViewOnClick(view);
        });
        vb.tvSubmitOpinionFeedbackPush.setOnClickListener(view -> {
            updData();
            ThinkingDataAutoTrackHelper.trackViewOnClick(view);
        });
        // This runs after setOnClickListener, which makes a view clickable, so the button starts
        // disabled until the fields are valid.
        updSubmitData();
    }

    private void updSubmitData() {
        // Submitting needs non-empty content plus at least one of phone, WeChat or QQ. For
        // example, phone "123" with empty content stays disabled; adding any content enables it.
        // Both branches keep white text and change only the background and clickability.
        if ((TextUtils.isEmpty(sPhone) && TextUtils.isEmpty(sQQ) && TextUtils.isEmpty(sWx)) || TextUtils.isEmpty(sContent)) {
            vb.tvSubmitOpinionFeedbackPush.setTextColor(ContextCompat.getColor(OpinionFeedbackPushActivity.this, R.color.white));
            vb.tvSubmitOpinionFeedbackPush.setBackgroundResource(R.drawable.shape_d9_radius_25);
            vb.tvSubmitOpinionFeedbackPush.setClickable(false);
        } else {
            vb.tvSubmitOpinionFeedbackPush.setTextColor(ContextCompat.getColor(OpinionFeedbackPushActivity.this, R.color.white));
            vb.tvSubmitOpinionFeedbackPush.setBackgroundResource(R.drawable.bg_gradient_main_25);
            vb.tvSubmitOpinionFeedbackPush.setClickable(true);
        }
    }

    private void takePic() {
        PictureSelector.create(this)
                .openGallery(MediaConstants.getImageType())
                .setMaxSelectNum(1)
                .setImageEngine(ImageLoaderFactory.createLoader())
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        // The dialog shown here is dismissed in updPicData's callback on both
                        // success and failure.
                        LoadingDialog.showDialog(OpinionFeedbackPushActivity.this);
                        File file = new File(result.get(0).getPath());
                        updPicData(file);
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }

    private void updData() {
        // Copies each uploaded picture's URL in list order into an array sized to the list. The
        // array is then JSON-encoded into the single images string.
        String[] imgArry = new String[upLoadBeans.size()];//要放入的数值
        for (int i = 0; i < upLoadBeans.size(); i++) {
            imgArry[i] = upLoadBeans.get(i).getUrl();
        }
        sPic = JsonParser.toJson(imgArry);

        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("content", sContent);
        hashMap.put("images", sPic);
        hashMap.put("mobile", sPhone);
        hashMap.put("wechat", sWx);
        hashMap.put("qq", sQQ);
        ApiService.getInstance().submitFeedback(hashMap, new JsonResponseCallback() {

            @Override
            public boolean onResult(String data, int code, String msg, int total, boolean fromCache) {
                // The screen closes only on code 200. The server message is shown as a toast in
                // every case.
                if (code == 200) {
                    finish();
                }
                ToastUtils2.showMessage(msg);
                return false;
            }
        });
    }

    private void updPicData(File file) {
        ApiService.getInstance().uploadFile("image", file, new JsonResponseCallback() {
            @Override
            public boolean onResult(String data, int code, String msg, int total, boolean fromCache) {
                // A picture counts only when data is non-empty and the code is 200. Then the
                // parsed bean is appended, the adapter gets the list again and the counter is
                // updated. Otherwise only the message is shown and nothing is added.
                if (!TextUtils.isEmpty(data) && code == 200) {
                    UpLoadBean upLoadBean = JsonParser.fromJson(data, UpLoadBean.class);
                    upLoadBeans.add(upLoadBean);
                    opinionFeedbackPicPushAdapter.setData(upLoadBeans);
                    vb.tvPicNumOpinionFeedbackPush.setText(upLoadBeans.size() + "/3");
                } else {
                    ToastUtils2.showMessage(msg);
                }
                LoadingDialog.dismissDialog();
                return false;
            }
        });
    }
}
