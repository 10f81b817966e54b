/*
 * Drives a one-tap phone-number login through the JVerification SDK, with QQ, WeChat and SMS-code
 * login offered on the same page. initJVerification starts the SDK, and its result callback checks
 * availability and pre-fetches the number. startOneKeyLogin then lays out the authorization page
 * from the current window size, adds two custom views and calls loginAuth. The page's checkbox
 * events update the static privacyAgreed flag. The QQ and WeChat buttons read that flag to choose
 * between starting their login directly and first showing an agreement dialog. loginAuth's result
 * either hands the token to ThirdLoginHandlerActivity or opens the SMS-code page.
 */
package app.support;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import api.ApiService;

import cn.jiguang.verifysdk.api.AuthPageEventListener;
import cn.jiguang.verifysdk.api.JVerificationInterface;
import cn.jiguang.verifysdk.api.JVerifyLoginBtClickCallback;
import cn.jiguang.verifysdk.api.JVerifyUIConfig;
import cn.jiguang.verifysdk.api.PrivacyBean;
import cn.thinkingdata.android.aop.ThinkingDataAutoTrackHelper;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.solritec.fqts.R;
import com.solritec.fqyd.read.ReadApplication;
import com.solritec.fqyd.read.activity.LoginCodeActivity;
import com.solritec.fqyd.read.activity.MyVideoPlayActivity;
import com.solritec.fqyd.read.activity.ThirdLoginHandlerActivity;
import com.solritec.fqyd.read.ui.dialog.CommonDialog1;
import com.aldano.library.log.Logger;

import java.util.ArrayList;
import java.util.List;

public class OneKeyLoginHelper {
    public static final String TAG = "OneKeyLoginHelper";

    /**
     * Mirrors the authorization page's privacy checkbox: startOneKeyLogin resets it to false and
     * the page's checkbox events flip it. Being static, it is shared by every caller and keeps its
     * value until the next reset.
     */
    public static boolean privacyAgreed = false;

    //初始化一键登录
    public static void initJVerification(Context context) {
        //关闭调试模式
        JVerificationInterface.setDebugMode(false);
        // 5000 is the timeout passed to init. The result goes to onPreLoginResult, which
        // pre-fetches the number only after init reports 8000.
        JVerificationInterface.init(context, 5000, (code, content) -> {
            onPreLoginResult(context, code, content);
        });
    }

