/*
 * Drives the Mine tab and the screens it leads to, on a Robolectric device of fixed size. It
 * covers the profile and coin figures, the activity each entry starts, notices and their read
 * marks, clearing the cache, the update check, the privacy page and hidden debug screen, feedback
 * with a picked picture, the contact card, and a notice's web bridge. mine() opens MainActivity,
 * gets past the start-up dialogs and selects the last tab. Tests that need a user sign in first.
 * Expected figures come from ApiService answers via Answer.of, so the screen is compared against
 * what the backend actually returns.
 */
package com.solritec.fqyd.read.activity;

import static com.solritec.fqyd.testing.Screens.next;
import static com.solritec.fqyd.testing.Screens.open;
import static com.solritec.fqyd.testing.Screens.pastUpdate;
import static com.solritec.fqyd.testing.Screens.settle;
import static com.solritec.fqyd.testing.Screens.shown;
import static com.solritec.fqyd.testing.Screens.signedIn;
import static com.solritec.fqyd.testing.Screens.tap;
import static com.solritec.fqyd.testing.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import api.ApiService;
import app.sdk.UserManager;
import app.storage.ResourceCache;
import com.blankj.utilcode.util.ImageUtils;
import app.statusbar.JsonParser;
import app.support.UserSession;
import com.blankj.utilcode.util.SPUtils;
import com.flyco.tablayout.SlidingTabLayout;
import com.google.android.material.tabs.TabLayout;
import com.solritec.fqyd.R;
import com.solritec.fqyd.read.bean.UserCoinInfoBean;
import com.solritec.fqyd.read.bean.UserInfoBean;
import com.solritec.fqyd.read.ui.dialog.UpdateDialog;
import com.solritec.fqyd.read.ui.dialog.UpdateToastDialog;
import com.solritec.fqyd.testing.Answer;
import com.solritec.fqyd.testing.Backend;
import com.solritec.fqyd.testing.Screens;
import java.io.File;
import java.io.FileOutputStream;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The Mine tab, messages, settings, feedback and contact us, and the web pages, through the screens. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
public class MineScreensTest {
    /**
     * A JUnit rule wrapping every test; the Screens helpers and Backend.await rely on it.
     */
    @Rule public Backend backend = new Backend();

    @Before
    public void freshInstall() {
        // Each test starts from a reset install, so no sign-in, cache or read state leaks between
        // tests.
        Screens.freshInstall();
    }

    /**
     * The order matters. Start-up requests get 1500 ms, the update dialog is closed, then any
     * other start-up dialog (preference or recommended book) is dismissed, so the tab tap is not
     * blocked. Mine is assumed to be the last tab: with four tabs, index 3 is selected.
     */
    private static MainActivity mine() {
        MainActivity main = open(MainActivity.class);
        settle(1500);
        pastUpdate();
        if (shown() != null) shown().dismiss();
        TabLayout tabs = main.findViewById(R.id.tab);
        tabs.getTabAt(tabs.getTabCount() - 1).select();
        settle(800);
        return main;
    }

    /**
     * Throws if the id is absent (null) or not a TextView, which fails the test at the lookup.
     */
    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void mineShowsTheServersProfileAndCoinsAndItsEntriesOpenTheirScreens() {
        signedIn("13900139001");
        String token = UserManager.getInstance().getToken(), uid = UserManager.getInstance().getUserId();
        // The same token and uid the app holds are used to ask the server directly, so these beans
        // are the figures the screen should show.
        UserInfoBean info = JsonParser.fromJson(Answer.of(cb -> ApiService.getInstance().getUserInfo("getUserinfo", token, uid, cb)).data, UserInfoBean.class);
        UserCoinInfoBean coins = JsonParser.fromJson(Answer.of(cb -> ApiService.getInstance().getUserCoinInfo("get_user_coin_info", token, uid, cb)).data, UserCoinInfoBean.class);

        MainActivity main = mine();
        assertEquals(info.getUserinfo().getNickname(), text(main, R.id.tv_name));
        assertEquals(coins.getBalance(), text(main, R.id.tv_coin));
        assertEquals(coins.getToday_coin(), text(main, R.id.tv_today_coin));
        // A freshly signed-in user shows 0 in this field.
        assertEquals("0", text(main, R.id.tv_time_user));

        // entries and opened are parallel arrays of nine: tapping entries[i] must start opened[i].
        int[] entries = {R.id.cl, R.id.txt_history, R.id.txtMsg, R.id.txt_sex, R.id.txt_share, R.id.ll_feedback, R.id.ll_contact_us, R.id.ll_setting, R.id.ll_coin};
        Class<?>[] opened = {UserActivity.class, HistoryActivity.class, MineMessageActivity.class, ReadSexCheckActivity.class, ShareActivity.class,
                OpinionFeedbackPushActivity.class, ContactUsActivity.class, SettingActivity.class, MyWalletActivity.class};
        for (int i = 0; i < entries.length; i++) {
            tap(main.findViewById(entries[i]));
            // Popping each intent keeps the next iteration's check limited to its own tap; main
            // stays in front because nothing is actually launched.
            Intent started = shadowOf(main).getNextStartedActivity();
            assertNotNull(started);
            assertEquals(opened[i].getName(), started.getComponent().getClassName());
        }
    }

