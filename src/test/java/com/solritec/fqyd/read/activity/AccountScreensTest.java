/*
 * Drives the account screens end to end by tapping views the way a person would, following each
 * started activity with next and each dialog with shown. It checks results in the local session
 * (UserManager, UserSession) and, for the nickname and the deleted account, on the server through
 * getUserInfo. Every test starts from Screens.freshInstall and logs in with its own mobile number.
 */
package com.solritec.fqyd.read.activity;

import static com.solritec.fqyd.testing.Screens.next;
import static com.solritec.fqyd.testing.Screens.open;
import static com.solritec.fqyd.testing.Screens.settle;
import static com.solritec.fqyd.testing.Screens.shown;
import static com.solritec.fqyd.testing.Screens.smsCode;
import static com.solritec.fqyd.testing.Screens.tap;
import static com.solritec.fqyd.testing.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;
import api.ApiService;
import app.sdk.UserManager;
import app.support.UserSession;
import com.blankj.utilcode.util.SPUtils;
import com.solritec.fqyd.R;
import com.solritec.fqyd.testing.Answer;
import com.solritec.fqyd.testing.Backend;
import com.solritec.fqyd.testing.Screens;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** SMS login, the profile's nickname, logging out and deleting the account, through the screens. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
public class AccountScreensTest {
    @Rule public Backend backend = new Backend();

    @Before
    public void freshInstall() {
        // Runs before every test, so each begins from the state Screens.freshInstall prepares,
        // whatever an earlier test left behind.
        Screens.freshInstall();
    }

    /** Logs in on the SMS login screen as a person does, reading the code the server sends from its log. */
    private static void logIn(String mobile) {
        LoginCodeActivity login = open(LoginCodeActivity.class);
        type(login.findViewById(R.id.ed_phone_code), mobile);
        // The phone number is typed first. smsCode is handed the tap on tv_recode, which requests
        // a code, and the code it returns goes into the second field.
        type(login.findViewById(R.id.ed_phone_code2), smsCode(mobile, () -> tap(login.findViewById(R.id.tv_recode))));
        tap(login.findViewById(R.id.ll_click));   // 我已阅读并同意
        tap(login.findViewById(R.id.tv_login));
        // settle(300) gives the login answer time to arrive; the screen finishing is taken as the
        // sign that login went through.
        settle(300);
        assertTrue(login.isFinishing());
    }

    private static String nickname() {
        // Calls getUserInfo directly with the stored token and user id, bypassing the screens. It
        // returns the raw data only when the answer's code is 200, and null otherwise.
        Answer info = Answer.of(cb -> ApiService.getInstance().getUserInfo("getUserinfo", UserManager.getInstance().getToken(), UserManager.getInstance().getUserId(), cb));
        return info.code == 200 ? info.data : null;
    }

    @Test
    public void smsLoginSignsIn() {
        assertFalse(UserManager.getInstance().isLoggedIn());
        logIn("13800138001");
        assertTrue(UserManager.getInstance().isLoggedIn());
        assertFalse(UserSession.INSTANCE.getUserToken().isEmpty());
    }

    @Test
    public void weChatLoginSignsInAndThenBindsAPhone() {
        LoginCodeActivity login = open(LoginCodeActivity.class);
        tap(login.findViewById(R.id.ll_wx_login));
        tap(shown().findViewById(R.id.tv_bottom_right));   // 同意 the terms the box was not ticked for
        next(login);
        settle(500);
        assertTrue(UserManager.getInstance().isLoggedIn());

        SettingActivity settings = open(SettingActivity.class);
        tap(settings.findViewById(R.id.rl_code_about));   // 账号与安全
        Activity account = next(settings);
        // The account screen's phone row still reads 绑定手机号 here, so the WeChat login left no phone
        // on the account.
        assertEquals("绑定手机号", ((TextView) account.findViewById(R.id.tv_phone)).getText().toString());
        tap(account.findViewById(R.id.ll_phone));
        Activity bind = next(account);
        type(bind.findViewById(R.id.tv_phone), "13800138005");
        type(bind.findViewById(R.id.et_code), smsCode("13800138005", () -> tap(bind.findViewById(R.id.tv_resend_code))));
        tap(bind.findViewById(R.id.tv_btn));
        settle(300);
        assertTrue(bind.isFinishing());
        // A newly opened UserCodeActivity shows the bound number masked: the first three and last
        // four digits are kept and the middle four are starred, so 13800138005 becomes
        // 138****8005.
        assertEquals("138****8005", ((TextView) open(UserCodeActivity.class).findViewById(R.id.tv_phone)).getText().toString());
    }

    @Test
    public void nicknameIsChangedOnTheProfile() {
        logIn("13800138002");
        UserActivity profile = open(UserActivity.class);
        TextView shown = profile.findViewById(R.id.tv_nickname);
        assertFalse(shown.getText().toString().isEmpty());
        tap(profile.findViewById(R.id.ll_nickname));
        Activity edit = next(profile);
        // The edit screen opens already filled with the nickname the profile shows.
        assertEquals(shown.getText().toString(), ((TextView) edit.findViewById(R.id.et_name)).getText().toString());
        type(edit.findViewById(R.id.et_name), "雾港读者");
        tap(edit.findViewById(R.id.tv_ok));
        settle(300);
        assertTrue(edit.isFinishing());
        // The new name is checked twice: on the server through getUserInfo, and on a freshly
        // opened profile.
        assertTrue(nickname().contains("雾港读者"));
        assertEquals("雾港读者", ((TextView) open(UserActivity.class).findViewById(R.id.tv_nickname)).getText().toString());
    }

    @Test
    public void logOutEndsTheSession() {
        logIn("13800138003");
        UserActivity profile = open(UserActivity.class);
        tap(profile.findViewById(R.id.ll_out_to_login));
        tap(shown().findViewById(R.id.tv_exit_account));
        settle(300);
        assertFalse(UserManager.getInstance().isLoggedIn());
    }

    @Test
    public void deletingTheAccountEndsItOnTheServer() {
        logIn("13800138004");
        // Saved before deleting, so the same pair can be put back into the session after the
        // deletion signs the app out.
        String token = UserSession.INSTANCE.getUserToken(), uid = UserSession.INSTANCE.getUserId();
        UserActivity profile = open(UserActivity.class);
        tap(profile.findViewById(R.id.ll_phone_clear));
        Activity cancel = next(profile);
        tap(cancel.findViewById(R.id.tv_ok));   // 确定注销
        tap(shown().findViewById(R.id.tv_exit_account));
        settle(300);
        assertFalse(UserManager.getInstance().isLoggedIn());
        UserSession.INSTANCE.setUserId(uid);   // the old session is refused now
        UserSession.INSTANCE.setUserToken(token);
        // Any code other than 200 passes, so this proves only that the server no longer accepts
        // this token and uid pair.
        assertNotEquals(200, Answer.of(cb -> ApiService.getInstance().getUserInfo("getUserinfo", token, uid, cb)).code);
    }
}
