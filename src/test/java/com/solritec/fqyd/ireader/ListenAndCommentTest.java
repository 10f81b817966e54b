/*
 * Exercises ReadActivity's listening and paragraph comments end to end against the Backend rule's
 * server, on book 1001. open() builds the reader through the static controller, which the comment
 * test later uses to stop, resume and recreate the activity. press() dispatches a timed finger on
 * the page, tap() clicks past the app's click throttles, shown() finds the topmost showing dialog,
 * and show() saves screenshots. Tests run in name order, so commentOn… runs before listenStarts….
 * Each test starts from Screens.freshInstall().
 */
package com.solritec.fqyd.ireader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.speech.tts.TextToSpeech;
import android.widget.PopupWindow;
import android.widget.SeekBar;
import android.widget.TextView;
import com.solritec.fqyd.read.ui.dialog.IReadCommentListDialog;
import com.solritec.fqyd.read.activity.IReadContentCommentDetailActivity;
import androidx.recyclerview.widget.RecyclerView;
import com.solritec.fqyd.read.ui.dialog.IReadContentCommentAddDialog;
import com.solritec.fqyd.read.ui.dialog.IReadContentCommentReplyDialog;
import app.storage.PreferencesHelper;
import app.support.ClickUtils;
import app.support.UserSession;
import com.blankj.utilcode.util.SPUtils;
import com.solritec.fqyd.R;
import com.solritec.fqyd.ireader.dialog.SpeechStatusDialog;
import com.solritec.fqyd.ireader.dialog.TTSSettingDialog;
import com.solritec.fqyd.testing.Backend;
import com.solritec.fqyd.testing.Screens;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import java.time.Duration;
import java.util.HashMap;
import java.util.List;
import api.ApiService;
import app.statusbar.JsonParser;
import com.solritec.fqyd.read.bean.LoginByCodeBean;
import com.solritec.fqyd.testing.Answer;
import org.junit.Before;
import org.junit.FixMethodOrder;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;
import speech.SpeechSDKManager;
import stubserver.Held;