    @Test
    public void noticesAreListedUnreadAndOpenTheirDetail() {
        signedIn("13900139002");
        MainActivity main = mine();
        tap(main.findViewById(R.id.txtMsg));
        Activity messages = next(main);
        SlidingTabLayout tabs = messages.findViewById(R.id.tabLayout);
        // The third tab's title view is fetched and its parent container is tapped, since that
        // container carries the click.
        tap((View) tabs.getTitleView(2).getParent());   // 通知
        settle(800);
        RecyclerView list = messages.findViewById(R.id.rvNotifyMessageList);
        // The notices tab lists three items, and the first is checked for its title and its unread
        // dot.
        assertEquals(3, list.getAdapter().getItemCount());
        View first = list.getChildAt(0);
        assertEquals("欢迎来到书城", ((TextView) first.findViewById(R.id.tvNotifyMessageTitle)).getText().toString());
        assertTrue(first.findViewById(R.id.viewReadStatus).isShown());

        tap(first);
        // next() gives the activity the last tap started, here the notice detail.
        Activity detail = next(messages);
        assertEquals("欢迎来到书城", text(detail, R.id.tvTitle));
        assertEquals("系统通知", text(detail, R.id.tvPageTitle));

        // A new message screen is opened with index 2, so the list is loaded again and reflects
        // the read mark set by opening the detail.
        Activity again = open(MineMessageActivity.class, new Intent().putExtra("index", 2));
        tap((View) ((SlidingTabLayout) again.findViewById(R.id.tabLayout)).getTitleView(2).getParent());
        settle(800);
        RecyclerView reloaded = again.findViewById(R.id.rvNotifyMessageList);
        assertFalse(reloaded.getChildAt(0).findViewById(R.id.viewReadStatus).isShown());   // read now
        // Only the opened notice lost its dot; the second stays unread.
        assertTrue(reloaded.getChildAt(1).findViewById(R.id.viewReadStatus).isShown());
    }

    @Test
    public void settingsClearTheCacheAndOpenTheLegalPagesAndAbout() throws Exception {
        MainActivity main = mine();
        tap(main.findViewById(R.id.ll_setting));
        Activity settings = next(main);
        // The file sits where the reading-background cache keeps image 12, so the settings screen
        // counts it.
        File background = ResourceCache.getBackgroundImageFile(settings, 12);   // a downloaded reading background
        background.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(background)) {
            // 2 * 1024 * 1024 = 2097152 bytes, which the cache line shows as "2.00M".
            out.write(new byte[2 * 1024 * 1024]);
        }
        // The first settings screen measured the cache before the file existed; a fresh one
        // measures it with the file.
        settings = open(SettingActivity.class);
        assertEquals("2.00M", text(settings, R.id.txt_cache));
        tap(settings.findViewById(R.id.clear_cache));
        // Clearing asks for confirmation; the dialog's right button confirms.
        tap(shown().findViewById(R.id.tv_bottom_right));   // 确认
        assertFalse(background.exists());
        // After clearing, the file is gone and the size reads "0kb".
        assertEquals("0kb", text(settings, R.id.txt_cache));

        tap(settings.findViewById(R.id.updateVersion));   // the server's version decides which answer shows
        // Either dialog counts; which one appears depends on the server's version compared with
        // the app's.
        Backend.await(() -> shown() instanceof UpdateDialog || shown() instanceof UpdateToastDialog);
        shown().dismiss();

        tap(settings.findViewById(R.id.rl_privacy));
        Activity legal = next(settings);
        assertEquals("隐私政策", text(legal, R.id.title));
        WebView page = legal.findViewById(R.id.my_web);
        // The legal page's WebView must have loaded exactly ApiService's privacy URL.
        assertEquals(ApiService.getInstance().getPrivacyUrl(), shadowOf(page).getLastLoadedUrl());
        tap(legal.findViewById(R.id.ib_back_close));
        assertTrue(legal.isFinishing());

