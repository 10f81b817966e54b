/*
 * Handles login with a phone number and SMS code, and offers two third-party login rows that hand
 * off to ThirdLoginHandlerActivity with types 1 and 2. initView finds the views, and initData
 * attaches watchers to them, so that order is needed. The watchers keep the latest phone and code
 * text in code1 and code2 and dim the login button unless the lengths are 13 and 6. Sending a code
 * starts a 60-second countdown on the resend link, and a successful login stores the uid and token
 * in UserSession. When the agreement box is unchecked, any login path first shows a consent dialog
 * whose accept button ticks the box and continues.
 */
package com.solritec.fqyd.read.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

import cn.jiguang.verifysdk.api.JVerificationInterface;
import cn.thinkingdata.android.aop.ThinkingDataAutoTrackHelper;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.solritec.fqyd.R;
import com.solritec.fqyd.read.bean.LoginByCodeBean;
import com.solritec.fqyd.read.ui.dialog.CommonDialog1;
import com.solritec.fqyd.read.utils.BaseActivity;
import com.solritec.fqyd.read.utils.TffEditPhoneView;

import app.sdk.LoginHelper;

import api.ApiService;

import app.http.JsonResponseCallback;

import java.util.HashMap;
import java.util.Map;

import app.support.SimpleTextWatcher;
import app.support.UserSession;
import support.PhoneFormatUtils;
import app.support.ToastUtils2;

import event.EventBus;

import app.statusbar.JsonParser;

public class LoginCodeActivity extends BaseActivity implements View.OnClickListener {
    private TextView tv_recode, tv_login, tv_agree;
    private LinearLayout ll_qq_login, ll_wx_login, ll_click;
    private CheckBox cb_agree;
    /**
     * 60,000 ms, which gives a 60-second resend lockout ticked once per second.
     */
    private static final int VERIFICATION_CODE_COUNT_DOWN_TIME = 1000 * 60;
    private String number = "";          // 验证码手机号
    private ImageView img_back;          // 返回键
    private VerificationCountDownTimer countDownTimer; // 定时器
    private TffEditPhoneView ed_phone_code; // 手机号输入框
    private TffEditPhoneView ed_phone_code2; // 验证码输入框
    /**
     * Value of the "type" extra, passed on to third-party login and compared with "new_sign" after
     * code login; it may be null if the extra is absent, which TextUtils.equals tolerates.
     */
    private String jump_type = "";
    /**
     * Latest text of the phone field (code1) and the code field (code2), shared so that each
     * watcher can test both.
     */
    private String code1 = "", code2 = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public static void start(Context context, String type) {
        Intent i = new Intent(context, LoginCodeActivity.class);
        i.putExtra("type", type);
        context.startActivity(i);
    }

    @Override
    public void getIntentData(Intent intent) {
        super.getIntentData(intent);
        if (intent != null) {
            jump_type = intent.getStringExtra("type");
        }
    }