    //启动一键登录页面
    public static void startOneKeyLogin(Context context, String loginFrom) {
        // Two agreement links for the page's privacy line; each bean pairs a title with its URL
        // and a joining word.
        List<PrivacyBean> privacyList = new ArrayList<>();
        String privacy_1_name = "用户协议";
        String privacy_2_name = "隐私政策";
        PrivacyBean pb1 = new PrivacyBean(privacy_1_name,ApiService.getInstance().getAgreementUrl(), "以及");
        PrivacyBean pb2 = new PrivacyBean(privacy_2_name,ApiService.getInstance().getPrivacyUrl(), "和");
        privacyList.add(pb1);
        privacyList.add(pb2);

        int statusBarHeight = BarUtils.getStatusBarHeight();
        // The height excludes the status bar, and both sizes are converted from px to dp. The
        // casts require context to be an AppCompatActivity, otherwise a ClassCastException is
        // thrown.
        int decorHeight = ScreenUtils2.pxToDp(ScreenUtils2.getDecorHeight((AppCompatActivity) context)) - ScreenUtils2.pxToDp(statusBarHeight);
        int decorWidth = ScreenUtils2.pxToDp(ScreenUtils2.getDecorWidth((AppCompatActivity) context));

        // Vertical positions are fractions of decorHeight, so with decorHeight 800 dp the number
        // field sits 264 dp down. The login button then sits at 320 dp (800*0.401 = 320.8,
        // truncated) and the privacy text at 385 dp, keeping their order on any screen. The
        // number's x offset is 0.312 of the width, which is 112 dp on a 360 dp screen. The
        // checkbox starts unchecked, and the login action listener is routed to
        // onLoginButtonClick.
        JVerifyUIConfig uiConfig = new JVerifyUIConfig.Builder()
                // *******************授权页标题********************//
                .setNavHidden(true)
                .setStatusBarColorWithNav(false)
                .setStatusBarHidden(true)
                .setStatusBarDarkMode(false)
                .setStatusBarTransparent(true)

                // *****************logo配置*********************//
                .setLogoHidden(true) // 隐藏logo
                // ******************slogan配置********************//
                .setSloganBottomOffsetY(30)//设置slogan相对于屏幕底部下边缘偏移
                .setSloganHidden(true)

                // ***************授权页号码栏************************//
                .setNumberColor(Color.parseColor("#FF212223"))
                .setNumberSize(24)
                .setNumberTextBold(true)
                .setNumFieldOffsetY((int) (decorHeight*0.33)) //设置号码栏相对于标题栏下边缘y偏移
                .setNumFieldOffsetX((int) (decorWidth*0.312))
                .setLogBtnText("本机号码一键登录") //设置登录按钮文字
                .setLogBtnTextBold(true)
                .setLogBtnTextSize(16)
                .setLogBtnTextColor(Color.parseColor("#FFFFFF")) // 设置登录按钮文字颜色
                .setLogBtnImgPath("shape_gradient_fca04c_f86725_radius_25") // 设置登录按钮的背景
                .setPrivacyMarginL(35)
                .setPrivacyMarginR(35)
                .setLogBtnWidth(305)
                .setLogBtnHeight(50)
                .setLogBtnTextBold(true)
                .setLogBtnOffsetY((int) (decorHeight*0.401))
                .setCheckedImgPath("icon_check_true")
                .setUncheckedImgPath("icon_check_false")
                .setNeedStartAnim(false)
                .setNeedCloseAnim(false)
                .addCustomView(createPhoneBgView(context, 0,0), false, null)
                .addCustomView(createBottomLoginView(context, loginFrom), false, null)

                .setPrivacyNameAndUrlBeanList(privacyList)
                .setAppPrivacyColor(Color.parseColor("#FFA3A7B1"),Color.parseColor("#FFA3A7B1"))
                .setPrivacyCheckboxHidden(false)
                .setPrivacyCheckboxSize(16)
                .setPrivacyState(false)
                .setPrivacyTextWidth(220)
                .setPrivacyTextCenterGravity(true)
                .setPrivacyWithBookTitleMark(true)
                .setPrivacyTextSize(11)
                .setPrivacyText("已阅读并同意","")
                .setPrivacyTopOffsetY((int) (decorHeight*0.482))
                .setPrivacyCheckboxInCenter(false)
                .setLoginActionListener((cont, activity, loginList, callback) -> onLoginButtonClick(cont, activity, loginList, callback))
                .build();
        JVerificationInterface.setCustomUIWithConfig(uiConfig,uiConfig);

        //隐私协议默认未勾选
        privacyAgreed = false;
        //执行一键登录
        JVerificationInterface.loginAuth(context, false, (code, s, content) -> {
            // The callback's second argument is the login token, forwarded to onLoginAuthResult as
            // token1.
            onLoginAuthResult(context, loginFrom, code, s, content);
        }, new AuthPageEventListener() {
            @Override
            public void onEvent(int i, String s) {
                // Any event code other than 6 or 7 leaves privacyAgreed unchanged.
                if (i == 6) {
                    //复选框被勾选
                    setPrivacyAgreed(true);
                } else if (i == 7) {
                    //复选框取消勾选
                    setPrivacyAgreed(false);
                }
            }
        });
    }

    /**
     * Builds the QQ, WeChat and SMS-code row, pinned to the bottom centre of the authorization
     * page 23 dp above the bottom edge. Each click handler captures loginFrom and passes it to
     * whichever login it starts.
     */
    public static View createBottomLoginView(Context context, String loginFrom) {
        RelativeLayout.LayoutParams relativeLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        View customView =  LayoutInflater.from(context).inflate(R.layout.user_onekey_bottom_custom_view, null);
        LinearLayout ll_qq_login = customView.findViewById(R.id.ll_qq_login);
        ll_qq_login.setOnClickListener(v -> onQqLoginClick(context, loginFrom,v));

        LinearLayout ll_wx_login = customView.findViewById(R.id.ll_wx_login);
        ll_wx_login.setOnClickListener(v -> onWxLoginClick(context, loginFrom,v));

        LinearLayout ll_phone_login = customView.findViewById(R.id.ll_phone_login);
        ll_phone_login.setOnClickListener(v -> onPhoneLoginClick(context, loginFrom,v));

        //靠底部、水平居中
        relativeLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
        relativeLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        relativeLayoutParams.bottomMargin = ScreenUtils2.dpToPx(23);  //距离底部23dp
        customView.setLayoutParams(relativeLayoutParams);
        return customView;
    }

