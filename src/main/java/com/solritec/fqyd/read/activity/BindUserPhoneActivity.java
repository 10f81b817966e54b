/*
 * Binds a phone number to the user through an SMS code. Text typed in the phone field is copied
 * into upd_user_phone. The resend button sends that number with smstype "3" to sendCode, and only
 * a 200 reply starts a 60-second ResendCodeTimer that keeps the button disabled. The confirm
 * button sends the code, phone, uid and token to confirmBind; on 200 it saves the returned uid and
 * token through UserManager and closes. initData creates the timer and onDestroy cancels it.
 */
package com.solritec.fqyd.read.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.thinkingdata.android.aop.ThinkingDataAutoTrackHelper;

import com.blankj.utilcode.util.KeyboardUtils;
import com.solritec.fqyd.R;
import com.solritec.fqyd.read.bean.LoginByCodeBean;
import com.solritec.fqyd.read.utils.BaseActivity;

import app.sdk.UserManager;

import api.ApiService;

import app.http.JsonResponseCallback;

import app.statusbar.JsonParser;

import app.support.SimpleTextWatcher;
import app.support.ToastUtils2;
import app.support.UserSession;

import java.util.HashMap;

public class BindUserPhoneActivity extends BaseActivity implements View.OnClickListener {

  private ImageView img_back;
  private EditText tv_phone;
  private EditText et_code;
  private TextView tv_resend_code;
  private TextView tv_btn;
  private ResendCodeTimer countDownTimer;
  /**
   * The countdown lasts 60 000 ms; with the 1000 ms interval passed in initData, the label updates
   * about once a second.
   */
  private final static int VERIFICATION_CODE_COUNT_DOWN_TIME = 60 * 1000;
  /**
   * This and userToken are read once in initView and are not read again while the screen is open.
   */
  private String getUserInfo_uid;
  private String userToken;
  /**
   * Stays empty until the user types, and it is sent as is; nothing here checks its format before
   * the request.
   */
  private String upd_user_phone = "";

  /**
   * Setting the field to null after cancel makes the null check in the sendCode callback skip
   * start(), so a reply that arrives after onDestroy does not restart a cancelled timer.
   */
  private void closeTimer() {
    if (countDownTimer != null) {
      countDownTimer.cancel();
      countDownTimer = null;
    }
  }

  @Override public void initData() {
    super.initData();
    et_code.addTextChangedListener(new SimpleTextWatcher() {
      @Override public void afterTextChanged(Editable editable) {
        // The threshold of 6 matches the check in onClick; this only changes colours, and the
        // button stays clickable below 6 characters.
        if (et_code.getText().toString().length() >= 6) {
          tv_btn.setTextColor(getResources().getColor(R.color.color_FFFFFF));
          tv_btn.setBackgroundResource(R.drawable.shape_gradient_fca04c_f86725_radius_25);
        } else {
          tv_btn.setTextColor(getResources().getColor(R.color.color_A3A7B1));
          tv_btn.setBackgroundResource(R.drawable.shape_f5f6f7_radius_25);
        }
      }
    });
    // A single timer is created here and reused for every successful resend.
    countDownTimer = new ResendCodeTimer(VERIFICATION_CODE_COUNT_DOWN_TIME, 1000);
  }

  @Override public void initView() {
    super.initView();
    initStatusBar();
    img_back = findViewById(R.id.img_back);
    tv_phone = findViewById(R.id.tv_phone);
    et_code = findViewById(R.id.et_code);
    tv_resend_code = findViewById(R.id.tv_resend_code);
    tv_btn = findViewById(R.id.tv_btn);
    img_back.setOnClickListener(this);
    tv_resend_code.setOnClickListener(this);
    tv_btn.setOnClickListener(this);
    getUserInfo_uid = UserSession.instance.getUserId();
    userToken = UserSession.instance.getUserToken();
    tv_phone.addTextChangedListener(new SimpleTextWatcher() {
      @Override public void afterTextChanged(Editable editable) {
        upd_user_phone = editable.toString();
      }
    });
  }

  @Override public void onClick(View v) {
    super.onClick(v);
    if (v.getId() == R.id.img_back) {
      finish();
    } else if (v.getId() == R.id.tv_resend_code) {
      KeyboardUtils.hideSoftInput(this);
      HashMap<String, Object> map = new HashMap<>();
      map.put("mobile", upd_user_phone);
      map.put("smstype", "3");
      map.put("uid", getUserInfo_uid);
      ApiService.getInstance().sendCode("sendCode", map, new JsonResponseCallback() {
        @Override
        public boolean onResult(String json, int code, String message, int type, boolean isLocalData) {
          if (code == 200) {
            // The field is null once onDestroy has run closeTimer.
            if (countDownTimer != null) {
              countDownTimer.start();
            }
          } else {
            // Any code other than 200 shows the server message and leaves the resend button
            // enabled, since the timer never starts.
            ToastUtils2.showMessage(message);
          }
          return false;
        }
      });
    } else if (v.getId() == R.id.tv_btn && et_code.getText().toString().length() >= 6) {
      KeyboardUtils.hideSoftInput(this);
      HashMap<String, Object> map = new HashMap<>();
      map.put("code", et_code.getText().toString());
      map.put("mobile", upd_user_phone);
      map.put("uid", getUserInfo_uid);
      map.put("token", userToken);
      ApiService.getInstance().bindPhone("confirmBind", map,
          new JsonResponseCallback() {
            @Override
            public boolean onResult(String json, int code, String message, int type, boolean isLocalData) {
              if (code == 200) {
                LoginByCodeBean loginByCodeBean = JsonParser.fromJson(json, LoginByCodeBean.class);
                // The uid and token returned by confirmBind are stored before the screen closes;
                // if the parse fails, the screen stays open.
                UserManager.getInstance().saveUserInfo(loginByCodeBean.getUid(), loginByCodeBean.getToken());
                BindUserPhoneActivity.this.finish();
              } else {
                ToastUtils2.showMessage(message);
              }
              return false;
            }
          });
    }
    ThinkingDataAutoTrackHelper.trackViewOnClick(v,"");
  }

  /**
   * This is an inner, non-static class so that it can update tv_resend_code directly.
   */
  public class ResendCodeTimer extends CountDownTimer {
    /**
     * @param millisInFuture The number of millis in the future from the call
     * to {@link #start()} until the countdown is done and {@link #onFinish()}
     * is called.
     * @param countDownInterval The interval along the way to receive
     * {@link #onTick(long)} callbacks.
     */
    public ResendCodeTimer(long millisInFuture, long countDownInterval) {
      super(millisInFuture, countDownInterval);
    }

    /**
     * Starts at 0 and is set to 1 only by onFinish.
     */
    public int finished;

    @Override public void onFinish() {
      // Re-enables the button and restores the initial label once the countdown ends.
      tv_resend_code.setEnabled(true);
      finished = 1;
      tv_resend_code.setText("获取验证码");
    }

    @Override public void onTick(long millisUntilFinished) {

      tv_resend_code.setEnabled(false);
      // Integer division drops the fraction; for example, 59 500 ms left shows "59秒后重发".
      tv_resend_code.setText(millisUntilFinished / 1000 + "秒后重发");
    }
  }

  @Override public void onDestroy() {
    super.onDestroy();
    closeTimer();
  }

  @Override public int getLayoutId() {
    return R.layout.activity_bind_phone_layout;
  }

  @Override public void onCreate(Bundle bundle) {
    super.onCreate(bundle);
  }
}