    @Override
    public void initData() {
        super.initData();
        // Needs ed_phone_code and ed_phone_code2 to be assigned by initView first, or these calls
        // would hit null fields.
        ed_phone_code.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                code1 = s.toString();
                // Full opacity only at exactly 13 phone characters and 6 code characters, and 0.51
                // alpha otherwise; the text stays white either way, so alpha alone signals
                // readiness, and onClick repeats the length check because the button stays
                // clickable.
                if (code2.length() == 6 && code1.length() == 13) {
                    tv_login.setAlpha(1.0f);
                    tv_login.setTextColor(ColorUtils.getColor(R.color.color_FFFFFF));
                } else {
                    tv_login.setAlpha(0.51f);
                    tv_login.setTextColor(ColorUtils.getColor(R.color.color_FFFFFF));
                }
            }
        });
        ed_phone_code2.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                code2 = s.toString();
                if (code2.length() == 6 && code1.length() == 13) {
                    tv_login.setAlpha(1.0f);
                    tv_login.setTextColor(ColorUtils.getColor(R.color.color_FFFFFF));
                } else {
                    tv_login.setAlpha(0.51f);
                    tv_login.setTextColor(ColorUtils.getColor(R.color.color_FFFFFF));
                }
            }
        });
        //创建倒计时类
        countDownTimer = new VerificationCountDownTimer(VERIFICATION_CODE_COUNT_DOWN_TIME, 1000);
    }

    @Override
    public void initView() {
        super.initView();
        initStatusBar();
        img_back = (ImageView) findViewById(R.id.img_back);
        ed_phone_code = (TffEditPhoneView) findViewById(R.id.ed_phone_code);
        ed_phone_code2 = (TffEditPhoneView) findViewById(R.id.ed_phone_code2);
        tv_recode = (TextView) findViewById(R.id.tv_recode);
        tv_recode.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tv_recode.getPaint().setAntiAlias(true);
        tv_login = (TextView) findViewById(R.id.tv_login);
        tv_recode.setOnClickListener(this);
        tv_login.setOnClickListener(this);
        ll_click = (LinearLayout) findViewById(R.id.ll_click);
        cb_agree = (CheckBox) findViewById(R.id.cb_agree);
        tv_agree = (TextView) findViewById(R.id.tv_agree);
        ll_qq_login = (LinearLayout) findViewById(R.id.ll_qq_login);
        ll_wx_login = (LinearLayout) findViewById(R.id.ll_wx_login);
        img_back.setOnClickListener(this);
        ll_click.setOnClickListener(this);
        ll_qq_login.setOnClickListener(this);
        ll_wx_login.setOnClickListener(this);
        // Both click handlers strip spaces from this field's text before requiring 11 digits.
        ed_phone_code.addTextChangedListener(new PhoneFormatUtils.PhoneTextWatcher(ed_phone_code));
        // The transparent highlight hides the tap flash on the spans; the LinkMovementMethod set
        // below is what lets the ClickableSpans receive taps.
        tv_agree.setHighlightColor(ColorUtils.getColor(R.color.transparent));
        tv_agree.setText("我已阅读并同意");
        tv_agree.append(buildUserSpannableString(ColorUtils.getColor(R.color.color_A3A7B1),false));
        tv_agree.append("与");
        tv_agree.append(buildCommentSpannableString(ColorUtils.getColor(R.color.color_A3A7B1),false));
        tv_agree.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Wraps the whole bracketed title in one ClickableSpan that opens the agreement URL through
     * MyVideoPlayActivity; color and underline are parameters so the grey inline text and the
     * green, underlined dialog text can share this builder.
     */
    private SpannableString buildUserSpannableString(@ColorInt int color,boolean isUnderline) {
        SpannableString spannableString = new SpannableString("《用户协议》");
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                MyVideoPlayActivity.startVideoWebView(LoginCodeActivity.this, "用户服务协议", ApiService.getInstance().getAgreementUrl());
                ThinkingDataAutoTrackHelper.trackViewOnClick(widget, "");
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(color);
                ds.setUnderlineText(isUnderline);
            }
        }, 0, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * Built the same way as buildUserSpannableString, but opens the privacy URL.
     */
    private SpannableString buildCommentSpannableString(@ColorInt int color,boolean isUnderline) {
        SpannableString spannableString = new SpannableString("《隐私政策》");
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                MyVideoPlayActivity.startVideoWebView(LoginCodeActivity.this, "隐私政策", ApiService.getInstance().getPrivacyUrl());
                ThinkingDataAutoTrackHelper.trackViewOnClick(widget, "");
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(color);
                ds.setUnderlineText(isUnderline);
            }
        }, 0, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    @Override
    public int getLayoutId() {
        return R.layout.login_code_layout;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Branches compare view ids, and every path records the click exactly once, which is why
        // the early returns track before returning.
        if (v.getId() == R.id.img_back) {
            finish();
        } else if (v.getId() == R.id.ll_click) {
            // Toggling from the row makes the whole agreement line a tap target.
            cb_agree.setChecked(!cb_agree.isChecked());
        } else if (v.getId() == R.id.ll_qq_login) {//qq登录事件
            // Third-party login starts at once when the box is checked; otherwise it starts only
            // from the dialog's accept button.
            if (cb_agree.isChecked()) {
                ThirdLoginHandlerActivity.start(this, 1, jump_type);
            } else {
                showNoAgreeDialog(new CommonDialog1.ClickListener() {
                    @Override
                    public void onRightClick() {
                        ThirdLoginHandlerActivity.start(LoginCodeActivity.this, 1, LoginCodeActivity.this.jump_type);
                    }
                });
            }
        } else if (v.getId() == R.id.ll_wx_login) {//微信登录事件
            if (cb_agree.isChecked()) {
                ThirdLoginHandlerActivity.start(this, 2, jump_type);
            } else {
                showNoAgreeDialog(new CommonDialog1.ClickListener() {
                    @Override
                    public void onRightClick() {
                        ThirdLoginHandlerActivity.start(LoginCodeActivity.this, 2, LoginCodeActivity.this.jump_type);
                    }
                });
            }
        } else if (v.getId() == R.id.tv_recode) {
            KeyboardUtils.hideSoftInput(this);
            HashMap<String, Object> map = new HashMap<>();
            // Spaces are removed before the 11-digit check; any other length ignores the click
            // without a message.
            number = ed_phone_code.getText().toString();
            number = number.replace(" ", "");
            if (number.length() != 11) {
                ThinkingDataAutoTrackHelper.trackViewOnClick(v, "");
                return;
            }
            map.put("mobile", number);
            // The request carries the stripped number and an smstype of "2".
            map.put("smstype", "2");
            ApiService.getInstance().sendCode("sendCode", map, new JsonResponseCallback() {
                @Override
                public boolean onResult(String result, int code, String msg, int extra, boolean cached) {
                    if (code == 200) {
                        // closeTimer nulls this in onDestroy, so a response that arrives late does
                        // not restart it.
                        if (countDownTimer != null) {
                            countDownTimer.start();
                        }
                    } else {
                        ToastUtils2.showMessage(msg);
                    }
                    return false;
                }
            });
        } else if (v.getId() == R.id.tv_login) {
            // Uses the watchers' lengths as minimums; the stripped number must then be exactly 11
            // digits, and that step also sets number for loginByCode.
            if (code2.length() < 6 || code1.length() < 13) {
                ThinkingDataAutoTrackHelper.trackViewOnClick(v, "");
                return;
            }
            KeyboardUtils.hideSoftInput(this);
            number = ed_phone_code.getText().toString();
            number = number.replace(" ", "");
            if (number.length() != 11) {
                ThinkingDataAutoTrackHelper.trackViewOnClick(v, "");
                return;
            }
            if (cb_agree.isChecked()) {
                // loginByCode reads the number field assigned just above, so it must run after
                // that assignment.
                loginByCode();
            } else {
                showNoAgreeDialog(new CommonDialog1.ClickListener() {
                    @Override
                    public void onRightClick() {
                        loginByCode();
                    }
                });
            }
        }
        ThinkingDataAutoTrackHelper.trackViewOnClick(v, "");
    }

    /**
     * Builds the consent text with green, underlined links, shown through setCanceled(false); only
     * the right button is handled, and it checks the box before calling the caller's action, so
     * later attempts skip the dialog.
     */
    private void showNoAgreeDialog(final CommonDialog1.ClickListener listener) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append("登录前请您先阅读并同意");
        builder.append(buildUserSpannableString(ColorUtils.getColor(R.color.color_2AA57B),true));
        builder.append("和");
        builder.append(buildCommentSpannableString(ColorUtils.getColor(R.color.color_2AA57B),true));
        new CommonDialog1(this)
                .setContent(builder)
                .setCanceled(false)
                .setBottomBtnText("不同意", "同意")
                .setOnClickListener(new CommonDialog1.ClickListener() {
                    @Override
                    public void onRightClick() {
                        cb_agree.setChecked(true);
                        listener.onRightClick();
                    }
                })
                .show();
    }

    /**
     * 定时器
     */
    public class VerificationCountDownTimer extends CountDownTimer {
        public VerificationCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // Re-enables the link once the 60 seconds run out.
            tv_recode.setEnabled(true);
            tv_recode.setText("重新获取验证码");
        }

        @Override
        public void onTick(long millisUntilFinished) {
            tv_recode.setEnabled(false);
            // Integer division drops the remainder, e.g. 59,999 ms left shows 59.
            tv_recode.setText(millisUntilFinished / 1000 + "秒后重发");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        //关闭定时器
        closeTimer();
    }

    @Override
    public void onResume() {
        super.onResume();
        // 清除当前缓存
        JVerificationInterface.clearPreLoginCache();
    }

    //关闭定时器
    private void closeTimer() {
        // Cancelling stops further ticks that would touch the views, and nulling the field makes
        // the send-code callback skip starting it.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    /**
     * 验证码登录
     */
    private void loginByCode() {
        // Sends the space-stripped number saved by onClick together with the code field's raw
        // text.
        ApiService.getInstance().loginByCode("loginBycode", number, ed_phone_code2.getText().toString(), new JsonResponseCallback() {
            @Override
            public boolean onResult(String result, int code, String msg, int extra, boolean cached) {
                // Success needs a non-empty body and code 200; in every other case the server
                // message is shown.
                if (!TextUtils.isEmpty(result) && code == 200) {
                    LoginByCodeBean data = JsonParser.fromJson(result, LoginByCodeBean.class);
                    String token = data.getToken();
                    String uid = data.getUid();
                    // The parsed uid and token go onto the shared UserSession instance.
                    UserSession session = UserSession.INSTANCE;
                    session.setUserId(uid);
                    session.setUserToken(token);
                    // Only the "new_sign" jump type posts event 8194, with zero arguments and no
                    // payload.
                    if (TextUtils.equals("new_sign", jump_type)) {
                        EventBus.getDefault().post(8194, 0, 0, null); //发出消息
                    }
                    // Runs after the session is written, whatever the jump type.
                    LoginHelper.logoutAndCloseLogin(LoginCodeActivity.this);
                } else {
                    ToastUtils2.showMessage(msg);
                }
                return false;
            }
        });
    }
}
