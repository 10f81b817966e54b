package com.solritec.fqyd.ireader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;
import app.bookshelf.history.BookshelfAddUtils;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import api.ApiService;
import app.overlay.OverlayItem;
import app.reader.layout.TextLine;
import app.reader.setting.ReaderSettings;
import app.statusbar.JsonParser;
import app.support.ClickUtils;
import app.support.UserSession;
import com.blankj.utilcode.util.SPUtils;
import com.flyco.tablayout.SegmentTabLayout;
import com.solritec.fqyd.R;
import com.solritec.fqyd.databinding.ActivityReadBinding;
import com.solritec.fqyd.ireader.dialog.ReadVipExperienceEndDialog;
import com.solritec.fqyd.ireader.dialog.ReadTheme;
import com.solritec.fqyd.read.activity.BookDetailActivity;
import com.solritec.fqyd.read.activity.MainActivity;
import com.solritec.fqyd.read.activity.ReadFinishActivity;
import com.solritec.fqyd.read.activity.SplashActivity;
import com.solritec.fqyd.read.bean.LoginByCodeBean;
import com.solritec.fqyd.testing.Answer;
import com.solritec.fqyd.testing.Backend;
import com.solritec.fqyd.testing.Screens;
import com.zalratec.core.view.IReaderView.AnimationStyle;
import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.function.BooleanSupplier;
import org.junit.After;
import page.flip.BasePageFlipView;
import w3.BlankSpaceDrawable;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import reader.ad.ReaderAdView;
import stubserver.Held;

