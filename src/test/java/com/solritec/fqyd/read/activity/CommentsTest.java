/*
 * Robolectric tests that drive BookDetailActivity against the Backend rule, covering three flows.
 * A comment written under one account is reported from another account through its row's more
 * sheet. Closing the ad banner leads to VipPrivilegeDialog, whose ad report starts
 * JubaoADActivity. A star tap on the rating bar leads to CommentEditTextActivity and back to the
 * page. detail() builds the page and waits for its title, shown() gives the latest dialog only
 * while it shows, and started() searches the queue of started intents. Each test begins from
 * Screens.freshInstall, and a click repeated within the throttle window is preceded by moving
 * ClickUtils.lastThrottleTime one second back.
 */
package com.solritec.fqyd.read.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import api.ApiService;
import api.BookListApi;
import app.statusbar.JsonParser;
import app.support.ClickUtils;
import app.support.UserSession;
import com.aldano.library.widget.CustomRatingBar;
import com.blankj.utilcode.util.SPUtils;
import com.solritec.fqyd.R;
import com.solritec.fqyd.read.bean.LoginByCodeBean;
import com.solritec.fqyd.read.ui.dialog.BottomDialog;
import com.solritec.fqyd.read.ui.dialog.VipPrivilegeDialog;
import com.solritec.fqyd.testing.Answer;
import com.solritec.fqyd.testing.Backend;
import com.solritec.fqyd.testing.Screens;
import java.util.HashMap;
import java.util.Map;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** Reports and reviews from the book detail page: the sheet's 举报, the ad report, the stars of a review. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
public class CommentsTest {
    /**
     * A fresh Backend rule is created for each test method.
     */
    @Rule public Backend backend = new Backend();

    @Before
    public void agreed() {
        Screens.freshInstall();
    }

    /**
     * Builds the detail page for book "1001" and waits until tv_title holds non-empty text other
     * than "书名", so callers only read the page after the title has been set.
     */
    private static ActivityController<BookDetailActivity> detail() {
        ActivityController<BookDetailActivity> controller = Robolectric.buildActivity(BookDetailActivity.class, new Intent().putExtra("book_id", "1001")).setup();
        TextView title = controller.get().findViewById(R.id.tv_title);
        Backend.await(() -> title.getText().length() > 0 && !"书名".contentEquals(title.getText()));
        return controller;
    }

    private static Dialog shown() {
        // ShadowDialog keeps returning the last created dialog after it is dismissed, so the
        // isShowing check is what turns a closed dialog into null.
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() ? d : null;
    }

    private static Intent started(Activity activity, Class<?> target) {
        // getNextStartedActivity removes each intent it returns, so intents for other classes are
        // consumed and a second call for the same target finds nothing; the method returns null
        // once the queue is empty.
        for (Intent i; (i = shadowOf(activity).getNextStartedActivity()) != null; ) {
            if (i.getComponent().getClassName().equals(target.getName())) return i;
        }
        return null;
    }

    @Test
    public void theSheetsReportOpensTheReportAndCancelOnlyCloses() {
        Screens.signIn("comments-writer");
        // The comment is added straight through BookListApi under the writer's account, and the
        // answer is parsed into a Map only to read its "id"; that id is then matched against the
        // report intent.
        Map<?, ?> added = JsonParser.fromJson(Answer.of(cb -> BookListApi.getInstance().addComment("1001", "开头的雾写得真好，想一直读下去", 0, 1, 0, 8, cb)).data, Map.class);
        Screens.signIn("comments-reader");
        BookDetailActivity detail = detail().get();
        RecyclerView comments = detail.findViewById(R.id.rvComment);
        Backend.await(() -> comments.getAdapter() != null && comments.getAdapter().getItemCount() > 0);
        // The row is created and bound by the adapter itself rather than taken from the laid-out
        // list, so its click listeners work without scrolling.
        View row = ListsTest.row(comments, 0);

        row.findViewById(R.id.ivMore).performClick();
        Dialog sheet = shown();
        assertTrue(sheet instanceof BottomDialog);
        assertEquals("举报", ((TextView) sheet.findViewById(R.id.tv_btn1)).getText().toString());
        // Cancel must dismiss the sheet without queuing a CommentReportActivity start.
        sheet.findViewById(R.id.tv_cancel).performClick();
        assertFalse(sheet.isShowing());
        assertNull(started(detail, CommentReportActivity.class));

        // Moving the last click time one second back keeps the second tap on ivMore from being
        // dropped by the click throttle.
        ClickUtils.lastThrottleTime = SystemClock.uptimeMillis() - 1000;
        row.findViewById(R.id.ivMore).performClick();
        shown().findViewById(R.id.tv_btn1).performClick();
        Intent report = started(detail, CommentReportActivity.class);
        // The parsed id arrives as a Number, so it is cast before being compared with the int
        // extra.
        assertEquals(((Number) added.get("id")).intValue(), report.getIntExtra("comment_id", 0));
        assertEquals(1, report.getIntExtra("type", 0));
    }

