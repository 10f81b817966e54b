/*
 * Lets the user report an ad. It loads the violation types from the server into a selectable grid,
 * collects a description and contact text, and submits them with the ad's position id. The submit
 * button starts off and is turned on only while a type is chosen and the description is non-empty;
 * both the text watcher and the type-selection listener recheck this pair. A 200 response closes
 * the screen, and the server's message is shown either way.
 */
package com.solritec.fqyd.read.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.annotation.NonNull;

import cn.thinkingdata.android.aop.ThinkingDataAutoTrackHelper;

import com.solritec.fqyd.R;
import com.solritec.fqyd.databinding.ActivityJubaoBinding;
import com.solritec.fqyd.read.adapter.ADScreenItemAdapter;
import com.solritec.fqyd.read.bean.ADReportConfigData;
import com.solritec.fqyd.read.utils.BaseActivity;
import com.solritec.fqyd.read.widget.FlexboxLayoutManagerCustom;

import api.AdApi;

import app.http.JsonResponseCallback;

import java.util.HashMap;
import java.util.List;

import app.support.ToastUtils2;

import app.statusbar.JsonParser;

public class JubaoADActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Position id of the reported ad, read from the intent in initView; it is 0 if the extra is
     * missing.
     */
    private int position_id;
    private FlexboxLayoutManagerCustom flexboxLayoutManager;
    private ADScreenItemAdapter screenItemAdapter;
    @NonNull
    private ActivityJubaoBinding vb;
    /**
     * Holds the chosen violation's violation_id, not its list index; -1 means no type has been
     * chosen yet.
     */
    private int mPosition = -1;

    public static void newInstall(Activity activity, int position_id) {
        Intent intent = new Intent(activity, JubaoADActivity.class);
        intent.putExtra("position_id", position_id);
        activity.startActivity(intent);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public View getContentView() {
        vb = ActivityJubaoBinding.inflate(getLayoutInflater());
        return vb.getRoot();
    }

    @Override
    public void initView() {
        super.initView();
        initStatusBar();
        position_id = getIntent().getIntExtra("position_id", 0);
        vb.tvOk.setOnClickListener(this::onClick);
        vb.imgClose.setOnClickListener(this);
        vb.tvOk.setBackgroundResource(R.drawable.shape_d9_radius_25);
        vb.tvOk.setTextColor(getResources().getColor(R.color.white));
        // This must come after setting the listener, because setting an OnClickListener makes a
        // view clickable again.
        vb.tvOk.setClickable(false);
        vb.tvTitle.setText("举报广告");
        // The type grid is filled asynchronously, so no type can be chosen before the config
        // response arrives.
        initScreen();
        vb.etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                int length = s.toString().length();
                // Above 500 characters the counter keeps its last value instead of updating.
                if (length <= 500) {
                    vb.tvContentNum.setText(length + "/500");
                }
                // Typing while no type is chosen leaves mPosition at -1, so the button stays gray
                // and unclickable.
                if (vb.etContent.getText().length() > 0 && mPosition >= 0) {
                    vb.tvOk.setBackgroundResource(R.drawable.bg_gradient_main_25);
                    vb.tvOk.setTextColor(getResources().getColor(R.color.white));
                    vb.tvOk.setClickable(true);
                } else {
                    vb.tvOk.setBackgroundResource(R.drawable.shape_d9_radius_25);
                    vb.tvOk.setTextColor(getResources().getColor(R.color.white));
                    vb.tvOk.setClickable(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }


    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v == vb.imgClose) {
            finish();
        } else if (v == vb.tvOk) {
            // Sends the chosen violation_id, the description, and the contact field as userinfo;
            // the contact field can be empty.
            HashMap<String,Object> params = new HashMap<>();
            params.put("position_id", position_id);
            params.put("violation_id", mPosition);
            params.put("content", vb.etContent.getText().toString());
            params.put("userinfo", vb.etPhone.getText().toString());
            AdApi.getInstance().submitReport(params, new JsonResponseCallback() {
                @Override
                public boolean onResult(String result, int code, String msg, int errorCode, boolean isEncrypt) {
                    ToastUtils2.showMessage(msg);
                    // Only a 200 closes the screen; on failure the user stays here with their
                    // input kept.
                    if (code == 200) {
                        finish();
                    }
                    return false;
                }
            });
        }
        ThinkingDataAutoTrackHelper.trackViewOnClick(v);
    }


    private void initScreen() {
        AdApi.getInstance().fetchReportConfig(new JsonResponseCallback() {
            @Override
            public boolean onResult(String result, int code, String msg, int errorCode, boolean isEncrypt) {
                // If the config request fails or does not parse, the grid stays empty, no type can
                // be chosen, and submit stays off.
                if (code == 200) {
                    ADReportConfigData config = JsonParser.fromJson(result, ADReportConfigData.class);
                    if (config != null) {
                        List<ADReportConfigData.ViolationTypeBean> violationTypes = config.getViolation_type();

                        flexboxLayoutManager = new FlexboxLayoutManagerCustom(JubaoADActivity.this);
                        vb.recy.setLayoutManager(flexboxLayoutManager);
                        screenItemAdapter = new ADScreenItemAdapter(JubaoADActivity.this);
                        screenItemAdapter.setViolationTypes(violationTypes);
                        vb.recy.setAdapter(screenItemAdapter);

                        screenItemAdapter.setOnItemSelectListener(p -> {
                            // The adapter position is mapped to the type's id before the text is
                            // checked, so a chosen type with an empty description still leaves
                            // submit off.
                            mPosition = violationTypes.get(p).getViolation_id();
                            if (vb.etContent.getText().length() > 0 ) {
                                vb.tvOk.setBackgroundResource(R.drawable.bg_gradient_main_25);
                                vb.tvOk.setTextColor(getResources().getColor(R.color.white));
                                vb.tvOk.setClickable(true);
                            } else {
                                vb.tvOk.setBackgroundResource(R.drawable.shape_d9_radius_25);
                                vb.tvOk.setTextColor(getResources().getColor(R.color.white));
                                vb.tvOk.setClickable(false);
                            }
                        });
                    }
                }
                return false;
            }
        });
    }
}
