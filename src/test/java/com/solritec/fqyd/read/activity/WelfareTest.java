/*
 * Checks that welfare values on screen match the server's data. Each test reads a value through
 * the API, drives the UI to the same point and compares the two. The welfare page is reached
 * through MainActivity's 福利 tab. Because the tests call performClick directly instead of using
 * Screens.tap, they reset the app's click throttle by hand first.
 */
package com.solritec.fqyd.read.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.os.SystemClock;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import api.ApiService;
import api.StatApi;
import app.support.ClickUtils;
import app.support.UserSession;
import com.blankj.utilcode.util.SPUtils;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.solritec.fqyd.R;
import com.solritec.fqyd.read.fragment.BookWelfareFragment;
import com.solritec.fqyd.read.ui.dialog.ReadGoldCoinDialog;
import com.solritec.fqyd.testing.Answer;
import com.solritec.fqyd.testing.Backend;
import com.solritec.fqyd.testing.Screens;
import java.util.HashMap;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** The sign-in award, a reading tier's video double and the wallet's records show the server's values. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
public class WelfareTest {
    /**
     * Starts a stub server per test and resets the shelf and history singletons.
     */
    @Rule public Backend backend = new Backend();

    @Before
    public void agreed() {
        Screens.freshInstall();
        // freshInstall cleared the default preferences. This puts the is_first_open flag back as
        // false before MainActivity is built.
        SPUtils.getInstance().put("is_first_open", false);
    }

    private static void tapAllowed() {
        // The app drops a tap within 500 ms of the last one. Moving the last tap 1000 ms back lets
        // the next click through: at uptime 5000 the stored time becomes 4000, a 1000 ms gap.
        ClickUtils.lastThrottleTime = SystemClock.uptimeMillis() - 1000;
    }

    private static JsonObject data(Answer answer) {
        return JsonParser.parseString(answer.data).getAsJsonObject();
    }

    private static int balance() {
        // Reads user_data.balance from the server's coin response.
        return data(Answer.of(cb -> ApiService.getInstance().getUserCoin(cb))).getAsJsonObject("user_data").get("balance").getAsInt();
    }

