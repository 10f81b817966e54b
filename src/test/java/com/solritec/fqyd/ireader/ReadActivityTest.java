package com.solritec.fqyd.ireader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import java.time.Duration;
import app.support.ClickUtils;
import app.support.UserSession;
import com.blankj.utilcode.util.SPUtils;
import com.solritec.fqyd.R;
import com.solritec.fqyd.read.activity.BookDetailActivity;
import com.solritec.fqyd.testing.Backend;
import java.io.File;
import java.io.FileOutputStream;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** The reader (issue 15, jobs 21-23, 26-28): ReadActivity as the app opens it, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
public class ReadActivityTest {
    @Rule public Backend backend = new Backend();

    @Before
    public void agreed() {
        SPUtils.getInstance().clear();
        UserSession.instance.clear();
        SPUtils.getInstance().put("user_privacy", true);
    }

    /** Opens the book's detail page and taps 立即阅读: the reader it starts, once it shows a page of text. */
    static ReadActivity openFromDetail(String bookId) {
        Intent detail = new Intent().putExtra("book_id", bookId);
        Activity page = Robolectric.buildActivity(BookDetailActivity.class, detail).setup().get();
        Backend.await(() -> true);
        ClickUtils.lastThrottleTime = -60_000;
        page.findViewById(R.id.ll_go_read).performClick();
        Intent read = shadowOf(page).getNextStartedActivity();
        assertEquals(ReadActivity.class.getName(), read.getComponent().getClassName());
        ReadActivity reader = Robolectric.buildActivity(ReadActivity.class, read).setup().get();
        Backend.await(() -> !text(reader).isEmpty());
        return reader;
    }

    static String text(ReadActivity reader) {
        return String.join("", reader.getMViewBinding().readerView.getCurrentPageContent());
    }

    /** A tap at the given fractions of the page's width and height, through the window as a finger gives it. */
    static void tap(ReadActivity reader, float x, float y) {
        View page = reader.getMViewBinding().readerView;
        int[] at = new int[2];
        page.getLocationInWindow(at);
        float px = at[0] + page.getWidth() * x, py = at[1] + page.getHeight() * y;
        long t = SystemClock.uptimeMillis();
        View root = reader.getWindow().getDecorView();
        root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, px, py, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, px, py, 0));
        settle();
    }

    /** Lets animations end and answers arrive. */
    static void settle() {
        for (int i = 0; i < 5; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
            Backend.await(() -> true);
        }
    }

    static void show(View root, String name) throws Exception {
        File dir = new File("target/screens");
        dir.mkdirs();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.WHITE);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    @Test
    public void job21_opensOnAPageOfTextAndTurnsAcrossChapters() throws Exception {
        ReadActivity reader = openFromDetail("1002");
        show(reader.getWindow().getDecorView(), "reader-first-page");
        System.out.println("PAGE: " + text(reader));
        assertEquals(0, reader.getMCurChapterNo());
        tap(reader, 0.5f, 0.5f);
        System.out.println("MENU: " + reader.getMViewBinding().iReaderToolbar.getVisibility());
        show(reader.getWindow().getDecorView(), "reader-menu");
        tap(reader, 0.5f, 0.5f);
        System.out.println("MENU: " + reader.getMViewBinding().iReaderToolbar.getVisibility());
        for (int i = 0; i < 40 && reader.getMCurChapterNo() == 0; i++) {
            tap(reader, 0.9f, 0.5f);
            View end = reader.getChapterEndView();
            System.out.println("TURN " + i + " ch " + reader.getMCurChapterNo() + " end " + (end == null ? null : end.isAttachedToWindow()) + " " + text(reader).substring(0, 10));
            if (end != null && end.isAttachedToWindow()) show(reader.getWindow().getDecorView(), "reader-chapter-end");
        }
    }
}