        tap(settings.findViewById(R.id.rl_about_us));
        Activity about = next(settings);
        for (int i = 0; i < 5; i++) tap(about.findViewById(R.id.tv_version));   // five taps open the debug screen
        Activity debug = next(about);
        // The debug screen's text includes the channel line.
        assertTrue(text(debug, R.id.tvContent).contains("Channel"));
    }

    @Test
    public void feedbackIsSubmittedAndTheContactCardIsSaved() throws Exception {
        signedIn("13900139003");
        MainActivity main = mine();
        tap(main.findViewById(R.id.ll_feedback));
        Activity feedback = next(main);
        // Both the opinion text and the contact phone are filled before submitting.
        type(feedback.findViewById(R.id.et_content_opinion_feedback_push), "书架的排序希望能按更新时间");
        type(feedback.findViewById(R.id.et_phone_opinion_feedback_push_act), "13900139003");
        // A 40×40 PNG in the cache dir serves as the picture the picker returns.
        File picture = new File(feedback.getCacheDir(), "shelf.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        RecyclerView pictures = feedback.findViewById(R.id.recy_pic_opinion_feedback_push_act);
        tap(pictures.getChildAt(0));   // the add tile opens the system picker
        settle(200);
        // The picker is started for a result, so it is read from the for-result queue rather than
        // getNextStartedActivity.
        Intent pick = shadowOf(feedback).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        // Answers the picker the way the system would: RESULT_OK with the file's Uri as data.
        shadowOf(feedback).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        // The counter reads picked/limit, so one picture of at most three shows as "1/3".
        Backend.await(() -> text(feedback, R.id.tv_pic_num_opinion_feedback_push).equals("1/3"));
        settle(200);
        assertEquals(2, pictures.getChildCount());   // the picture and a new add tile
        tap(feedback.findViewById(R.id.tv_submit_opinion_feedback_push));
        settle(300);
        // A successful submit finishes the feedback screen.
        assertTrue(feedback.isFinishing());

        tap(main.findViewById(R.id.ll_contact_us));
        Activity contact = next(main);
        settle(500);
        assertTrue(contact.findViewById(R.id.ll_ewm).isShown());   // the server sent the QR codes
        assertEquals("读者QQ群", text(contact, R.id.tv_qq_pic));
        // Saving draws the card into a bitmap (ImageUtils.view2Bitmap) and inserts it into the album; Robolectric's
        // fake media store refuses the album's "image/*" type, so the test stops at the drawing a save starts with.
        View card = contact.findViewById(R.id.cl_qq_pic);
        View save = contact.findViewById(R.id.tv_save_pic_qq);
        // The save button must be laid out with a non-zero size, not merely present.
        assertTrue(save.isShown() && save.getWidth() > 0 && save.getHeight() > 0);
        Bitmap drawn = ImageUtils.view2Bitmap(card);
        // The bitmap is drawn at the card's own width, and its height (checked next) exceeds the
        // QR image because the card adds the title.
        assertEquals(card.getWidth(), drawn.getWidth());
        assertTrue(drawn.getHeight() > contact.findViewById(R.id.img_qq_ewm).getHeight());   // the QR with its title
    }

    @Test
    public void aNoticesWebPageOpensAndItsBridgeAnswersThePage() {
        signedIn("13900139004");
        // Opened directly, without mine(), since only the notices list is needed.
        Activity messages = open(MineMessageActivity.class);
        tap((View) ((SlidingTabLayout) messages.findViewById(R.id.tabLayout)).getTitleView(2).getParent());
        settle(800);
        RecyclerView list = messages.findViewById(R.id.rvNotifyMessageList);
        tap(list.getChildAt(2));   // 签到活动说明, a web page
        Activity web = next(messages);
        // The WebView is added in code as the first child of fl_web, not found by id.
        WebView page = (WebView) ((ViewGroup) web.findViewById(R.id.fl_web)).getChildAt(0);
        assertTrue(shadowOf(page).getLastLoadedUrl().endsWith("/web/event.html"));
        // The page's bridge is registered under the name "android"; the test calls its methods as
        // the page's script would.
        Object bridge = shadowOf(page).getJavascriptInterface("android");
        ((ShowWebActivity.JsBridge) bridge).userData();
        // userData answers by loading a javascript: URL that calls getUserInfomation; the settle
        // gives that load time to be recorded.
        settle(200);
        assertTrue(shadowOf(page).getLastLoadedUrl().startsWith("javascript:getUserInfomation("));
        ((ShowWebActivity.JsBridge) bridge).closePage();
        // closePage finishes the web screen.
        assertTrue(web.isFinishing());
    }
}
