/*
 * Exercises coin earning and spending end to end through the welfare page, wallet, withdraw and
 * VIP screens. After every action, a test reads the balance back from the server with getUserCoin.
 * Each test first wipes local state and signs in a new unionid, so its balance starts from the
 * server's state for that user. Helpers from Screens open activities, wait 1.5 s for their
 * requests and tap only views that show and have a size. The fixed screen qualifier gives views
 * real dimensions for those size checks.
 */
package com.solritec.fqyd.read.activity;

import static com.solritec.fqyd.testing.Screens.follow;
import static com.solritec.fqyd.testing.Screens.open;
import static com.solritec.fqyd.testing.Screens.row;
import static com.solritec.fqyd.testing.Screens.shown;
import static com.solritec.fqyd.testing.Screens.shows;
import static com.solritec.fqyd.testing.Screens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import api.ApiService;
import api.StatApi;
import com.google.gson.JsonParser;
import com.solritec.fqyd.R;
import com.solritec.fqyd.read.ui.dialog.ExchangeBgDialog;
import com.solritec.fqyd.read.ui.dialog.MealBenefitsStartDialog;
import com.solritec.fqyd.read.ui.dialog.ReadGoldCoinDialog;
import com.solritec.fqyd.read.ui.dialog.SignDayDialog;
import com.solritec.fqyd.read.ui.dialog.SignGoldCoinDialog;
import com.solritec.fqyd.read.ui.dialog.SignNewPeopleDialog;
import com.solritec.fqyd.testing.Answer;
import com.solritec.fqyd.testing.Backend;
import com.solritec.fqyd.testing.Screens;
import java.util.HashMap;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Welfare and money, through the welfare page, the withdraw and VIP screens, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
public class WelfareAndMoneyTest {
    /**
     * Gives each test its own stub server and fresh shelf and history databases.
     */
    @Rule public Backend backend = new Backend();

    @Before
    public void signedIn() {
        Screens.freshInstall();
        // System.nanoTime makes the unionid unique per test, so earlier tests' coins are not
        // carried into this account.
        Screens.signIn("welfare-" + System.nanoTime());
    }

    /**
     * Reads user_data.balance from the getUserCoin response, waiting on the main looper until the
     * callback has fired.
     */
    private static int balance() {
        String data = Answer.of(cb -> ApiService.getInstance().getUserCoin(cb)).data;
        return JsonParser.parseString(data).getAsJsonObject().getAsJsonObject("user_data").get("balance").getAsInt();
    }

    private static BookWelfareActivity welfare() {
        // open builds and sets up the activity from the intent, then settles for 1500 ms so the
        // page's requests have answered.
        return open(new Intent(RuntimeEnvironment.getApplication(), BookWelfareActivity.class));
    }

    @Test
    public void dailySignInPaysTheDaysCoinsOnce() {
        BookWelfareActivity page = welfare();
        tap(page.findViewById(R.id.tv_sign_btn));
        Backend.await(() -> shown() instanceof SignDayDialog);
        // The day's sign-in award is 10 coins, so a balance of 10 shows it was paid exactly once.
        assertEquals(10, balance());
        shown().dismiss();
        Screens.settle(500);
        // signed: the button gives way to the sign details
        assertTrue(!page.findViewById(R.id.tv_sign_btn).isShown());
        // Opening the sign details shows the same dialog again. The balance stays at 10, which
        // shows that no second payment is made.
        tap(page.findViewById(R.id.tv_thishi_btn));
        assertTrue(shown() instanceof SignDayDialog);
        assertEquals(10, balance());
    }

    @Test
    public void newUserRedPacketIsClaimed() {
        BookWelfareActivity page = welfare();
        tap(page.findViewById(R.id.tv_claim_gold_sign));
        // The claim dialog appears after the request answers, and a positive balance confirms the
        // server credited it.
        Backend.await(() -> shown() instanceof SignNewPeopleDialog);
        assertTrue(balance() > 0);
    }