    /** The welfare tab of MainActivity, selected as a user taps 福利, once its page has loaded. */
    private static BookWelfareFragment welfare() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TabLayout tabs = main.findViewById(R.id.tab);
        // Tabs are added after the main screen loads, so the code waits before searching them.
        Backend.await(() -> tabs.getTabCount() > 0);
        for (int i = 0; i < tabs.getTabCount(); i++) {
            // contentEquals compares the tab's CharSequence title with 福利 without converting it to
            // a String first.
            if ("福利".contentEquals(tabs.getTabAt(i).getText())) tabs.getTabAt(i).select();
        }
        // Waits until the fragment manager holds a BookWelfareFragment, then fetches it.
        Backend.await(() -> ListsTest.fragment(main.getSupportFragmentManager().getFragments(), BookWelfareFragment.class) != null);
        BookWelfareFragment welfare = ListsTest.fragment(main.getSupportFragmentManager().getFragments(), BookWelfareFragment.class);
        TextView title = welfare.getView().findViewById(R.id.tv_top_til);
        // A non-empty top title means the page's sign data has been bound.
        Backend.await(() -> title.getText().length() > 0);
        return welfare;
    }

    @Test
    public void signingInShowsTodaysThenTomorrowsAwardFromTheServer() {
        Screens.signIn("welfare-sign");
        // sign_config is the server's day-by-day award list. Index 0 is used as today and index 1
        // as tomorrow.
        JsonArray days = data(Answer.of(cb -> ApiService.getInstance().getSignInfo("getSignInfo", cb))).getAsJsonArray("sign_config");
        BookWelfareFragment welfare = welfare();
        TextView title = welfare.getView().findViewById(R.id.tv_top_til), award = welfare.getView().findViewById(R.id.tv_sign_num_today);
        // An award of 10 at index 0 gives the expected text 10金币.
        String today = days.get(0).getAsJsonObject().get("sign_award").getAsInt() + "金币";
        Backend.await(() -> today.contentEquals(award.getText()));
        // The title must match exactly, including its trailing space.
        assertEquals("今日签到可得 ", title.getText().toString());

        tapAllowed();
        welfare.getView().findViewById(R.id.tv_sign_btn).performClick();
        // After signing in, the title switches to one that starts with 明日. The award field then
        // shows index 1's award.
        Backend.await(() -> title.getText().toString().startsWith("明日"));
        assertEquals(days.get(1).getAsJsonObject().get("sign_award").getAsInt() + "金币", award.getText().toString());
    }

    @Test
    public void aReadingTiersVideoDoublePaysWhatItOffers() {
        Screens.signIn("welfare-reader");
        // 300 seconds of reading unlocks at least the first tier.
        Answer.of(cb -> StatApi.getInstance().reportReadSeconds(300, cb));
        BookWelfareFragment welfare = welfare();
        RecyclerView tiers = welfare.getView().findViewById(R.id.recy_read_reward);
        Backend.await(() -> tiers.getAdapter() != null && tiers.getAdapter().getItemCount() > 0);
        int before = balance();
        tapAllowed();
        // The first tier's label is clicked after the throttle is cleared.
        ListsTest.row(tiers, 0).findViewById(R.id.tv_content).performClick();
        Backend.await(() -> ShadowDialog.getLatestDialog() instanceof ReadGoldCoinDialog);
        Dialog drawn = ShadowDialog.getLatestDialog();
        // Drops the content text's first character. A text such as "+20" would give 20.
        int award = Integer.parseInt(((TextView) drawn.findViewById(R.id.content)).getText().toString().substring(1));
        String offer = ((TextView) drawn.findViewById(R.id.tv_ok)).getText().toString();
        assertTrue(offer, offer.startsWith("看小视频再领"));
        // Removes every non-digit from the offer. For example, 看小视频再领20金币 gives 20.
        int doubled = Integer.parseInt(offer.replaceAll("\\D", ""));
        // The draw itself has already been paid by the time its dialog shows.
        assertEquals(before + award, balance());

        drawn.findViewById(R.id.tv_ok).performClick();
        // Accepting the offer adds the offered amount on top, for example before + 20 + 20.
        Backend.await(() -> balance() == before + award + doubled);
    }

    @Test
    public void theWalletListsAnExchangeAsTheCoinsSpent() {
        Screens.signIn("welfare-spender");
        // coins from reading: every tier and its video double
        for (int i = 0; i < 24; i++) Answer.of(cb -> StatApi.getInstance().reportReadSeconds(300, cb));
        for (int second : new int[] {300, 600, 1800, 3600, 7200}) {
            Answer.of(cb -> ApiService.getInstance().drawCoin("setReadDrawCoin", String.valueOf(second), cb));
            HashMap<String, Object> video = new HashMap<>();
            // Each tier's video double is requested with type read and that tier's seconds.
            video.put("video_type", "read");
            video.put("second", String.valueOf(second));
            Answer.of(cb -> ApiService.getInstance().drawVideoCoin("draw_coin", video, cb));
        }
        int before = balance();
        // A response code of 200 means the server accepted the exchange.
        assertEquals(200, Answer.of(cb -> ApiService.getInstance().exchangeCoin(3, 2, cb)).code);
        // The spent amount is derived from the balance, not fixed, so the test follows the
        // server's price.
        int spent = before - balance();

        MyWalletActivity wallet = Robolectric.buildActivity(MyWalletActivity.class).setup().get();
        RecyclerView records = wallet.findViewById(R.id.recy_coin_detail);
        Backend.await(() -> records.getAdapter().getItemCount() > 0);
        // The newest record comes first and shows the spent amount negated. Spending 500, for
        // example, shows -500金币.
        assertEquals("-" + spent + "金币", ((TextView) ListsTest.row(records, 0).findViewById(R.id.tv_coin)).getText().toString());
    }
}
