package com.solritec.fqyd.ireader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.speech.tts.TextToSpeech;
import android.widget.SeekBar;
import app.storage.PreferencesHelper;
import app.support.ClickUtils;
import app.support.UserSession;
import com.blankj.utilcode.util.SPUtils;
import com.solritec.fqyd.R;
import com.solritec.fqyd.ireader.dialog.SpeechStatusDialog;
import com.solritec.fqyd.ireader.dialog.TTSSettingDialog;
import com.solritec.fqyd.testing.Backend;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import java.time.Duration;
import java.util.List;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowTextToSpeech;
import speech.SpeechSDKManager;
import stubserver.Held;

/** Issue 16: listening (job 24) and in-text comments (job 25) in ReadActivity, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
public class ListenAndCommentTest {
    @Rule public Backend backend = new Backend();

    @Before
    public void agreed() {
        SPUtils.getInstance().clear();
        UserSession.instance.clear();
        SPUtils.getInstance().put("user_privacy", true);
        ClickUtils.lastThrottleTime = -60_000;
    }

    /** The reader on the given book, once it shows a page of its text. */
    private static ReadActivity open(String bookId) {
        Intent read = new Intent(RuntimeEnvironment.getApplication(), ReadActivity.class).putExtra(ReadActivity.BOOK_ID, bookId);
        ReadActivity reader = Robolectric.buildActivity(ReadActivity.class, read).setup().get();
        Backend.await(() -> reader.getMViewBinding().readerView.getFirstVisibleElementPosition() != null && reader.getBooks().size() > 1);
        return reader;
    }

    /** A tap as a person makes it, well apart from the last one (the app drops taps within 500 ms). */
    private static void tap(android.view.View v) {
        ClickUtils.lastThrottleTime = -60_000;
        app.support.ViewClickKt.lastClickTime = -60_000;
        v.performClick();
    }

    private static Dialog shown() {
        List<Dialog> all = ShadowDialog.getShownDialogs();
        for (int i = all.size() - 1; i >= 0; i--) if (all.get(i).isShowing()) return all.get(i);
        return null;
    }

    /** A tap on the page's centre, as a finger gives it; the first one on a new reader only dismisses the guide. */
    private static void openMenu(ReadActivity reader) {
        for (int i = 0; i < 2 && !reader.getMViewBinding().iReaderToolbar.isShown(); i++) {
            View page = reader.getMViewBinding().readerView;
            int[] at = new int[2];
            page.getLocationInWindow(at);
            float x = at[0] + page.getWidth() / 2f, y = at[1] + page.getHeight() / 2f;
            long t = SystemClock.uptimeMillis();
            View root = reader.getWindow().getDecorView();
            root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
            root.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        }
        assertTrue(reader.getMViewBinding().iReaderToolbar.isShown());
    }

    @Test
    public void job24_listenStartsByTheAllowancePausesResumesChangesSpeedAndChapters() throws Exception {
        Held.freeListenSeconds(backend.server, 0);   // no free time: the allowance dialog decides
        PreferencesHelper.putInt(TTSSettingDialog.SPEED_KEY, 80);
        ReadActivity reader = open("1001");
        openMenu(reader);
        assertTrue(reader.getMViewBinding().ivTTSBook.isShown());
        tap(reader.getMViewBinding().ivTTSBook);
        Backend.await(() -> shown() instanceof SpeechStatusDialog);
        tap(shown().findViewById(R.id.tvBtn1));              // watch an ad for listening time
        Backend.await(() -> shown() instanceof SpeechStatusDialog && ((android.widget.TextView) shown().findViewById(R.id.tvBtn2)).getText().toString().equals("立即听书"));
        tap(shown().findViewById(R.id.tvBtn2));
        Backend.await(() -> ShadowTextToSpeech.getLastTextToSpeechInstance() != null);
        TextToSpeech tts = ShadowTextToSpeech.getLastTextToSpeechInstance();
        assertTrue(shadowOf(tts).getSpokenTextList().isEmpty());   // nothing before the engine is ready
        shadowOf(tts).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        assertEquals("第一章　回港", shadowOf(tts).getLastSpokenText());
        assertEquals(1.6f, SpeechSDKManager.getSpeechRate(), 0.001f);   // stored 80, as the speed bar shows it

        String title0 = shadowOf(tts).getLastSpokenText(), title1 = reader.getBooks().get(1).getParagraphAt(0).getText().strip();

        // the listening settings: the speed bar shows the stored speed and sets the rate; previous/next chapter move it
        tap(reader.getMViewBinding().readTtsView.bookCover);
        reader.getSupportFragmentManager().executePendingTransactions();
        TTSSettingDialog settings = (TTSSettingDialog) reader.getSupportFragmentManager().findFragmentByTag(TTSSettingDialog.TAG);
        SeekBar speed = settings.requireView().findViewById(R.id.readListenSpeed);
        assertEquals(80, speed.getProgress());
        speed.setProgress(100);
        shadowOf(speed).getOnSeekBarChangeListener().onStopTrackingTouch(speed);
        assertEquals(2.0f, SpeechSDKManager.getSpeechRate(), 0.001f);
        tap(settings.requireView().findViewById(R.id.btNextChapter));
        assertEquals(title1, shadowOf(tts).getLastSpokenText());
        assertEquals(1, reader.getMCurChapterNo());
        tap(settings.requireView().findViewById(R.id.btPerChapter));
        assertEquals(title0, shadowOf(tts).getLastSpokenText());
        assertEquals(0, reader.getMCurChapterNo());

        // pause: nothing more is said; resume: it says the paragraph again and reads on into the next chapter
        tap(reader.getMViewBinding().readTtsView.btOnOff);
        assertTrue(reader.isTtsPause());
        int said = shadowOf(tts).getSpokenTextList().size();
        ShadowLooper.idleMainLooper();
        assertEquals(said, shadowOf(tts).getSpokenTextList().size());
        tap(reader.getMViewBinding().readTtsView.btOnOff);
        Backend.await(() -> shadowOf(tts).getSpokenTextList().contains(title1) && shadowOf(tts).getSpokenTextList().size() > said + 2);
        List<String> spoken = shadowOf(tts).getSpokenTextList().subList(said, shadowOf(tts).getSpokenTextList().size());
        assertEquals(title0, spoken.get(0));
        book.Book chapter0 = reader.getBooks().get(0);
        int end = spoken.indexOf(title1);
        assertEquals(chapter0.getParagraphCount(), end);   // every paragraph of chapter 1, in order, then chapter 2
        assertEquals(chapter0.getParagraphAt(end - 1).getText().strip(), spoken.get(end - 1));
    }
}