    @Test
    public void closingTheBannerOffersVipWhoseAdReportOpens() {
        BookDetailActivity detail = detail().get();
        ViewGroup ad = detail.findViewById(R.id.ad_view);
        Backend.await(() -> ad.getChildCount() > 0);
        ViewGroup banner = (ViewGroup) ad.getChildAt(0);
        View close = null;
        // Keeps the last direct TextView child whose text is "关闭"; if none exists, close stays
        // null and the click below fails the test with a NullPointerException.
        for (int i = 0; i < banner.getChildCount(); i++) {
            View v = banner.getChildAt(i);
            if (v instanceof TextView && ((TextView) v).getText().toString().equals("关闭")) close = v;
        }
        close.performClick();
        assertTrue(shown() instanceof VipPrivilegeDialog);
        ClickUtils.lastThrottleTime = SystemClock.uptimeMillis() - 1000;
        shown().findViewById(R.id.tv_report_ad_dia).performClick();
        Intent report = started(detail, JubaoADActivity.class);
        assertEquals(156, report.getIntExtra("position_id", 0));
    }

    @Test
    public void theStarsGivenToAReviewComeBack() {
        Screens.signIn("comments-critic");
        ActivityController<BookDetailActivity> controller = detail();
        BookDetailActivity detail = controller.get();
        CustomRatingBar stars = detail.findViewById(R.id.ratingBarCommentNo);
        // the page's comment answer resets the stars: tap after it has come
        Backend.await(() -> !"点击星星评分".contentEquals(((TextView) detail.findViewById(R.id.tvClickCommentNoTitle)).getText()));
        // the fourth of five stars: 8 of 10
        float x = stars.getPaddingLeft() + stars.getResources().getDisplayMetrics().density * (3 * 32 + 12);
        long t = SystemClock.uptimeMillis();
        // A DOWN and an UP at the same time and point make a single tap at y = 10.
        stars.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 10, 0));
        stars.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x, 10, 0));
        // The test continues only once the tap has queued an activity start, which is the editor
        // taken below.
        Backend.await(() -> shadowOf(detail).peekNextStartedActivity() != null);

        CommentEditTextActivity editor = Robolectric.buildActivity(CommentEditTextActivity.class, started(detail, CommentEditTextActivity.class)).setup().get();
        // The editor shows "好看" for the rating that was passed to it.
        assertEquals("好看", ((TextView) editor.findViewById(R.id.ratingBarDesc)).getText().toString());
        ((TextView) editor.findViewById(R.id.etContent)).setText("人物写得鲜活，值得一读");
        editor.findViewById(R.id.tvSubmit).performClick();
        // Finishing the editor is the sign that the submit went through.
        Backend.await(editor::isFinishing);

        // Pausing and resuming runs the page's onResume; the test then waits for
        // ratingBarCommentYes to carry the submitted 8 exactly.
        controller.pause().resume();
        CustomRatingBar given = detail.findViewById(R.id.ratingBarCommentYes);
        Backend.await(() -> given.getRating() > 0);
        assertEquals(8f, given.getRating(), 0f);
    }
}
