/*
 * Checks that a guest who taps the profile area of the Mine tab gets a login dialog, and that its
 * phone-login row starts LoginCodeActivity. The dialog must offer a one-key button and a WeChat
 * label as well. agreed() prepares each run as an install whose first-open onboarding is already
 * done, so only the login dialog appears. find() locates the dialog's controls by their exact
 * label text, searching the window's whole view tree.
 */
package com.solritec.fqyd.read.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import app.support.UserSession;
import com.blankj.utilcode.util.SPUtils;
import com.solritec.fqyd.R;
import com.solritec.fqyd.read.fragment.MineFragment;
import com.solritec.fqyd.testing.Backend;
import com.solritec.fqyd.testing.Screens;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** The one-key login page holds the app's own ways in, and its phone login reaches the SMS code screen. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
public class LoginTest {
    /**
     * A JUnit rule, so its setup and teardown wrap every test; the static Backend.await below is
     * handed the conditions to wait for.
     */
    @Rule public Backend backend = new Backend();

    @Before
    public void agreed() {
        Screens.freshInstall();
        // Written after Screens.freshInstall so the reset cannot wipe it; with the flag false,
        // MainActivity skips the first-open reading-preference dialog, as MainShellTest shows for
        // a missing flag.
        SPUtils.getInstance().put("is_first_open", false);
    }

    /**
     * Depth-first, pre-order search that returns the first view of the given type whose text
     * equals text exactly, or null. The cast to TextView holds only because callers pass TextView
     * or Button. A TextView.class search also matches a Button with that label.
     */
    private static <T extends View> T find(View root, Class<T> type, String text) {
        if (type.isInstance(root) && ((TextView) root).getText().toString().equals(text)) return type.cast(root);
        if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) root;
            // Children are visited in order and the first match found in any subtree ends the
            // search.
            for (int i = 0; i < group.getChildCount(); i++) {
                T found = find(group.getChildAt(i), type, text);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void thePhoneLoginOnTheOneKeyPageOpensTheSmsCodeScreen() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The fragment list may not hold MineFragment right after setup, so the test waits until
        // the lookup stops returning null.
        Backend.await(() -> ListsTest.fragment(main.getSupportFragmentManager().getFragments(), MineFragment.class) != null);
        MineFragment mine = ListsTest.fragment(main.getSupportFragmentManager().getFragments(), MineFragment.class);
        // No one is signed in, so this tap brings up the login dialog rather than the UserActivity
        // it opens for a signed-in user in MineScreensTest.
        mine.getView().findViewById(R.id.cl).performClick();

        // Waiting for ll_phone_login as well as a dialog makes sure the latest dialog is the login
        // page and not an earlier one.
        Backend.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.ll_phone_login) != null);
        Dialog page = ShadowDialog.getLatestDialog();
        View content = page.getWindow().getDecorView();
        assertNotNull(find(content, Button.class, "本机号码一键登录"));
        assertNotNull(find(content, TextView.class, "微信登录"));
        // The phone-login text sits inside a row, and the click goes to its parent row, which is
        // the view that handles it.
        TextView phone = find(content, TextView.class, "手机号登录");
        ((View) phone.getParent()).performClick();

        // Robolectric records started intents instead of launching them; this pops the one the tap
        // produced.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginCodeActivity.class.getName(), next.getComponent().getClassName());
        // Building the screen from that exact intent checks that LoginCodeActivity sets up with
        // the extras the dialog passed.
        Robolectric.buildActivity(LoginCodeActivity.class, next).setup();
    }
}
