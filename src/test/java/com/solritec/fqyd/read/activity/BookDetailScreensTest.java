/*
 * Exercises the book detail screen, sharing, reporting and comments against the test backend.
 * Every test starts from a fresh install signed in as a newly named reader, then opens screens
 * with intents that carry book_id. It waits with Backend.await until server answers show up in
 * lists, dialogs, toasts or text. Comments written through the screens are checked by fetching the
 * comment list directly through BookListApi, outside the UI.
 */
package com.solritec.fqyd.read.activity;

import static com.solritec.fqyd.testing.Screens.follow;
import static com.solritec.fqyd.testing.Screens.open;
import static com.solritec.fqyd.testing.Screens.row;
import static com.solritec.fqyd.testing.Screens.shown;
import static com.solritec.fqyd.testing.Screens.shows;
import static com.solritec.fqyd.testing.Screens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import androidx.recyclerview.widget.RecyclerView;
import api.BookListApi;
import app.bookshelf.history.BookshelfAddUtils;
import app.statusbar.JsonParser;
import app.support.ClickUtils;
import com.solritec.fqyd.R;
import com.solritec.fqyd.read.bean.BookListBean;
import com.solritec.fqyd.read.constant.CommentListSortType;
import com.solritec.fqyd.read.ui.dialog.BookCommentReplyDialog;
import com.solritec.fqyd.read.ui.dialog.BookDetailDirectoryDialog;
import com.solritec.fqyd.read.ui.dialog.ThirdShareDialog;
import com.solritec.fqyd.testing.Answer;
import com.solritec.fqyd.testing.Backend;
import com.solritec.fqyd.testing.Screens;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** Book detail and comments, from the book detail screen, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
public class BookDetailScreensTest {
    @Rule public Backend backend = new Backend();

    @Before
    public void signedIn() {
        Screens.freshInstall();
        // System.nanoTime gives each test its own reader name, so each test runs as its own
        // reader.
        Screens.signIn("reader-" + System.nanoTime());
    }

