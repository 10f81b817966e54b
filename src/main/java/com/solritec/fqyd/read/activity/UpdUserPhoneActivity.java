/*
 * First step of changing the bound phone number: proving ownership of the current number by SMS.
 * The number from the upd_user_phone extra is shown masked. Tapping resend asks sendCode for a
 * code with smstype 4 and, on success, starts a 60-second ResendTimer. Confirm sends the typed
 * code to confirmPhone and, on 200, opens UpdUserPhoneYzmActivity with the returned validstr,
 * which the next step sends along with the new number. initView reads uid and token from
 * UserSession once, and every request reuses them.
 */
package com.solritec.fqyd.read.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.KeyboardUtils;
import com.solritec.fqyd.R;
import com.solritec.fqyd.read.bean.ConfirmPhoneBean;
import com.solritec.fqyd.read.utils.BaseActivity;

import api.ApiService;

import app.http.JsonResponseCallback;

import java.util.HashMap;

import app.support.SimpleTextWatcher;
import app.support.UserSession;
import app.support.ToastUtils2;

import app.statusbar.JsonParser;

public class UpdUserPhoneActivity extends BaseActivity implements View.OnClickListener {

    /**
     * 60 000 ms in total. With the 1000 ms tick set in initData, the label counts down one second
     * at a time.
     */
    private static final int VERIFICATION_CODE_COUNT_DOWN_TIME = 60 * 1000;

    private String upd_user_phone = "";

    private ImageView img_back;
    private TextView tv_phone, tv_resend_code, tv_btn;
    private EditText et_code;
    @Override
    public int getLayoutId() {
        return R.layout.activity_upd_phone_layout;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        super.initView();
        initStatusBar();
        upd_user_phone = getIntent().getStringExtra("upd_user_phone");

        img_back = findViewById(R.id.img_back);
        tv_phone = findViewById(R.id.tv_phone);
        et_code = findViewById(R.id.et_code);
        tv_resend_code = findViewById(R.id.tv_resend_code);
        tv_btn = findViewById(R.id.tv_btn);
        img_back.setOnClickListener(this);
        tv_resend_code.setOnClickListener(this);
        tv_btn.setOnClickListener(this);


        // Read once here, so requests from this screen use the session as it was when the screen
        // opened.
        UserSession userSession = UserSession.INSTANCE;
        getUserInfo_uid = userSession.getUserId();
        userToken = userSession.getUserToken();


    }

    @Override
    public void initData() {
        super.initData();
        // Masks four middle digits of a number of 11 or more characters. For example, 13800001234
        // becomes 138****1234. Any characters past the eleventh are dropped, and shorter values
        // leave tv_phone unchanged.
        if (upd_user_phone.length() >= 11) {
            String first = upd_user_phone.substring(0, 3);
            String last = upd_user_phone.substring(7, 11);
            tv_phone.setText(first + "****" + last);
        }

        et_code.addTextChangedListener(new SimpleTextWatcher(){
            @Override
            public void afterTextChanged(Editable s) {
                // Visual cue only: the button stays clickable, and onClick repeats the 6-character
                // check before sending.
                if (et_code.getText().toString().length()>=6) {
                    tv_btn.setTextColor(getResources().getColor(R.color.color_FFFFFF));
                    tv_btn.setBackgroundResource(R.drawable.shape_gradient_fca04c_f86725_radius_25);
                }else {
                    tv_btn.setTextColor(getResources().getColor(R.color.color_A3A7B1));
                    tv_btn.setBackgroundResource(R.drawable.shape_f5f6f7_radius_25);
                }
            }
        });
        // Built once and started only after a successful send. While it runs, onTick disables the
        // resend label, which blocks repeat requests.
        countDownTimer = new ResendTimer(VERIFICATION_CODE_COUNT_DOWN_TIME, 1000);
    }

    /**
     * Filled from UserSession in initView and null until then.
     */
    private String getUserInfo_uid;
    private String userToken;
    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.img_back) {
            finish();
        }
        else if (v.getId() == R.id.tv_resend_code) {//发送验证码
            KeyboardUtils.hideSoftInput(UpdUserPhoneActivity.this);
            HashMap<String,Object> params = new HashMap<>();
            params.put("mobile",upd_user_phone);
            params.put("smstype","4");
            params.put("uid", getUserInfo_uid);

            ApiService.getInstance().sendCode("sendCode", params, new JsonResponseCallback() {
                @Override
                public boolean onResult(String jsonStr, int code, String message, int reqType, boolean interrupted) {
                    if (code == 200) {
                        // The null check covers a response that arrives after onDestroy has
                        // cleared the timer.
                        if (countDownTimer != null) {
                            countDownTimer.start();
                        }
                    }else {

                        ToastUtils2.showMessage(message);
                    }

                    return false;
                }
            });
        }
        else if (v.getId() == R.id.tv_btn) {
            // Codes shorter than 6 characters are ignored without a message.
            if (et_code.getText().toString().length()>=6) {
                KeyboardUtils.hideSoftInput(UpdUserPhoneActivity.this);
                HashMap<String,Object> params = new HashMap<>();
                params.put("smstype","4");
                params.put("code",et_code.getText().toString());
                params.put("mobile",upd_user_phone);
                params.put("uid", getUserInfo_uid);
                params.put("token",userToken);
                ApiService.getInstance().confirmPhone("confirmPhone", params, new JsonResponseCallback() {
                    @Override
                    public boolean onResult(String jsonStr, int code, String message, int reqType, boolean interrupted) {
                        if (code == 200) {
                            ConfirmPhoneBean data = JsonParser.fromJson(jsonStr, ConfirmPhoneBean.class);
                            String validstr = data.getValidstr();
                            Intent intent = new Intent(UpdUserPhoneActivity.this, UpdUserPhoneYzmActivity.class);
                            // validstr proves this step succeeded. The next screen sends it with
                            // the new number to replacePhone. This screen is not finished, so back
                            // returns here.
                            intent.putExtra("validstr", validstr);
                            startActivity(intent);
                        }else {
                            ToastUtils2.showMessage(message);
                        }

                        return false;
                    }
                });
            }
        }
        cn.thinkingdata.android.aop.ThinkingDataAutoTrackHelper.trackViewOnClick(v,"");
    }


    private ResendTimer countDownTimer;
    /**
     * Cancels the timer and drops the reference so no tick touches views after destroy. A second
     * call does nothing.
     */
    private void closeTimer() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        closeTimer();
    }

    /**
     * Drives the resend label. Each tick disables it and shows whole seconds left, so 59500 ms
     * shows 59. onFinish enables it again, restores the prompt text and sets finished to 1.
     */
    public class ResendTimer extends CountDownTimer {
        public int finished;

        public ResendTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            tv_resend_code.setEnabled(true);
            finished = 1;
            tv_resend_code.setText("获取验证码");
        }

        @Override
        public void onTick(long millisUntilFinished) {
            tv_resend_code.setEnabled(false);
            tv_resend_code.setText(millisUntilFinished / 1000 + "秒后重发");
        }
    }
}