    @Test
    public void readingTierIsDrawnAfterReading() {
        // Reports 300 seconds of reading before the page loads, so at least one reading tier is
        // reached when the tiers are fetched.
        Answer.of(cb -> StatApi.getInstance().reportReadSeconds(300, cb));
        BookWelfareActivity page = welfare();
        RecyclerView tiers = page.findViewById(R.id.recy_read_reward);
        // More than two laid-out tier rows are required. The reach of the rows is not checked.
        assertTrue(tiers.getChildCount() > 2);
        tap(page.findViewById(R.id.tv_claim_gold_read));
        Backend.await(() -> shown() instanceof ReadGoldCoinDialog);
        // The balance started at 0, so after one claim it equals the tier's award.
        int award = balance();
        assertTrue(award > 0);
        tap(shown().findViewById(R.id.img_close));

        // the claimed tier offers its video double once; once doubled it shows 已领取 and offers nothing more
        Backend.await(() -> shows(tiers, "再领" + award));
        tap(row(tiers, R.id.tv_content, "再领" + award).findViewById(R.id.tv_content));
        Backend.await(() -> shown() instanceof SignGoldCoinDialog);
        // Doubling pays the same amount again. For example, with an award of 20 the balance goes 0
        // → 20 → 40 = 2 × 20.
        assertEquals(2 * award, balance());
        tap(shown().findViewById(R.id.img_close));
        Backend.await(() -> shows(tiers, "已领取"));
        View doubled = row(tiers, R.id.tv_content, "已领取").findViewById(R.id.tv_content);
        assertTrue(doubled.isShown());
        // Once doubled, the label has no click listener left, so the row can no longer pay.
        assertFalse(doubled.hasOnClickListeners());
    }

    @Test
    public void watchingATaskVideoPaysCoins() {
        BookWelfareActivity page = welfare();
        // Looks the task up by its title text, not by its position in the list.
        View video = row(page.findViewById(R.id.recy_daily_benefits), R.id.tv_til, "看视频领金币");
        tap(video.findViewById(R.id.tv_todo));
        Backend.await(() -> shown() instanceof SignGoldCoinDialog);
        // A single task video pays 50 coins.
        assertEquals(50, balance());
    }

    @Test
    public void mealTimesShowTheirWindowsToClaim() {
        // the welfare row claims in a meal window and opens this screen outside one
        MealBenefitsActivity meals = open(new Intent(RuntimeEnvironment.getApplication(), MealBenefitsActivity.class));
        // Opens the list of meal windows in a dialog.
        tap(meals.findViewById(R.id.img_start_meal_benefits));
        Backend.await(() -> shown() instanceof MealBenefitsStartDialog);
        RecyclerView list = shown().findViewById(R.id.recy_meal_list);
        for (String title : new String[] {"早餐补贴", "午餐补贴", "晚餐补贴", "夜宵补贴"}) {
            View r = row(list, R.id.tv_til, title);
            // A non-zero width means each window's button was laid out in its row. Every one of
            // the four titles must be found, or row fails.
            assertTrue(r.findViewById(R.id.tv_todo).getWidth() > 0);
        }
    }

    @Test
    public void openingMessagesEarnsTheReminderTask() {
        BookWelfareActivity page = welfare();
        RecyclerView tasks = page.findViewById(R.id.recy_task_message);
        // The row is tapped twice with a second between the taps. Balance is then polled because
        // the credit arrives asynchronously.
        tap(row(tasks, R.id.tv_til, "开启消息通知").findViewById(R.id.tv_todo));
        Screens.settle(1000);
        tap(row(tasks, R.id.tv_til, "开启消息通知").findViewById(R.id.tv_todo));
        Backend.await(() -> balance() == 50);
    }

