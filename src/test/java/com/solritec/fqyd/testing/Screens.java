package com.solritec.fqyd.testing;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import api.ApiService;
import app.statusbar.JsonParser;
import app.support.ClickUtils;
import app.support.UserSession;
import com.solritec.fqyd.read.bean.LoginByCodeBean;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import com.solritec.fqyd.read.ui.dialog.UpdateDialog;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** What a person does on a screen: taps what shows, types, and follows the screen that opens. */
public final class Screens {
    private Screens() {
    }

    /** Taps a view that shows and has a size, as a finger would; the 500 ms click throttle is not what is tried. */
    public static void tap(View view) {
        assertNotNull(view);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("not shown: " + view, view.isShown());
        assertTrue("no size: " + view, view.getWidth() > 0 && view.getHeight() > 0);
        ClickUtils.lastThrottleTime = 0;
        view.performClick();
        Backend.await(() -> true);
    }

    public static void type(TextView field, String text) {
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("not shown: " + field, field.isShown() && field.getWidth() > 0 && field.getHeight() > 0);
        field.setText(text);
    }

    /** Lets the screen's requests answer for a while. */
    public static void settle(long millis) {
        long end = System.currentTimeMillis() + millis;
        Backend.await(() -> System.currentTimeMillis() > end);
    }

    public static <T extends Activity> T open(Class<T> screen) {
        return open(screen, new Intent());
    }

    public static <T extends Activity> T open(Class<T> screen, Intent intent) {
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        settle(600);
        return activity;
    }

    /** The screen the activity started last, opened. */
    public static Activity next(Activity from) {
        Backend.await(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        try {
            return open(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Runs what sends an SMS code to the mobile and reads the code from the stand-in's log. */
    public static String smsCode(String mobile, Runnable send) {
        PrintStream out = System.out;
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        System.setOut(new PrintStream(log, true));
        try {
            send.run();
            settle(300);
        } finally {
            System.setOut(out);
        }
        Matcher sent = Pattern.compile("SMS code for " + mobile + " \\(smstype \\d+\\): (\\d+)").matcher(log.toString());
        assertTrue(sent.find());
        return sent.group(1);
    }

    /** Signs a new user in with an SMS code, keeping the session as the login screen does. */
    public static void signedIn(String mobile) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("mobile", mobile);
        map.put("smstype", "2");
        String code = smsCode(mobile, () -> Answer.of(cb -> ApiService.getInstance().sendCode("sendCode", map, cb)));
        LoginByCodeBean session = JsonParser.fromJson(
                Answer.of(cb -> ApiService.getInstance().loginByCode("loginBycode", mobile, code, cb)).data, LoginByCodeBean.class);
        UserSession.INSTANCE.setUserId(session.getUid());
        UserSession.INSTANCE.setUserToken(session.getToken());
    }

    /** The dialog that shows now, or null. */
    public static Dialog dialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() ? d : null;
    }

    /** Closes the update offer the stand-in may make at start (its own job), as a person would. */
    public static void pastUpdate() {
        if (dialog() instanceof UpdateDialog) {
            dialog().dismiss();
            settle(1500);
        }
    }
}
