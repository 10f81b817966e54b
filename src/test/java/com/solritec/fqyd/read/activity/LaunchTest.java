/*
 * Robolectric tests of the launch path from SplashActivity through the real activities, with
 * SPUtils cleared before each test. The first test covers the privacy dialog: refusing twice
 * finishes the splash and stores nothing, while agreeing sets "user_privacy" so later launches
 * skip the dialog. The second test checks that agreeing applies the remote welfare and rank-list
 * flags and that MainActivity then shows its five tabs. The third test sends a deep link through
 * the splash and checks that exactly one MainActivity start carries it and that MainActivity then
 * opens the screen it names. follow() builds each newly started activity in turn until one of the
 * target class is asked for.
 */
package com.solritec.fqyd.read.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static com.solritec.fqyd.testing.Screens.tap;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import com.blankj.utilcode.util.SPUtils;
import com.google.android.material.tabs.TabLayout;
import com.solritec.fqyd.R;
import com.solritec.fqyd.read.ReadApplication;
import com.solritec.fqyd.testing.Backend;
import config.AppConfig;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The launch from SplashActivity, through the real activities, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    @Rule public Backend backend = new Backend();

    @Before
    public void freshInstall() {
        // Clearing the default SPUtils store removes "user_privacy", so every test starts as a
        // first launch.
        SPUtils.getInstance().clear();
    }

    private static Activity launch(Intent intent) {
        Activity splash = Robolectric.buildActivity(SplashActivity.class, intent).setup().get();
        Backend.await(() -> true);
        return splash;
    }

    /** Follows the started activities (each class built once) until one of the given class is asked for. */
    private static Intent follow(Activity from, Class<?> target) throws Exception {
        // Each class is built at most once, so an activity that is started again is skipped; the
        // target's intent is returned without being built.
        Set<String> built = new HashSet<>();
        while (true) {
            // The loop variable is copied into a local that does not change, so the lambda below
            // can read it.
            Activity current = from;
            Backend.await(() -> shadowOf(current).peekNextStartedActivity() != null);
            List<Intent> started = new ArrayList<>();
            // All queued intents are drained before any is built, so starts made by the newly
            // built activities are not mixed into this batch.
            for (Intent i; (i = shadowOf(current).getNextStartedActivity()) != null; ) started.add(i);
            for (Intent next : started) {
                String name = next.getComponent().getClassName();
                if (name.equals(target.getName())) return next;
                // from moves to the last newly built activity, and the next round waits for that
                // activity's starts.
                if (built.add(name)) from = Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class), next).setup().get();
            }
        }
    }

    @Test
    public void refusingFinishesAndRemembersNothing_agreeingIsRemembered() {
        Activity splash = launch(new Intent(Intent.ACTION_MAIN));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_cancel));    // 不同意: the terms are asked once more
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_cancel2));   // 不同意并退出
        assertTrue(splash.isFinishing());
        assertFalse(SPUtils.getInstance().getBoolean("user_privacy", false));

        // refused: the next launch asks again
        Dialog refused = ShadowDialog.getLatestDialog();
        launch(new Intent(Intent.ACTION_MAIN));
        Dialog asked = ShadowDialog.getLatestDialog();
        assertNotSame(refused, asked);
        tap(asked.findViewById(R.id.tv_queding));
        assertTrue(SPUtils.getInstance().getBoolean("user_privacy", false));

        // agreed: the next launch shows no dialog
        launch(new Intent(Intent.ACTION_MAIN));
        // The latest dialog is still the agreed one, so the third launch created no dialog.
        assertSame(asked, ShadowDialog.getLatestDialog());
        assertFalse(asked.isShowing());
    }

    @Test
    public void agreeingAppliesRemoteConfigAndOpensMainWithItsTabs() throws Exception {
        // start from the opposite of what the server's get_config says (stubs/server/data/rules.json: both 1)
        AppConfig.welfareFlag = 0;
        AppConfig.rankListFlag = 0;
        Activity splash = launch(new Intent(Intent.ACTION_MAIN));
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_queding).performClick();
        Intent main = follow(splash, MainActivity.class);
        assertEquals(1, AppConfig.welfareFlag);
        assertEquals(1, AppConfig.rankListFlag);

        // MainActivity is built from the exact intent that the launch chain asked for.
        Activity activity = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        Backend.await(() -> true);
        TabLayout tabs = activity.findViewById(R.id.tab);
        String[] titles = new String[tabs.getTabCount()];
        for (int i = 0; i < titles.length; i++) titles[i] = String.valueOf(tabs.getTabAt(i).getText());
        // welfare and rank list shown: 阅读, 书城, 福利, 排行榜, 我的
        assertArrayEquals(activity.getResources().getStringArray(R.array.tab_titles), titles);
        // Five titles means neither the welfare tab nor the rank list tab was removed.
        assertEquals(5, titles.length);
    }

    @Test
    public void deepLinkOpensMainOnceWithTheLinkAndItOpensTheNamedScreen() {
        // the installed app is the server's latest version (get_version: 1), so no update dialog holds the link back
        Context app = RuntimeEnvironment.getApplication();
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionCode = 1;
        // agreed at an earlier launch: the app's start then starts the SDKs
        SPUtils.getInstance().put("user_privacy", true);
        // The SDK start that the application runs after an earlier agreement is called directly
        // here.
        ReadApplication.ins().initActiveSDK();
        Uri link = Uri.parse("fqandroid://com.solritec.fqyd/SplashActivity?intent_name=MineMessageActivity&select_page=1");
        Activity splash = launch(new Intent(Intent.ACTION_VIEW, link));
        Backend.await(splash::isFinishing);
        List<Intent> mains = new ArrayList<>();
        // Only MainActivity starts are kept, and there must be exactly one, carrying the link as
        // its "url" extra.
        for (Intent i; (i = shadowOf(splash).getNextStartedActivity()) != null; ) {
            if (i.getComponent().getClassName().equals(MainActivity.class.getName())) mains.add(i);
        }
        assertEquals(1, mains.size());
        assertEquals(link, mains.get(0).getParcelableExtra("url"));

        Activity main = Robolectric.buildActivity(MainActivity.class, mains.get(0)).setup().get();
        Backend.await(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent messages = shadowOf(main).getNextStartedActivity();
        assertEquals(MineMessageActivity.class.getName(), messages.getComponent().getClassName());
        // The link's intent_name picks MineMessageActivity, and its select_page=1 arrives as the
        // "index" extra.
        assertEquals(1, messages.getIntExtra("index", 0));
    }
}