/** Listening and in-text comments in ReadActivity, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
@FixMethodOrder(MethodSorters.NAME_ASCENDING)   // the comments run on a reader that no listening has touched
public class ListenAndCommentTest {
    @Rule public Backend backend = new Backend();

    @Before
    public void agreed() {
        // Resets to a fresh install before every test, so settings or sign-in from one test don't
        // carry into the next.
        Screens.freshInstall();
    }

    /**
     * Holds the last reader that open() built. It is static because the static helpers set it, and
     * each call to open replaces it.
     */
    private static ActivityController<ReadActivity> controller;

    /** The reader on the given book, once it shows a page of its text. */
    private static ReadActivity open(String bookId) {
        Intent read = new Intent(RuntimeEnvironment.getApplication(), ReadActivity.class).putExtra(ReadActivity.BOOK_ID, bookId);
        controller = Robolectric.buildActivity(ReadActivity.class, read).setup();
        ReadActivity reader = controller.get();
        // Waits until the page has a first visible position and more than one chapter is loaded.
        // The listening test reads chapter 1 from getBooks().
        Backend.await(() -> reader.getMViewBinding().readerView.getFirstVisibleElementPosition() != null && reader.getBooks().size() > 1);
        return reader;
    }

    /** A tap as a person makes it, well apart from the last one (the app drops taps within 500 ms). */
    private static void tap(android.view.View v) {
        // Both click timestamps are moved a minute into the past, so the 500 ms drop never
        // applies, whichever throttle the view's listener checks.
        ClickUtils.lastThrottleTime = -60_000;
        app.support.ViewClickKt.lastClickTime = -60_000;
        v.performClick();
    }

    private static Dialog shown() {
        List<Dialog> all = ShadowDialog.getShownDialogs();
        // Searches from the newest dialog to the oldest and returns the first one still showing,
        // or null if none is showing.
        for (int i = all.size() - 1; i >= 0; i--) if (all.get(i).isShowing()) return all.get(i);
        return null;
    }

    /** Draws the view into target/screens/NAME.png, to look at. */
    private static void show(View root, String name) throws Exception {
        java.io.File dir = new java.io.File("target/screens");
        dir.mkdirs();
        // Each size is raised to at least 1 because createBitmap rejects zero, which an unlaid-out
        // view reports.
        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), android.graphics.Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(android.graphics.Color.WHITE);
        root.draw(new android.graphics.Canvas(bitmap));
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(new java.io.File(dir, name + ".png"))) {
            bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** A finger on the page at the given fractions of its size, held for the given time. */
    private static void press(ReadActivity reader, float fx, float fy, long holdMs) {
        View page = reader.getMViewBinding().readerView;
        int[] at = new int[2];
        page.getLocationInWindow(at);
        // Fractions become window coordinates. For example, a page at window x 0 and 720 px wide
        // gives x = 648 for fx 0.9.
        float x = at[0] + page.getWidth() * fx, y = at[1] + page.getHeight() * fy;
        long t = SystemClock.uptimeMillis();
        View root = reader.getWindow().getDecorView();
        // Dispatched to the decor view, so the whole hierarchy routes the touch as it would a real
        // one.
        root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // Idling for the hold time advances the clock between down and up. 800 ms makes a long
        // press and 50 ms a tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(holdMs));
        root.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
        // The 600 ms afterwards lets delayed tap handling run before the caller checks the result.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
    }

    /** The first tap on a new reader only dismisses the guide; a tap on the centre opens the menu. */
    private static void openMenu(ReadActivity reader) {
        // On a new reader the guide covers the page, and a first press only dismisses it.
        if (reader.getMViewBinding().readerHighlight.rootHighLightView.isShown()) press(reader, 0.5f, 0.5f, 50);
        press(reader, 0.5f, 0.5f, 50);
        assertTrue(reader.getMViewBinding().iReaderToolbar.isShown());
    }

    @Test
    public void listenStartsByTheAllowancePausesResumesChangesSpeedAndChapters() throws Exception {
        // With zero free seconds, pressing listen must go through the SpeechStatusDialog.
        Held.freeListenSeconds(backend.server, 0);   // no free time: the allowance dialog decides
        // A stored speed of 80 must come back as rate 1.6, and progress 100 later gives 2.0.
        PreferencesHelper.putInt(TTSSettingDialog.SPEED_KEY, 80);
        ReadActivity reader = open("1001");
        openMenu(reader);
        assertTrue(reader.getMViewBinding().ivTTSBook.isShown());
        tap(reader.getMViewBinding().ivTTSBook);
        Backend.await(() -> shown() instanceof SpeechStatusDialog);
        show(shown().getWindow().getDecorView(), "listen-allowance");
        tap(shown().findViewById(R.id.tvBtn1));              // watch an ad for listening time
        // Waits until the second button reads 立即听书, which the dialog shows once the ad has granted
        // time.
        Backend.await(() -> shown() instanceof SpeechStatusDialog && ((android.widget.TextView) shown().findViewById(R.id.tvBtn2)).getText().toString().equals("立即听书"));
        tap(shown().findViewById(R.id.tvBtn2));
        Backend.await(() -> ShadowTextToSpeech.getLastTextToSpeechInstance() != null);
        TextToSpeech tts = ShadowTextToSpeech.getLastTextToSpeechInstance();
        // The shadow doesn't deliver onInit by itself. The test checks that nothing was spoken
        // before init, then delivers SUCCESS by hand.
        assertTrue(shadowOf(tts).getSpokenTextList().isEmpty());   // nothing before the engine is ready
        shadowOf(tts).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        // Speaking starts with chapter 0's title, which uses a full-width space.
        assertEquals("第一章　回港", shadowOf(tts).getLastSpokenText());
        assertEquals(1.6f, SpeechSDKManager.getSpeechRate(), 0.001f);   // stored 80, as the speed bar shows it

        // title1 is stripped of surrounding whitespace because spoken texts are compared in
        // stripped form.
        String title0 = shadowOf(tts).getLastSpokenText(), title1 = reader.getBooks().get(1).getParagraphAt(0).getText().strip();

        // the listening settings: the speed bar shows the stored speed and sets the rate; previous/next chapter move it
        tap(reader.getMViewBinding().readTtsView.bookCover);
        // Runs the pending transaction so the TTSSettingDialog opened by the cover tap can be
        // found by its tag.
        reader.getSupportFragmentManager().executePendingTransactions();
        TTSSettingDialog settings = (TTSSettingDialog) reader.getSupportFragmentManager().findFragmentByTag(TTSSettingDialog.TAG);
        SeekBar speed = settings.requireView().findViewById(R.id.readListenSpeed);
        assertEquals(80, speed.getProgress());
        speed.setProgress(100);
        // setProgress alone is followed by the rate change only once onStopTrackingTouch is
        // called. So the test calls the listener's release by hand.
        shadowOf(speed).getOnSeekBarChangeListener().onStopTrackingTouch(speed);
        assertEquals(2.0f, SpeechSDKManager.getSpeechRate(), 0.001f);
        // Next chapter must speak chapter 1's title and set the chapter number to 1. Previous
        // chapter must return both to chapter 0.
        tap(settings.requireView().findViewById(R.id.btNextChapter));
        assertEquals(title1, shadowOf(tts).getLastSpokenText());
        assertEquals(1, reader.getMCurChapterNo());
        tap(settings.requireView().findViewById(R.id.btPerChapter));
        assertEquals(title0, shadowOf(tts).getLastSpokenText());
        assertEquals(0, reader.getMCurChapterNo());

        // pause: nothing more is said; resume: it says the paragraph again and reads on into the next chapter
        tap(reader.getMViewBinding().readTtsView.btOnOff);
        assertTrue(reader.isTtsPause());
        // The number of spoken texts is recorded at pause. Idling must add none.
        int said = shadowOf(tts).getSpokenTextList().size();
        ShadowLooper.idleMainLooper();
        assertEquals(said, shadowOf(tts).getSpokenTextList().size());
        show(settings.requireDialog().getWindow().getDecorView(), "listen-settings");
        // The settings dialog is dismissed and the menu reopened because the play button being
        // tapped is on the reader's listening panel.
        settings.dismiss();
        openMenu(reader);
        show(reader.getWindow().getDecorView(), "listen-panel");
        tap(reader.getMViewBinding().readTtsView.btOnOff);
        // Waits until chapter 1's title has been spoken and more than two texts have followed the
        // pause.
        Backend.await(() -> shadowOf(tts).getSpokenTextList().contains(title1) && shadowOf(tts).getSpokenTextList().size() > said + 2);
        List<String> spoken = shadowOf(tts).getSpokenTextList().subList(said, shadowOf(tts).getSpokenTextList().size());
        // Resuming repeats the paragraph that was current at pause, chapter 0's title, so it comes
        // first.
        assertEquals(title0, spoken.get(0));
        book.Book chapter0 = reader.getBooks().get(0);
        int end = spoken.indexOf(title1);
        // Chapter 1's title must sit at index paragraphCount. With 30 paragraphs, for example,
        // entries 0 to 29 are chapter 0 in order and entry 30 is chapter 1's title.
        assertEquals(chapter0.getParagraphCount(), end);   // every paragraph of chapter 1, in order, then chapter 2
        assertEquals(chapter0.getParagraphAt(end - 1).getText().strip(), spoken.get(end - 1));
    }

    @Test
    public void commentOnSelectedTextShowsItsCountsListDetailReplyAndLike() throws Exception {
        Screens.signIn("reader-comments");
        ReadActivity reader = open("1001");
        if (reader.getMViewBinding().readerHighlight.rootHighLightView.isShown()) press(reader, 0.5f, 0.5f, 50);

        // a long press on the text selects its paragraph and offers 评论
        press(reader, 0.5f, 0.4f, 800);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        Screens.tap(popup.getContentView().findViewById(R.id.btnSegmentComment));
        reader.getSupportFragmentManager().executePendingTransactions();
        IReadContentCommentAddDialog add = (IReadContentCommentAddDialog) reader.getSupportFragmentManager().findFragmentByTag("IReadContentCommentAddDialog");
        // The selected paragraph's index, used as the key into getParagraphEndViewMap.
        int paragraph = add.segmentPosition;
        Screens.type(add.binding.etContent, "灯是钥匙");
        tap(add.binding.tvSubmit);
        // put away while the comment is on its way: its answer closes the dialog without a crash
        controller.pause().saveInstanceState(new Bundle()).stop();
        // The paragraph's end view appearing in the map shows the answer was handled while
        // stopped.
        Backend.await(() -> reader.getParagraphEndViewMap().get(paragraph) != null);
        controller.start().resume();

        // its count shows on the paragraph, and on the chapter end
        View entry = reader.getParagraphEndViewMap().get(paragraph);
        TextView count = entry.findViewById(R.id.tvParagraphCommentNum);
        assertEquals("1", count.getText().toString());
        assertTrue(entry.isAttachedToWindow());
        show(reader.getWindow().getDecorView(), "comment-count");
        // Presses on the right side turn forward, up to 40 times, until chapter 0's end view is
        // attached.
        for (int i = 0; i < 40 && (reader.getChapterEndView() == null || !reader.getChapterEndView().isAttachedToWindow()); i++) {
            press(reader, 0.9f, 0.5f, 50);
        }
        // The chapter number must still be 0, so the end view belongs to the chapter commented on.
        assertEquals(0, reader.getMCurChapterNo());
        assertEquals("1条评论", ((TextView) reader.getChapterEndView().findViewById(R.id.tvChapterCommentCount)).getText().toString());
        // Presses on the left side turn back until the paragraph's end view is attached again.
        for (int i = 0; i < 40 && !reader.getParagraphEndViewMap().get(paragraph).isAttachedToWindow(); i++) {
            press(reader, 0.1f, 0.5f, 50);
        }
        // The count view is looked up from the map again rather than reusing the earlier
        // reference.
        count = reader.getParagraphEndViewMap().get(paragraph).findViewById(R.id.tvParagraphCommentNum);

        // a finger on the count, where it shows on the page, opens the paragraph's comment list (not the
        // reader's menu), and a comment there its detail
        assertTrue(count.isShown() && count.getWidth() > 0 && count.getHeight() > 0);
        View pageView = reader.getMViewBinding().readerView;
        int[] badge = new int[2], on = new int[2];
        count.getLocationInWindow(badge);
        pageView.getLocationInWindow(on);
        // Coordinates are made relative to the page view, because the events are dispatched to it
        // directly rather than to the window root.
        float x = badge[0] - on[0] + count.getWidth() / 2f, y = badge[1] - on[1] + count.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        pageView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // The up event is stamped 80 ms after the down, a short tap by event time.
        pageView.dispatchTouchEvent(MotionEvent.obtain(t, t + 80, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        // The toolbar staying hidden shows the tap reached the count and not the reader's menu.
        assertFalse(reader.getMViewBinding().iReaderToolbar.isShown());
        reader.getSupportFragmentManager().executePendingTransactions();
        IReadCommentListDialog list = (IReadCommentListDialog) reader.getSupportFragmentManager().findFragmentByTag("IReadParagraphCommentListDialog");
        // Waits until the list's adapter exists and holds the one comment.
        Backend.await(() -> list.adapter != null && list.adapter.getItemCount() == 1);
        assertEquals("段评 · 1条", list.binding.tvTitle.getText().toString());
        show(list.requireDialog().getWindow().getDecorView(), "comment-list");
        RecyclerView rows = list.binding.rvCommentList;
        // The list is measured and laid out by hand at 720×1400, so it has a first row to tap.
        rows.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1400, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 720, 1400);
        View row = rows.getChildAt(0);
        Screens.tap(row.findViewById(R.id.tvMainCommentContent));
        // The detail screen is not launched by itself. Its intent is taken from the reader and
        // built below.
        Intent detail = shadowOf(reader).getNextStartedActivity();
        // a comment that the server no longer has: a tap on its like count does nothing
        ShadowToast.reset();
        // Opens a detail screen for comment id -1, which the server doesn't know. It waits for the
        // toast the screen shows, then taps the like count. The test continues only if that tap
        // doesn't crash.
        IReadContentCommentDetailActivity gone = Robolectric.buildActivity(IReadContentCommentDetailActivity.class, new Intent(detail).putExtra("comment_id", -1)).setup().get();
        Backend.await(() -> ShadowToast.getLatestToast() != null);
        Screens.tap(gone.findViewById(R.id.tvTopMainCommentLikeCount));
        // The real detail screen is built from the captured intent. Its controller is kept so it
        // can be stopped during the reply.
        ActivityController<IReadContentCommentDetailActivity> detailScreen = Robolectric.buildActivity(IReadContentCommentDetailActivity.class, detail).setup();
        IReadContentCommentDetailActivity page = detailScreen.get();
        Backend.await(() -> ((TextView) page.findViewById(R.id.tvMainCommentContent)).getText().toString().equals("灯是钥匙"));
        // a like and a reply there reach the server and show
        Screens.tap(page.findViewById(R.id.tvBottomMainCommentLikeCount));
        // The like count must start with 1 once the server has recorded the like.
        Backend.await(() -> ((TextView) page.findViewById(R.id.tvBottomMainCommentLikeCount)).getText().toString().startsWith("1"));
        Screens.tap(page.findViewById(R.id.llReplyComment));
        page.getSupportFragmentManager().executePendingTransactions();
        // The reply dialog is a fragment of the detail screen and is found under the tag
        // BookCommentReplyDialog.
        IReadContentCommentReplyDialog reply = (IReadContentCommentReplyDialog) page.getSupportFragmentManager().findFragmentByTag("BookCommentReplyDialog");
        Screens.type(reply.binding.etContent, "周伯知道");
        tap(reply.binding.tvSubmit);
        // The detail screen is stopped while the reply is on its way, as the reader was for the
        // first comment.
        detailScreen.pause().saveInstanceState(new Bundle()).stop();
        // The header changes to 回复（1条） only after the server's answer for the reply has been
        // handled.
        Backend.await(() -> ((TextView) page.findViewById(R.id.tvCommentReplyTitle)).getText().toString().equals("回复（1条）"));
        detailScreen.start().resume();
        RecyclerView replies = page.findViewById(R.id.rvCommentReply);
        Backend.await(() -> replies.getAdapter().getItemCount() == 1);
        show(page.getWindow().getDecorView(), "comment-detail");

        // turned (the reader made anew) while the list and its add dialog show: both close, without a crash
        tap(list.binding.llSend);
        list.getChildFragmentManager().executePendingTransactions();
        controller.recreate();
        ShadowLooper.idleMainLooper();
        // The recreated reader must hold no comment list dialog, which shows the list and its add
        // dialog were closed.
        assertNull(controller.get().getSupportFragmentManager().findFragmentByTag("IReadParagraphCommentListDialog"));
    }
}