    /**
     * With the checkbox ticked, QQ login starts ThirdLoginHandlerActivity with type 1 at once.
     * Otherwise the agreement dialog appears over the current foreground activity, and the same
     * login starts only on 同意. With no foreground activity, only the click is tracked.
     */
    public static void onQqLoginClick(Context context, String loginFrom, View v) {
        if(privacyAgreed){ //用户已勾选隐私协议
            ThirdLoginHandlerActivity.start(context, 1, loginFrom);
        } else{

            Activity topActivity = ReadApplication.ins().getCurrentActivity();
            if(topActivity!=null){
                showPrivacyAgreement(topActivity, new CommonDialog1.ClickListener() {
                    @Override
                    public void onRightClick() {
                        //点击同意
                        ThirdLoginHandlerActivity.start(context, 1, loginFrom);
                    }
                });
            }
        }
        cn.thinkingdata.android.aop.ThinkingDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Same flow as onQqLoginClick, using type 2.
     */
    public static void onWxLoginClick(Context context, String loginFrom, View v) {
        if(privacyAgreed){ //用户已勾选隐私协议
            ThirdLoginHandlerActivity.start(context, 2, loginFrom);
        } else{
            Activity topActivity = ReadApplication.ins().getCurrentActivity();
            if(topActivity!=null){
                showPrivacyAgreement(topActivity, new CommonDialog1.ClickListener() {
                    @Override
                    public void onRightClick() {
                        //点击同意
                        ThirdLoginHandlerActivity.start(context, 2, loginFrom);
                    }
                });
            }
        }
        cn.thinkingdata.android.aop.ThinkingDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * The SMS-code entry does not check privacyAgreed and opens LoginCodeActivity directly.
     */
    public static void onPhoneLoginClick(Context context, String loginFrom, View v) {
        goToLoginCode(context, loginFrom);
        cn.thinkingdata.android.aop.ThinkingDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Builds the top view with a back button and a fixed height of 220 dp. The offsets are dp
     * values truncated by the int cast, so 1.9 becomes 1; startOneKeyLogin passes 0 for both,
     * placing it at the top-left.
     */
    public static View createPhoneBgView(Context context, float topOffset, float leftOffset) {
        RelativeLayout.LayoutParams relativeLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, SizeUtils.dp2px(220));
        View customView =  LayoutInflater.from(context).inflate(R.layout.user_onekey_one_key_customview_phone_bg, null);
        ImageView ivBack = customView.findViewById(R.id.img_back);
        ivBack.setOnClickListener(v -> onCloseClick(v));
        //靠顶部
        relativeLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
        relativeLayoutParams.topMargin = ScreenUtils2.dpToPx((int) topOffset);
        relativeLayoutParams.leftMargin = ScreenUtils2.dpToPx((int) leftOffset);
        customView.setLayoutParams(relativeLayoutParams);
        return customView;
    }

    /**
     * The back button closes the SDK's authorization page.
     */
    public static void onCloseClick(View v) {
        // 用户点击返回回调
        JVerificationInterface.dismissLoginAuthActivity();
        cn.thinkingdata.android.aop.ThinkingDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Receives the page's privacy list as a raw List; showPrivacyDialog treats every item as a
     * PrivacyBean. Its 同意 button calls callback.login(), which lets the SDK continue the login.
     */
    public static void onLoginButtonClick(Context context, Activity actvity, List list, JVerifyLoginBtClickCallback callback) {
        //弹出隐私协议提示
        showPrivacyDialog(actvity, list, callback);
    }

    /**
     * Only code 7000 is logged; any other pre-fetch result is ignored here.
     */
    public static void onPreLoginCallback(int code, String message, String operator, String oprToken) {
        if (code == 7000){
            Logger.info("OneKeyLoginHelper","一键登录预取号成功。");
        }
    }

    //预取号
    public static void preLoginOneKey(Context context) {
        // The pre-fetch uses the same 5000 timeout as init.
        JVerificationInterface.preLogin(context, 5000, (code, message, operator, oprToken) -> {
            onPreLoginCallback(code, message, operator, oprToken);});
    }

    /**
     * Receives init's result. On 8000, logged as init success, it checks that one-tap verification
     * is available before pre-fetching. It logs the code and message in every case.
     */
    public static void onPreLoginResult(Context context, int code, String content) {

        if (code == 8000) {
            Log.e(TAG, "极光认证初始化成功。");
            boolean verifyEnable = JVerificationInterface.checkVerifyEnable(
                    context);
            if (verifyEnable) {
                //提前预取手机号码
                preLoginOneKey(context);
            }
        }
        Log.e(TAG, "oneKeyInitPreLogin:" + "code=" + code + ",msg=" + content);
    }

    //处理登录授权返回结果
    public static void onLoginAuthResult(Context context, String loginFrom, int code, String token1, String operator) {
        // 6000 carries a token and starts ThirdLoginHandlerActivity with type 3. 6006 only clears
        // the pre-fetch cache. Every other code opens the SMS-code page.
        if (code == 6000) {
            ThirdLoginHandlerActivity.start(context, 3, token1, loginFrom);
        }  else if (code == 6006) {
            JVerificationInterface.clearPreLoginCache();
        }
        else {
            //一键登录失败时跳转到登录验证码页面
            goToLoginCode(context, loginFrom);
        }
    }

    /**
     * 弹出隐私协议弹窗
     */
    public static void showPrivacyDialog(Context topActivity, List<PrivacyBean> privacyList, JVerifyLoginBtClickCallback callback) {
        // The text is a prefix followed, for each item, by its separator and then its text with
        // that separator removed, so the separator does not appear twice. Each item's text is a
        // single underlined clickable span that opens its URL, titled with the item's name.
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        spannableStringBuilder.append("登录前请您先阅读并同意");
        for (PrivacyBean privacy : privacyList) {
            spannableStringBuilder.append(privacy.getSeparator());
            SpannableString spannableString = new SpannableString(privacy.getText().replace(privacy.getSeparator(), ""));
            spannableString.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    MyVideoPlayActivity.startVideoWebView(topActivity, privacy.getName(), privacy.getUrl());
                    ThinkingDataAutoTrackHelper.trackViewOnClick(widget, "");
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    ds.setColor(ColorUtils.getColor(R.color.color_main));
                    ds.setUnderlineText(true);    //设置下划线
                }
            }, 0, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableStringBuilder.append(spannableString);
        }
        // The dialog is not cancelable, and only 同意 has a handler, so the SDK's login() runs only
        // when the user agrees.
        new CommonDialog1(topActivity).setContent(spannableStringBuilder)
                .setBottomBtnText("不同意", "同意")
                .setCanceled(false)
                .setOnClickListener(new CommonDialog1.ClickListener() {
                    @Override
                    public void onRightClick() {
                        callback.login();
                    }
                }).show();
    }


    /**
     * Same dialog as showPrivacyDialog, but with two fixed links whose URLs come from ApiService
     * instead of an SDK list. 同意 forwards to the caller's listener; the QQ and WeChat buttons use
     * this when the checkbox is unticked.
     */
    public static void showPrivacyAgreement(Context topActivity, CommonDialog1.ClickListener clickListener) {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        spannableStringBuilder.append("登录前请您先阅读并同意");
            SpannableString spannableString = new SpannableString("《用户协议》");
            spannableString.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    MyVideoPlayActivity.startVideoWebView(topActivity, "用户服务协议", ApiService.getInstance().getAgreementUrl());
                    ThinkingDataAutoTrackHelper.trackViewOnClick(widget, "");
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    ds.setColor(ColorUtils.getColor(R.color.color_main));
                    ds.setUnderlineText(true);    //设置下划线
                }
            }, 0, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableStringBuilder.append(spannableString);
            spannableStringBuilder.append("和");
            SpannableString spannableString2 = new SpannableString("《隐私政策》");
            spannableString2.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    MyVideoPlayActivity.startVideoWebView(topActivity, "隐私政策", ApiService.getInstance().getPrivacyUrl());
                    ThinkingDataAutoTrackHelper.trackViewOnClick(widget, "");
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    ds.setColor(ColorUtils.getColor(R.color.color_main));
                    ds.setUnderlineText(true);    //设置下划线
                }
            }, 0, spannableString2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableStringBuilder.append(spannableString2);
            new CommonDialog1(topActivity).setContent(spannableStringBuilder)
                .setCanceled(false)
                .setBottomBtnText("不同意", "同意")
                .setOnClickListener(new CommonDialog1.ClickListener() {
                    @Override
                    public void onRightClick() {
                        clickListener.onRightClick();
                    }
                }).show();
    }


    /**
     * Returns the value just stored.
     */
    public static boolean setPrivacyAgreed(boolean b) {
        return privacyAgreed = b;
    }

    /**
     * 跳转到验证码登录页面
     */
    public static void goToLoginCode(Context context, String loginFrom) {
        // Shared by the SMS button and by every loginAuth result other than 6000 and 6006.
        LoginCodeActivity.start(context, loginFrom);
    }


}