    private static BookDetailActivity detail(String bookId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BookDetailActivity.class);
        intent.putExtra("book_id", bookId);
        return open(intent);
    }

    private static String comments(String bookId) {
        // Fetches page 1, up to 10 comments sorted by CommentListSortType.NEW, as raw data text.
        // Callers search it with contains, so a comment beyond those ten would not be found.
        return Answer.of(cb -> BookListApi.getInstance().getCommentList(bookId, 1, 10, CommentListSortType.NEW, cb)).data;
    }

    /** Puts a finger on the given star (1-5) of a rating bar. */
    private static void star(View bar, int n) {
        assertTrue(bar.isShown() && bar.getWidth() > 0 && bar.getHeight() > 0);
        // x is the centre of star n when the bar is cut into five equal parts; for n = 4 on a 200
        // px bar, x = 200 × 3.5 / 5 = 140. The events go straight to the bar, so coordinates are
        // in the bar's own space, not the window's.
        float x = bar.getWidth() * (n - 0.5f) / 5, y = bar.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        // Lets the touch's effect, such as an activity starting, happen before the caller follows
        // it.
        Screens.settle(500);
    }

    @Test
    public void detailShowsTheBookItsChaptersAndSimilarBooks() {
        BookDetailActivity page = detail("1001");
        assertTrue(shows(page.findViewById(R.id.tv_title), "雾港灯塔"));
        RecyclerView like = page.findViewById(R.id.rvYouLike);
        // Similar books load separately; the test waits until at least one row is laid out.
        Backend.await(() -> like.getChildCount() > 0);
        tap(page.findViewById(R.id.ll_directory));
        Backend.await(() -> shown() instanceof BookDetailDirectoryDialog);
        RecyclerView chapters = shown().findViewById(R.id.recycler_view);
        Backend.await(() -> chapters.getChildCount() > 0);
        assertTrue(shows(chapters, "回港"));
        shown().dismiss();
        tap(page.findViewById(R.id.ll_go_read));
        // Only the started activity's class name is checked; no reader is built from the intent.
        assertEquals("com.solritec.fqyd.ireader.ReadActivity", shadowOf(page).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void removedBookSaysSo() {
        // a shelved book that the server has removed leaves the shelf, and its button says so
        BookshelfAddUtils.getInstance().addFromBookList(JsonParser.fromJson("{\"book_id\":\"9999\",\"title\":\"旧书\"}", BookListBean.class), "第一章", 0, 0, 1, false);
        BookDetailActivity page = detail("9999");
        Backend.await(() -> ShadowToast.getLatestToast() != null);
        assertTrue(Screens.says(ShadowToast.getLatestToast().getView(), "下架"));
        // The add button reading 加入书架 shows the book was taken off the shelf after the server's
        // answer.
        assertTrue(shows(page.findViewById(R.id.tv_add_book), "加入书架"));
    }

    @Test
    public void shareCopiesTheBooksLink() {
        BookDetailActivity page = detail("1001");
        View share = page.findViewById(R.id.img_share);
        assertTrue(shows((View) share.getParent(), "分享"));   // the square carries its word
        tap(share);
        Backend.await(() -> shown() instanceof ThirdShareDialog);
        RecyclerView ways = shown().findViewById(R.id.recy_share);
        Backend.await(() -> ways.getChildCount() > 3);
        // The fourth share option's right edge lies within the list's width, so at least four
        // options fit across without being cut off.
        assertTrue(ways.getChildAt(3).getRight() <= ways.getWidth());
        tap(row(ways, R.id.tv_name, "复制链接"));
        ClipboardManager clip = (ClipboardManager) page.getSystemService(Context.CLIPBOARD_SERVICE);
        // Only the end of the copied link is checked, which ties it to book 1001.
        assertTrue(clip.getPrimaryClip().getItemAt(0).getText().toString().endsWith("bookId=1001"));
    }

    @Test
    public void reportABookFromItsMenu() {
        BookDetailActivity page = detail("1001");
        View report = page.findViewById(R.id.img_jubao);
        assertTrue(shows((View) report.getParent(), "举报"));
        tap(report);
        android.widget.PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        tap(popup.getContentView().findViewById(R.id.ll_pop));
        JubaoActivity form = follow(page, JubaoActivity.class);
        RecyclerView reasons = form.findViewById(R.id.recy);
        Backend.await(() -> reasons.getChildCount() > 0);
        // The first reason in the list is chosen; the form finishing afterwards is taken as a
        // successful report.
        tap(reasons.getChildAt(0));
        ((EditText) form.findViewById(R.id.et_content)).setText("封面与内容不符");
        tap(form.findViewById(R.id.tv_ok));
        Backend.await(form::isFinishing);
    }

    @Test
    public void writeAScoredReviewThenAFollowUp() {
        BookDetailActivity page = detail("1001");
        // Touching the bar's fourth star on a book the reader has not reviewed opens
        // CommentEditTextActivity.
        star(page.findViewById(R.id.ratingBarCommentNo), 4);
        CommentEditTextActivity editor = follow(page, CommentEditTextActivity.class);
        ((EditText) editor.findViewById(R.id.etContent)).setText("雾里的灯塔写得真好看");
        tap(editor.findViewById(R.id.tvSubmit));
        Backend.await(editor::isFinishing);
        assertTrue(comments("1001").contains("雾里的灯塔写得真好看"));

        // A new detail screen reflects the review just written; its rlClickCommentYes row leads to
        // the editor for a follow-up.
        BookDetailActivity back = detail("1001");
        tap(back.findViewById(R.id.rlClickCommentYes));
        CommentEditTextActivity follow = follow(back, CommentEditTextActivity.class);
        ((EditText) follow.findViewById(R.id.etContent)).setText("读完第二遍还想再读");
        tap(follow.findViewById(R.id.tvSubmit));
        Backend.await(follow::isFinishing);
        assertTrue(comments("1001").contains("读完第二遍还想再读"));
    }

    @Test
    public void allCommentsLikeOpenAndReply() {
        // Seeds a comment on book 1002 through the API, so the list opens with a known row to like
        // and reply to.
        Answer.of(cb -> BookListApi.getInstance().addComment("1002", "拾荒者的故事很温暖", 0, 1, 0, 5, cb));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BookAllCommentActivity.class);
        intent.putExtra("book_id", "1002");
        intent.putExtra("book_name", "星河拾荒者");
        BookAllCommentActivity all = open(intent);
        RecyclerView list = all.findViewById(R.id.rvComment);
        View comment = row(list, R.id.tvMainCommentContent, "拾荒者的故事很温暖");
        tap(comment.findViewById(R.id.tvLike));
        // The like is confirmed in the server's raw comment JSON, not on the screen.
        Backend.await(() -> comments("1002").contains("\"like_num\":1"));

        tap(comment.findViewById(R.id.tvMainCommentContent));
        BookCommentDetailActivity detail = follow(all, BookCommentDetailActivity.class);
        tap(detail.findViewById(R.id.llReplyComment));
        Backend.await(() -> detail.getSupportFragmentManager().findFragmentByTag("BookCommentReplyDialog") != null);
        android.app.Dialog reply = ((BookCommentReplyDialog) detail.getSupportFragmentManager().findFragmentByTag("BookCommentReplyDialog")).getDialog();
        ((EditText) reply.findViewById(R.id.et_content)).setText("同感，结尾也好");
        tap(reply.findViewById(R.id.tv_submit));
        RecyclerView replies = detail.findViewById(R.id.rvCommentReply);
        Backend.await(() -> shows(replies, "同感，结尾也好"));

        // deleting the only reply takes it off the list
        tap(row(replies, R.id.tvMainCommentContent, "同感，结尾也好").findViewById(R.id.ivMore));
        tap(shown().findViewById(R.id.tv_btn1));   // 删除
        tap(shown().findViewById(R.id.tv_bottom_right));   // 删除
        Backend.await(() -> !shows(replies, "同感，结尾也好"));

        // a reply sheet that shows when the screen is made anew (turned) closes, without a crash
        ActivityController<BookCommentDetailActivity> turned = Robolectric.buildActivity(BookCommentDetailActivity.class, detail.getIntent()).setup();
        Backend.await(() -> turned.get().findViewById(R.id.llReplyComment).isShown());
        // put away while a reply is on its way: its answer closes the sheet without a crash
        tap(turned.get().findViewById(R.id.llReplyComment));
        Backend.await(() -> turned.get().getSupportFragmentManager().findFragmentByTag("BookCommentReplyDialog") != null);
        android.app.Dialog sheet = ((BookCommentReplyDialog) turned.get().getSupportFragmentManager().findFragmentByTag("BookCommentReplyDialog")).getDialog();
        ((EditText) sheet.findViewById(R.id.et_content)).setText("再读一遍");
        // Sets ClickUtils.lastThrottleTime a minute before zero, so the earlier taps leave no
        // recent click time that could hold back this performClick.
        ClickUtils.lastThrottleTime = -60_000;
        sheet.findViewById(R.id.tv_submit).performClick();
        // The reply is sent and the screen is paused, saved and stopped before its answer arrives.
        // The await below passes only once that answer lands on the stopped screen.
        turned.pause().saveInstanceState(new Bundle()).stop();
        Backend.await(() -> shows(turned.get().findViewById(R.id.rvCommentReply), "再读一遍"));
        turned.start().resume();
        tap(turned.get().findViewById(R.id.llReplyComment));
        Backend.await(() -> turned.get().getSupportFragmentManager().findFragmentByTag("BookCommentReplyDialog") != null);
        // Recreated with the reply sheet open, the new screen must come up without that fragment.
        turned.recreate();
        Screens.settle(300);
        assertNull(turned.get().getSupportFragmentManager().findFragmentByTag("BookCommentReplyDialog"));
    }
}
