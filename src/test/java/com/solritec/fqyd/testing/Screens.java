package com.solritec.fqyd.testing;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import api.ApiService;
import app.bookshelf.history.BookshelfAddUtils;
import app.bookshelf.history.ReadHistoryDbHelper;
import app.statusbar.JsonParser;
import app.support.ClickUtils;
import app.support.UserSession;
import com.blankj.utilcode.util.SPUtils;
import com.solritec.fqyd.db.bean.AddBookshelfDBBean;
import com.solritec.fqyd.db.bean.ReadHistoryDBBean;
import com.solritec.fqyd.read.bean.LoginByCodeBean;
import com.solritec.fqyd.read.ui.dialog.UpdateDialog;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** Drives the app's screens as a person would: a fresh install, a sign-in, opening a screen, tapping what shows. */
public final class Screens {
    private Screens() {}

    /** A fresh install that has agreed to the privacy terms, as SplashActivity stores it; signed out, shelf and history empty. */
    public static void freshInstall() {
        for (AddBookshelfDBBean b : BookshelfAddUtils.getInstance().loadAll()) BookshelfAddUtils.deleteByBookId(b.getBook_id());
        for (ReadHistoryDBBean r : ReadHistoryDbHelper.getInstance().queryAll()) ReadHistoryDbHelper.deleteByBookId(r.getBook_id());
        SPUtils.getInstance().clear();
        SPUtils.getInstance("app_helper_context").clear();   // AppPrefs: the device's ids and channel, the reading preference
        UserSession.instance.clear();
        SPUtils.getInstance().put("user_privacy", true);
        ClickUtils.lastThrottleTime = -60_000;
    }

    /** Signs in with WeChat against the stand-in, as the login screen stores the session. */
    public static void signIn(String who) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("source", "wechat");
        params.put("unionid", who);
        LoginByCodeBean session = JsonParser.fromJson(Answer.of(cb -> ApiService.getInstance().loginThird("loginThird", params, cb)).data, LoginByCodeBean.class);
        UserSession.INSTANCE.setUserId(session.getUid());
        UserSession.INSTANCE.setUserToken(session.getToken());
    }

    /** Lets the screen's requests answer for a while. */
    public static void settle(long millis) {
        long end = System.currentTimeMillis() + millis;
        Backend.await(() -> System.currentTimeMillis() > end);
    }

    public static <T extends Activity> T open(Intent intent) {
        try {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            @SuppressWarnings("unchecked")
            T activity = (T) Robolectric.buildActivity(type, intent).setup().get();
            settle(1500);
            return activity;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Opens the screen the given one started last. */
    public static <T extends Activity> T follow(Activity from, Class<T> expected) {
        Backend.await(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent next = shadowOf(from).getNextStartedActivity();
        assertTrue(next.getComponent().getClassName(), next.getComponent().getClassName().equals(expected.getName()));
        return open(next);
    }

    /** Taps a view as a finger would: it has to show, with a size to put the finger on. */
    public static void tap(View view) {
        assertNotNull(view);
        String name = view.getId() > 0 ? view.getResources().getResourceEntryName(view.getId()) : view.toString();
        assertTrue(name + " shows", view.isShown());
        assertTrue(name + " has a size", view.getWidth() > 0 && view.getHeight() > 0);
        if (view instanceof TextView) assertTrue(name + " has a word", ((TextView) view).getText().length() > 0);
        // the app drops a tap within 500 ms of the last one, on a clock that starts anew each test
        ClickUtils.lastThrottleTime = SystemClock.uptimeMillis() - 10_000;
        view.performClick();
        settle(300);
    }

    /** The first laid-out row of a list whose view with the given id shows the text. */
    public static View row(RecyclerView list, int id, String text) {
        Backend.await(() -> list.getChildCount() > 0);
        for (int i = 0; i < list.getChildCount(); i++) {
            View v = list.getChildAt(i).findViewById(id);
            if (v != null && says(v, text)) return list.getChildAt(i);
        }
        throw new AssertionError("no row shows " + text);
    }

    /** The dialog that shows now, or null. */
    public static Dialog shown() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() ? d : null;
    }

    /** Whether some view under root shows the text. */
    public static boolean shows(View root, String text) {
        return root.isShown() && says(root, text);
    }

    /** Whether some visible view under root, not necessarily on a screen (a toast), holds the text. */
    public static boolean says(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) return false;
        if (root instanceof TextView && ((TextView) root).getText().toString().contains(text)) return true;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) if (says(((ViewGroup) root).getChildAt(i), text)) return true;
        }
        return false;
    }
    public static void type(TextView field, String text) {
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("not shown: " + field, field.isShown() && field.getWidth() > 0 && field.getHeight() > 0);
        field.setText(text);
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

    /** Closes the update offer the stand-in may make at start, as a person would. */
    public static void pastUpdate() {
        if (shown() instanceof UpdateDialog) {
            shown().dismiss();
            settle(1500);
        }
    }
}