/** The reader: ReadActivity as the app opens it, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
public class ReadActivityTest {
    @Rule public Backend backend = new Backend();
    private ActivityController<ReadActivity> controller;
    private final List<ActivityController<ReadActivity>> opened = new ArrayList<>();

    @Before
    public void agreed() {
        Screens.freshInstall();
    }

    /** The readers' timers stop as they do when a reader closes. */
    @After
    public void closeReaders() {
        for (ActivityController<ReadActivity> c : opened) {
            if (!c.get().isDestroyed()) c.pause().stop().destroy();
        }
    }

    /** Opens the book's detail page and taps 立即阅读: the reader it starts, once it shows a page of text. */
    private ReadActivity openFromDetail(String bookId) {
        Activity page = Robolectric.buildActivity(BookDetailActivity.class, new Intent().putExtra("book_id", bookId)).setup().get();
        Backend.await(() -> true);
        ClickUtils.lastThrottleTime = -60_000;
        page.findViewById(R.id.ll_go_read).performClick();
        return open(shadowOf(page).getNextStartedActivity());
    }

    private ReadActivity open(Intent intent) {
        assertEquals(ReadActivity.class.getName(), intent.getComponent().getClassName());
        controller = Robolectric.buildActivity(ReadActivity.class, intent).setup();
        opened.add(controller);
        ReadActivity reader = controller.get();
        Backend.await(() -> !text(reader).isEmpty());
        settle();
        return reader;
    }

    private static ActivityReadBinding views(ReadActivity reader) {
        return reader.getMViewBinding();
    }

    private static String text(ReadActivity reader) {
        List<String> lines = views(reader).readerView.getCurrentPageContent();
        return lines == null ? "" : String.join("", lines);
    }

    /** The widest character the page shows. */
    private static float widestChar(ReadActivity reader) {
        float most = 0;
        for (TextLine line : views(reader).readerView.getVisibleLineInfo()) {
            for (OverlayItem word : line.getWords()) most = Math.max(most, word.getWidth());
        }
        return most;
    }

    /** The text of the page once it is laid out. */
    private static String shown(ReadActivity reader) {
        Backend.await(() -> !text(reader).isEmpty());
        return text(reader);
    }

    /** A tap at the given fractions of the page's width and height, through the window as a finger gives it. */
    private static void tap(ReadActivity reader, float x, float y) {
        View page = views(reader).readerView;
        touch(reader, page, page.getWidth() * x, page.getHeight() * y);
        settle();
    }

    private static void touch(ReadActivity reader, View view, float x, float y) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        long t = SystemClock.uptimeMillis();
        View root = reader.getWindow().getDecorView();
        root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, at[0] + x, at[1] + y, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, at[0] + x, at[1] + y, 0));
    }

    /** The frames a display draws, which carry the drawer's slide on. */
    private static void frames(Activity activity) {
        Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        for (int i = 0; i < 30; i++) {
            activity.getWindow().getDecorView().draw(new Canvas(bitmap));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
    }

    /** A finger drawn from the right of the page to its left. */
    private static void swipeLeft(ReadActivity reader) {
        View page = views(reader).readerView;
        int[] at = new int[2];
        page.getLocationInWindow(at);
        float y = at[1] + page.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        View root = reader.getWindow().getDecorView();
        root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, at[0] + page.getWidth() * 0.9f, y, 0));
        for (int i = 1; i <= 7; i++) {
            root.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, MotionEvent.ACTION_MOVE, at[0] + page.getWidth() * (0.9f - i * 0.1f), y, 0));
        }
        root.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, at[0] + page.getWidth() * 0.2f, y, 0));
        settle();
    }

    private static Drawable pageBackground(ReadActivity reader) {
        return ((BasePageFlipView<?>) views(reader).readerView.getPageWidget().getPageView()).getDefaultDrawable();
    }

    /** Lets animations end and answers arrive. */
    private static void settle() {
        for (int i = 0; i < 5; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
            Backend.await(() -> true);
        }
    }

    /** Taps the right of the page until the condition holds. */
    private static void turnUntil(ReadActivity reader, BooleanSupplier done) {
        for (int i = 0; i < 60 && !done.getAsBoolean(); i++) tap(reader, 0.9f, 0.5f);
        assertTrue(done.getAsBoolean());
    }

    /** The first tap on a new reader only dismisses the guide; a tap on the centre opens the menu. */
    private static void openMenu(ReadActivity reader) {
        if (views(reader).readerHighlight.rootHighLightView.isShown()) tap(reader, 0.5f, 0.5f);
        tap(reader, 0.5f, 0.5f);
        assertTrue(views(reader).iReaderToolbar.isShown());
        assertTrue(views(reader).iReadBottomMenu.isShown());
    }

    private static void show(Activity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        File dir = new File("target/screens");
        dir.mkdirs();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.WHITE);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private static final String MOBILE = "13800138015";

    /** Signs in with an SMS code as the login screen does; the uid. */
    private String signIn() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("mobile", MOBILE);
        map.put("smstype", "2");
        Answer.of(cb -> ApiService.getInstance().sendCode("sendCode", map, cb));
        String code = Held.smsCode(backend.server, MOBILE);
        Answer a = Answer.of(cb -> ApiService.getInstance().loginByCode("loginBycode", MOBILE, code, cb));
        LoginByCodeBean session = JsonParser.fromJson(a.data, LoginByCodeBean.class);
        UserSession.INSTANCE.setUserId(session.getUid());
        UserSession.INSTANCE.setUserToken(session.getToken());
        return session.getUid();
    }

    @Test
    public void aBookOpensOnItsTextTurnsAcrossChaptersJumpsAndResumesWhereLeft() throws Exception {
        ReadActivity reader = openFromDetail("1002");
        show(reader, "21-first-page");
        assertEquals(0, reader.getMCurChapterNo());
        assertTrue(text(reader), text(reader).startsWith("第一章"));

        // forward into the second chapter, back to the first one's last page
        turnUntil(reader, () -> reader.getMCurChapterNo() == 1);
        assertTrue(text(reader).startsWith("第二章"));
        tap(reader, 0.1f, 0.5f);
        assertEquals(0, reader.getMCurChapterNo());
        assertTrue(views(reader).readerView.getLastVisibleElementPosition().isAtDocumentEnd());

        // the centre opens the menu; the catalog jumps to the chapter chosen
        openMenu(reader);
        show(reader, "21-menu");
        views(reader).readTvCategory.performClick();
        settle();
        show(reader, "21-catalog");
        RecyclerView list = findList(views(reader).flDirectory);
        assertEquals(3, list.getAdapter().getItemCount());
        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        Backend.await(() -> text(reader).startsWith("第三章"));
        frames(reader);
        assertEquals(2, reader.getMCurChapterNo());

        // the seek bar jumps too: its start is the first chapter
        openMenu(reader);
        touch(reader, views(reader).chapterProgress, 1, views(reader).chapterProgress.getHeight() / 2f);
        Backend.await(() -> text(reader).startsWith("第一章"));
        assertEquals(0, reader.getMCurChapterNo());

        // one page on, then leave: back offers the shelf, the second back closes
        tap(reader, 0.5f, 0.5f);
        tap(reader, 0.9f, 0.5f);
        String kept = text(reader);
        reader.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_add_book_shelf).performClick();
        reader.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_close).performClick();
        assertTrue(reader.isFinishing());
        closeReaders();

        // the shelf (and Main's banner) open the book without a chapter: it resumes on the page left
        ReadActivity.startActivity(reader, "1002", "主页-书架列表-宫格");
        ReadActivity again = open(shadowOf(reader).getNextStartedActivity());
        assertEquals(0, again.getMCurChapterNo());
        assertTrue(text(again).startsWith(kept.substring(0, 20)));
    }

    private static RecyclerView findList(View view) {
        if (view instanceof RecyclerView) return (RecyclerView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = findList(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void eachPageTurnModeTurnsForwardAndBackAndIsKept() throws Exception {
        // a VIP reads without ad pages between the text pages
        Held.paidVip(backend.server, signIn());
        UserSession.INSTANCE.setUserVipType(1);
        ReadActivity reader = openFromDetail("1001");
        AnimationStyle[] modes = {AnimationStyle.Simulation, AnimationStyle.CoverHorizontal, AnimationStyle.SlidePager, AnimationStyle.NoneAnimation};
        for (int mode = 0; mode < modes.length; mode++) {
            openMenu(reader);
            views(reader).readTvSetting.performClick();
            settle();
            assertTrue(views(reader).settingDialog.readSettingLlMenu.isShown());
            if (mode == 0) show(reader, "22-settings");
            SegmentTabLayout tabs = views(reader).settingDialog.pageModeTabLayout;
            ((ViewGroup) tabs.getChildAt(0)).getChildAt(mode).performClick();
            settle();
            assertEquals(modes[mode], ReaderSettings.getInstance().getAnimationStyle());
            tap(reader, 0.5f, 0.5f);
            assertFalse(views(reader).iReaderToolbar.isShown());
            Backend.await(() -> !text(reader).isEmpty());

            String before = text(reader);
            tap(reader, 0.9f, 0.5f);
            String after = shown(reader);
            assertNotEquals(modes[mode].name(), before, after);
            // back: the page laid out backward from the one shown ends where the first page ended
            tap(reader, 0.1f, 0.5f);
            String back = shown(reader);
            assertTrue(modes[mode].name(), before.endsWith(back.substring(back.length() - 10)));
            tap(reader, 0.9f, 0.5f);
            assertEquals(modes[mode].name(), after, shown(reader));
        }
    }

    @Test
    public void settingsApplyToThePagesAndAreKept_aVipBackgroundIsTriedUntilItEnds() throws Exception {
        ReadActivity reader = openFromDetail("1001");
        openMenu(reader);
        views(reader).readTvSetting.performClick();
        settle();

        // text size: the page's characters grow, and the size is kept
        int size = ReaderSettings.getInstance().getTextSize();
        float before = widestChar(reader);
        views(reader).settingDialog.fontSizePlus.performClick();
        settle();
        assertEquals(size + 2, ReaderSettings.getInstance().getTextSize());
        assertEquals(String.valueOf(size + 2), views(reader).settingDialog.fontSize.getText().toString());
        Backend.await(() -> widestChar(reader) > before);   // laid out anew on the engine's worker

        // night: a dark page under light text, and back to the day theme
        views(reader).readNightMode.performClick();
        settle();
        assertEquals(ReadTheme.BG_4, ReaderSettings.getInstance().getReadTheme());
        show(reader, "23-night");
        views(reader).readNightMode.performClick();
        settle();
        assertNotEquals(ReadTheme.BG_4, ReaderSettings.getInstance().getReadTheme());

        // a VIP background: tried for the server's trial time, then it ends with the end dialog
        RadioButton vipBackground = views(reader).settingDialog.readerBg4;
        vipBackground.setPressed(true);
        vipBackground.performClick();
        vipBackground.setPressed(false);
        Backend.await(() -> ReaderSettings.getInstance().getReadTheme() == ReadTheme.BG_5);
        settle();
        assertEquals(ReadTheme.BG_5, ReaderSettings.getInstance().getReadTheme());
        // the image stays when the book goes onto the shelf from the reader
        assertTrue(pageBackground(reader) instanceof BlankSpaceDrawable);
        views(reader).addBookshelf.performClick();
        settle();
        assertTrue(pageBackground(reader) instanceof BlankSpaceDrawable);
        assertNotNull(reader.getSupportFragmentManager().findFragmentByTag("ReadVipExperienceStartDialog"));
        show(reader, "23-vip-trial");
        Held.trialsPass(backend.server, 601);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(601));
        Backend.await(() -> ReaderSettings.getInstance().getReadTheme() == ReadTheme.BG_1);
        DialogFragment end = (DialogFragment) reader.getSupportFragmentManager().findFragmentByTag("ReaderVipExperienceEndDialog");
        assertNotNull(end);
        assertEquals(ReadTheme.BG_1, ReaderSettings.getInstance().getReadTheme());

        // turned (the screen made anew), the end dialog is back with its words
        controller.recreate();
        settle();
        ReadVipExperienceEndDialog again = (ReadVipExperienceEndDialog) controller.get().getSupportFragmentManager().findFragmentByTag("ReaderVipExperienceEndDialog");
        assertTrue(again.binding.tvTitle.getText().toString(), again.binding.tvTitle.getText().toString().matches("VIP专属背景 .+ 体验结束"));
    }

    @Test
    public void chapterEndInsertedBooksAdPagesAndBanner_noneOfTheAdsForAVip() throws Exception {
        ReadActivity reader = openFromDetail("1001");
        boolean endShown = false, booksShown = false, adPage = false;
        // swiped: a tap on the page opens a recommended book lying under it
        for (int i = 0; i < 100 && reader.getMCurChapterNo() < 2; i++) {
            swipeLeft(reader);
            View end = reader.getChapterEndView();
            if (end != null && end.isAttachedToWindow() && !endShown) {
                endShown = true;
                show(reader, "26-chapter-end");
            }
            View books = reader.getInsertRecommendBookView();
            if (books != null && books.isAttachedToWindow() && !booksShown) {
                booksShown = true;
                show(reader, "26-inserted-books");
            }
            adPage |= views(reader).readerView.getCurrentPage() instanceof ReaderAdView;
        }
        assertEquals(2, reader.getMCurChapterNo());
        assertTrue(endShown);
        assertTrue(booksShown);   // the server's chapter_middle rule names chapter index 1
        assertTrue(adPage);       // one every interval_page pages
        assertTrue(views(reader).adBottomLayout.isShown());
        assertTrue(views(reader).adBottomLayout.getChildCount() > 0);
        closeReaders();

        // a VIP (paid, as only a test can make one) reads with no banner and no ad page
        String uid = signIn();
        Held.paidVip(backend.server, uid);
        UserSession.INSTANCE.setUserVipType(1);   // as VipActivity stores the server's is_vip
        ReadActivity vip = openFromDetail("1001");
        for (int i = 0; i < 20; i++) {
            tap(vip, 0.9f, 0.5f);
            assertFalse(views(vip).readerView.getCurrentPage() instanceof ReaderAdView);
        }
        assertFalse(views(vip).adBottomPlaceholder.isShown());
        assertFalse(views(vip).ivVipTag.isShown());
    }

    @Test
    public void minuteCoinsAndReadingTimeReachTheServer() throws Exception {
        // the app's start stores the server's reading windows (book_interval)
        Activity splash = Robolectric.buildActivity(SplashActivity.class, new Intent(Intent.ACTION_MAIN)).setup().get();
        Backend.await(() -> shadowOf(splash).peekNextStartedActivity() != null);
        String uid = signIn();
        ReadActivity reader = openFromDetail("1003");
        int coins = Held.balance(backend.server, uid);
        // put away and back: the minute's countdown counts no second before one has passed
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        controller.pause().stop();
        int counted = views(reader).progressView.getProgress();
        controller.restart().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(counted, views(reader).progressView.getProgress());

        // a page each 20 s: the minute's countdown runs while the reader stays on a page, 3 s apart in real time
        for (int i = 0; i < 4; i++) {
            Thread.sleep(2100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));
            tap(reader, i % 2 == 0 ? 0.9f : 0.1f, 0.5f);
        }
        Backend.await(() -> Held.balance(backend.server, uid) > coins);
        assertTrue(views(reader).progressView.getText().toString().endsWith("金币"));
        // tapping the coins reloads the chapter being read, whatever the coin bar holds
        int chapter = reader.getMCurChapterNo();
        assertNotEquals(chapter, views(reader).progressView.getProgress());
        views(reader).progressView.performClick();
        assertEquals(chapter, reader.getMCurChapterNo());

        // leaving the reader reports the time read (over 5 s, inside the server's 5..300 s window)
        assertEquals(0, Held.readSeconds(backend.server, uid, "time"));
        closeReaders();
        Backend.await(() -> Held.readSeconds(backend.server, uid, "time") >= 6);
    }

    @Test
    public void theLastPageLeadsToTheEndOfTheBook_whoseNextBookChanges() throws Exception {
        ReadActivity reader = openFromDetail("1004");
        for (int i = 0; i < 40 && shadowOf(reader).peekNextStartedActivity() == null; i++) swipeLeft(reader);
        assertEquals(2, reader.getMCurChapterNo());
        Intent end = shadowOf(reader).getNextStartedActivity();
        assertEquals(ReadFinishActivity.class.getName(), end.getComponent().getClassName());

        Activity finish = Robolectric.buildActivity(ReadFinishActivity.class, end).setup().get();
        TextView next = finish.findViewById(R.id.tv_title_recommend);
        Backend.await(() -> next.getText().length() > 0);
        show(finish, "28-finish");
        String first = next.getText().toString();
        finish.findViewById(R.id.tv_huan).performClick();
        Backend.await(() -> !next.getText().toString().equals(first));

        // add and read: the book shown goes to the shelf and opens in the reader
        String shown = next.getText().toString();
        finish.findViewById(R.id.tv_add_book).performClick();
        Intent read = shadowOf(finish).getNextStartedActivity();
        ReadActivity nextReader = open(read);
        assertEquals(shown, nextReader.getBookDetailBean().getTitle());
        assertTrue(BookshelfAddUtils.getInstance().existsInBookshelf(read.getStringExtra("book_id")));

        // the book city
        Activity again = Robolectric.buildActivity(ReadFinishActivity.class, end).setup().get();
        again.findViewById(R.id.tv_go_bookcity).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }
}
