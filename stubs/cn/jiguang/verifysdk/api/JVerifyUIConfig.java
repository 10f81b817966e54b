// Stand-in for the JVerification SDK (not served here): the auth page is plain, so the look
// settings are accepted and dropped; the button text, the custom views, the privacy list and the
// login-button listener are kept.
package cn.jiguang.verifysdk.api;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class JVerifyUIConfig {
    List<PrivacyBean> privacyList = new ArrayList<>();
    JVerifyLoginBtClickListener loginActionListener;
    String logBtnText = "本机号码一键登录";
    final List<View> customViews = new ArrayList<>();

    public static class Builder {
        private final JVerifyUIConfig config = new JVerifyUIConfig();

        public Builder setNavHidden(boolean v0) { return this; }
        public Builder setStatusBarColorWithNav(boolean v0) { return this; }
        public Builder setStatusBarHidden(boolean v0) { return this; }
        public Builder setStatusBarDarkMode(boolean v0) { return this; }
        public Builder setStatusBarTransparent(boolean v0) { return this; }
        public Builder setLogoHidden(boolean v0) { return this; }
        public Builder setSloganBottomOffsetY(int v0) { return this; }
        public Builder setSloganHidden(boolean v0) { return this; }
        public Builder setNumberColor(int v0) { return this; }
        public Builder setNumberSize(int v0) { return this; }
        public Builder setNumberTextBold(boolean v0) { return this; }
        public Builder setNumFieldOffsetY(int v0) { return this; }
        public Builder setNumFieldOffsetX(int v0) { return this; }
        public Builder setLogBtnText(String v0) {
            config.logBtnText = v0;
            return this;
        }
        public Builder setLogBtnTextBold(boolean v0) { return this; }
        public Builder setLogBtnTextSize(int v0) { return this; }
        public Builder setLogBtnTextColor(int v0) { return this; }
        public Builder setLogBtnImgPath(String v0) { return this; }
        public Builder setPrivacyMarginL(int v0) { return this; }
        public Builder setPrivacyMarginR(int v0) { return this; }
        public Builder setLogBtnWidth(int v0) { return this; }
        public Builder setLogBtnHeight(int v0) { return this; }
        public Builder setLogBtnOffsetY(int v0) { return this; }
        public Builder setCheckedImgPath(String v0) { return this; }
        public Builder setUncheckedImgPath(String v0) { return this; }
        public Builder setNeedStartAnim(boolean v0) { return this; }
        public Builder setNeedCloseAnim(boolean v0) { return this; }
        public Builder setAppPrivacyColor(int v0, int v1) { return this; }
        public Builder setPrivacyCheckboxHidden(boolean v0) { return this; }
        public Builder setPrivacyCheckboxSize(int v0) { return this; }
        public Builder setPrivacyState(boolean v0) { return this; }
        public Builder setPrivacyTextWidth(int v0) { return this; }
        public Builder setPrivacyTextCenterGravity(boolean v0) { return this; }
        public Builder setPrivacyWithBookTitleMark(boolean v0) { return this; }
        public Builder setPrivacyTextSize(int v0) { return this; }
        public Builder setPrivacyText(String v0, String v1) { return this; }
        public Builder setPrivacyTopOffsetY(int v0) { return this; }
        public Builder setPrivacyCheckboxInCenter(boolean v0) { return this; }

        /**
         * finishFlag and callback are ignored in this stub: a click on a custom view runs only the
         * view's own listener, the SDK callback is never told, and the auth page is not closed for
         * it.
         */
        public Builder addCustomView(View view, boolean finishFlag, JVerifyUIClickCallback callback) {
            config.customViews.add(view);
            return this;
        }

        public Builder setPrivacyNameAndUrlBeanList(List<PrivacyBean> list) {
            config.privacyList = list;
            return this;
        }

        public Builder setLoginActionListener(JVerifyLoginBtClickListener listener) {
            config.loginActionListener = listener;
            return this;
        }

        public JVerifyUIConfig build() {
            return config;
        }
    }
}
