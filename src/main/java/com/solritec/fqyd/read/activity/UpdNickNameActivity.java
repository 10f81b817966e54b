/*
 * Edits the user's nickname. The current value arrives in the upd_nickname extra and is shown in
 * an input with a live length counter. On confirm, the new value is sent with the session's uid
 * and token to editUserInfo. The screen closes only when the server answers 200; any other code
 * keeps it open and shows the server message. initData uses views bound in initView, so initView
 * has to run first.
 */
package com.solritec.fqyd.read.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.solritec.fqyd.R;
import com.solritec.fqyd.read.utils.BaseActivity;

import api.ApiService;

import app.http.JsonResponseCallback;

import java.util.HashMap;

import app.support.SimpleTextWatcher;
import app.support.UserSession;
import app.support.ToastUtils2;

public class UpdNickNameActivity extends BaseActivity implements View.OnClickListener {

    private String upd_nickname = "";

    private ImageView img_back;
    private EditText et_name;
    private TextView tv_num, tv_ok;

    @Override
    public int getLayoutId() {
        return R.layout.activity_upd_nickname_layout;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        super.initView();
        initStatusBar();
        // Null if the caller leaves out the extra; setText then shows an empty field.
        upd_nickname = getIntent().getStringExtra("upd_nickname");

        img_back = findViewById(R.id.img_back);
        et_name = findViewById(R.id.et_name);
        tv_num = findViewById(R.id.tv_num);
        tv_ok = findViewById(R.id.tv_ok);

        img_back.setOnClickListener(this);
        tv_ok.setOnClickListener(this);
    }

    @Override
    public void initData() {
        super.initData();
        et_name.setText(upd_nickname);
        // The counter shows the current length over 10, so "Reader" gives 6/10. It is display
        // only, and this code does not enforce the 10.
        tv_num.setText(et_name.getText().toString().length()+"/10");

        et_name.addTextChangedListener(new SimpleTextWatcher(){
            @Override
            public void afterTextChanged(Editable s) {
                tv_num.setText(et_name.getText().toString().length()+"/10");
            }
        });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.img_back) {
            finish();
        }
        else if (v.getId() == R.id.tv_ok) {
            // Empty input is ignored: no request is sent and no message is shown.
            if (!TextUtils.isEmpty(et_name.getText().toString())) {
                updUserData();
            }
        }
        // Every click is reported to the ThinkingData auto-track helper after it is handled.
        cn.thinkingdata.android.aop.ThinkingDataAutoTrackHelper.trackViewOnClick(v,"");
    }

    private void updUserData() {
        UserSession userSession = UserSession.INSTANCE;
        String userToken = userSession.getUserToken();
        String uid = userSession.getUserId();

        HashMap<String,Object> params = new HashMap<>();
        params.put("uid",uid);
        params.put("nickname",et_name.getText().toString());
        // uid and token are read from UserSession at send time, not cached in fields.
        params.put("token",userToken);

        ApiService.getInstance().editUserInfo("editUserInfo",params,new JsonResponseCallback(){
            @Override
            public boolean onResult(String jsonStr, int code, String errMsg, int errType, boolean abnormal) {
                if (code == 200) {
                    finish();
                }else {
                    ToastUtils2.showMessage(errMsg);
                }
                return false;
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
