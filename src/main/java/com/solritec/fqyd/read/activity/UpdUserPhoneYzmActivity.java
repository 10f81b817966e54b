/*
 * Second step of changing the phone number: enter the new number and an SMS code sent to it, then
 * replace the number. The validstr extra from UpdUserPhoneActivity must go with the request.
 * Resend needs at least 11 characters of phone input; it calls sendCode with smstype 6 and, on
 * success, starts a 60-second ResendTimer. Confirm sends validstr, the code, the new mobile and
 * the session's uid and token to replacePhone. On 200, screens are closed back to
 * UserCodeActivity, and the returned uid and token are saved through UserManager.
 */
package com.solritec.fqyd.read.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ActivityUtils;
import com.solritec.fqyd.R;
import com.solritec.fqyd.read.bean.LoginByCodeBean;
import com.solritec.fqyd.read.utils.BaseActivity;

import app.sdk.UserManager;

import api.ApiService;

import app.http.JsonResponseCallback;

import java.util.HashMap;

import app.support.SimpleTextWatcher;
import app.support.UserSession;
import app.support.ToastUtils2;

import app.statusbar.JsonParser;

public class UpdUserPhoneYzmActivity extends BaseActivity implements View.OnClickListener {
    private static final int VERIFICATION_CODE_COUNT_DOWN_TIME = 60 * 1000;
    private String validstr = "";
    private ImageView img_back;
    private TextView tv_resend_code, tv_btn;
    private EditText et_code, et_phone;

    @Override
    public int getLayoutId() {
        return R.layout.activity_upd_phone_yzm_layout;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        super.initView();
        initStatusBar();
        // Null when launched without the extra; it is still sent as passed.
        validstr = getIntent().getStringExtra("validstr");
        img_back = findViewById(R.id.img_back);
        et_phone = findViewById(R.id.et_phone);
        et_code = findViewById(R.id.et_code);
        tv_resend_code = findViewById(R.id.tv_resend_code);
        tv_btn = findViewById(R.id.tv_btn);
        img_back.setOnClickListener(this);
        tv_resend_code.setOnClickListener(this);
        tv_btn.setOnClickListener(this);

        // Session values are captured once here and reused by both requests below.
        UserSession userSession = UserSession.INSTANCE;
        getUserInfo_uid = userSession.getUserId();
        userToken = userSession.getUserToken();



    }

    @Override
    public void initData() {
        super.initData();
        // Both fields get the same watcher, so the button cue updates whichever field changes. The
        // cue lights only when the phone has at least 11 characters and the code at least 6.
        et_code.addTextChangedListener(new SimpleTextWatcher(){
            @Override
            public void afterTextChanged(Editable s) {
                if (et_phone.getText().toString().length() >= 11 & et_code.getText().toString().length() >= 6) {
                    tv_btn.setTextColor(getResources().getColor(R.color.white));
                    tv_btn.setBackgroundResource(R.drawable.shape_gradient_fca04c_f86725_radius_25);
                }else {
                    tv_btn.setTextColor(getResources().getColor(R.color.color_98999A));
                    tv_btn.setBackgroundResource(R.drawable.shape_f5f6f7_radius_25);
                }
            }
        });
        et_phone.addTextChangedListener(new SimpleTextWatcher(){
            @Override
            public void afterTextChanged(Editable s) {
                if (et_phone.getText().toString().length() >= 11 & et_code.getText().toString().length() >= 6) {
                    tv_btn.setTextColor(getResources().getColor(R.color.white));
                    tv_btn.setBackgroundResource(R.drawable.shape_gradient_fca04c_f86725_radius_25);
                }else {
                    tv_btn.setTextColor(getResources().getColor(R.color.color_98999A));
                    tv_btn.setBackgroundResource(R.drawable.shape_f5f6f7_radius_25);
                }
            }
        });
        // Started only after a successful send. While it runs, its ticks keep the resend label
        // disabled.
        countDownTimer = new ResendTimer(VERIFICATION_CODE_COUNT_DOWN_TIME, 1000);
    }

    private String getUserInfo_uid;
    private String userToken;
    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.img_back) {
            finish();
        }else if (v.getId() == R.id.tv_resend_code) {//发送验证码
            // Checks length only, not digits. An 11-character entry passes; a 10-character one
            // shows a toast and sends nothing.
            if (et_phone.getText().toString().length() >= 11) {
                KeyboardUtils.hideSoftInput(UpdUserPhoneYzmActivity.this);
                HashMap<String,Object> params = new HashMap<>();
                params.put("mobile",et_phone.getText().toString());
                params.put("smstype","6");
                params.put("uid", getUserInfo_uid);

                ApiService.getInstance().sendCode("sendCode", params, new JsonResponseCallback() {
                    @Override
                    public boolean onResult(String jsonStr, int code, String message, int reqType, boolean interrupted) {
                        if (code == 200) {
                            // Guards against a response that arrives after onDestroy has cleared
                            // the timer.
                            if (countDownTimer != null) {
                                countDownTimer.start();
                            }
                        }else {

                            ToastUtils2.showMessage(message);
                        }

                        return false;
                    }
                });
            }else {
                ToastUtils2.showMessage("请输入完整手机号");
            }
        }else if (v.getId() == R.id.tv_btn) {
            // Unlike resend, this check does nothing visible when either field is too short.
            if (et_phone.getText().toString().length() >= 11 & et_code.getText().toString().length() >= 6) {
                KeyboardUtils.hideSoftInput(UpdUserPhoneYzmActivity.this);
                HashMap<String,Object> params = new HashMap<>();
                params.put("validstr",validstr);
                params.put("code",et_code.getText().toString());
                params.put("mobile",et_phone.getText().toString());
                params.put("uid", getUserInfo_uid);
                params.put("token",userToken);

                ApiService.getInstance().replacePhone("replacePhone", params, new JsonResponseCallback() {
                    @Override
                    public boolean onResult(String jsonStr, int code, String message, int reqType, boolean interrupted) {
                        if (code == 200) {
                            LoginByCodeBean data = JsonParser.fromJson(jsonStr, LoginByCodeBean.class);

                            // The false flag closes every screen above UserCodeActivity but keeps
                            // that screen itself, so both steps of the phone change are closed.
                            // The new uid and token returned by the server are then stored.
                            ActivityUtils.finishToActivity(UserCodeActivity.class, false);
                            UserManager.getInstance().saveUserInfo(data.getUid(), data.getToken());



                        } else {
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
     * Cancels the timer and drops it so no tick runs on destroyed views. A second call does
     * nothing.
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
     * Same countdown as in UpdUserPhoneActivity. Ticks disable the resend label and show the
     * seconds left, so 30000 ms shows 30. onFinish enables the label again, restores the prompt
     * and sets finished to 1.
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