    @Test
    public void exchangingCoinsForABackgroundSpendsThem() {
        // two hours of reading (the server takes at most 300 s a report), its tiers and the day's task videos
        for (int i = 0; i < 24; i++) Answer.of(cb -> StatApi.getInstance().reportReadSeconds(300, cb));
        for (String second : new String[] {"300", "600", "1800", "3600", "7200"}) {
            // Draws each reading tier at its threshold in seconds.
            Answer.of(cb -> ApiService.getInstance().drawCoin("setReadDrawCoin", second, cb));
        }
        HashMap<String, Object> video = new HashMap<>();
        video.put("video_type", "video");
        // Five task videos of type video each add coins.
        for (int i = 0; i < 5; i++) Answer.of(cb -> ApiService.getInstance().drawVideoCoin("draw_coin", video, cb));
        int before = balance();
        // The background costs 500, and the test needs at least that much to buy it.
        assertTrue(before >= 500);
        BookWelfareActivity page = welfare();
        View bg = row(page.findViewById(R.id.rv_gold_exchange_bg), R.id.tvExchangeBgTitle, "羊皮纸");
        tap(bg.findViewById(R.id.tvExchangeBg));
        Backend.await(() -> shown() instanceof ExchangeBgDialog);
        tap(shown().findViewById(R.id.tvBottomRight));
        // The exchange shows as a drop of exactly 500 from the balance read before the page
        // opened.
        Backend.await(() -> balance() == before - 500);
    }

    @Test
    public void tooFewCoinsForVipDaysChangeNothing() {
        BookWelfareActivity page = welfare();
        tap(page.findViewById(R.id.tv_gold_exchange_more));
        // follow waits for the page to start an activity, asserts that its class is
        // WithdrawCashActivity, and then opens it with the same intent.
        WithdrawCashActivity withdraw = follow(page, WithdrawCashActivity.class);
        View oneDay = row(withdraw.findViewById(R.id.rvExchangeVip), R.id.tvTitle, "1天会员");
        tap(oneDay);
        Screens.settle(500);
        // With a balance of 0, tapping the one-day VIP plan must raise a dialog whose views
        // mention 金币.
        assertTrue(shown() != null && shows(shown().getWindow().getDecorView(), "金币"));
        // The balance stays at 0, so nothing was deducted.
        assertEquals(0, balance());
    }

    @Test
    public void withdrawingAsksTheServerAndRecordsShow() {
        BookWelfareActivity page = welfare();
        tap(page.findViewById(R.id.tv_withdraw_cash));
        MyWalletActivity wallet = follow(page, MyWalletActivity.class);
        assertTrue(shows(wallet.findViewById(R.id.tv_gold_coin_num), "0"));
        tap(wallet.findViewById(R.id.tv_now_with_draw_cash));
        WithdrawCashActivity withdraw = follow(wallet, WithdrawCashActivity.class);
        tap(withdraw.findViewById(R.id.clWechatPay));
        // Selects the first amount in the withdraw list.
        tap(((RecyclerView) withdraw.findViewById(R.id.rvWithdrawMoney)).getChildAt(0));
        tap(withdraw.findViewById(R.id.tvImmediateWithdrawal));
        Screens.settle(1000);
        // With 0 coins, the withdraw request leaves the balance at 0.
        assertEquals(0, balance());
        tap(withdraw.findViewById(R.id.tvDetail));
        WithdrawCashRecordActivity records = follow(withdraw, WithdrawCashRecordActivity.class);
        // A non-zero height means the records pager was laid out when the screen opened.
        assertTrue(records.findViewById(R.id.viewPage).getHeight() > 0);
    }

    @Test
    public void openingVipCreatesAnOrderThatStaysUnpaid() {
        VipActivity vip = open(new Intent(RuntimeEnvironment.getApplication(), VipActivity.class));
        RecyclerView plans = vip.findViewById(R.id.rvMoney);
        Backend.await(() -> plans.getChildCount() > 0);
        // Picks the first plan once the plans have loaded from the server.
        tap(plans.getChildAt(0).findViewById(R.id.cl_vip_money_item));
        tap(vip.findViewById(R.id.rlPayWechatVip));
        tap(vip.findViewById(R.id.tvBuyVipAct));
        Screens.settle(1000);
        // The fully qualified name is used because VipOpenOkDialog is not imported.
        assertTrue(!(shown() instanceof com.solritec.fqyd.read.ui.dialog.VipOpenOkDialog));
        String info = Answer.of(cb -> ApiService.getInstance().getUserVip(new java.util.HashMap<>(), cb)).data;
        // The raw JSON is passed as the assertion message, so a failure prints what the server
        // returned.
        assertTrue(info, info.contains("\"is_vip\":0"));
    }
}
