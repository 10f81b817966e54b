/*
 * Exercises the bookshelf tab, its more-menu, shelf editing, the last-read banner and the
 * reading-history screen. Each test resets the install, the app_helper_context prefs, the user
 * session and the read database. It then seeds a book through BookshelfAddUtils or
 * ReadHistoryDbHelper before any screen opens, so the screen shows that book beside whatever the
 * server adds. shelf() opens MainActivity, gets past start-up dialogs and selects the first tab.
 * Assertions check both the views and the local stores behind them.
 */
package com.solritec.fqyd.read.activity;

import static com.solritec.fqyd.testing.Screens.open;
import static com.solritec.fqyd.testing.Screens.pastUpdate;
import static com.solritec.fqyd.testing.Screens.settle;
import static com.solritec.fqyd.testing.Screens.shown;
import static com.solritec.fqyd.testing.Screens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import app.bookshelf.history.BookshelfAddUtils;
import app.bookshelf.history.ReadHistoryDbHelper;
import app.statusbar.JsonParser;
import app.support.UserSession;
import com.blankj.utilcode.util.SPUtils;
import com.google.android.material.tabs.TabLayout;
import com.solritec.fqyd.R;
import com.solritec.fqyd.ireader.ReadActivity;
import com.solritec.fqyd.read.bean.BookListBean;
import app.bookshelf.history.ReadDbManager;
import com.solritec.fqyd.testing.Backend;
import com.solritec.fqyd.testing.Screens;
import java.util.ArrayList;
import java.util.List;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The bookshelf, editing it, adding and continuing a book, and the reading history, through the screens. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
public class ShelfScreensTest {
    /**
     * A JUnit rule wrapping every test; Backend and Screens helpers depend on it.
     */
    @Rule public Backend backend = new Backend();

    /**
     * Book 1001 with 12 chapters, built from JSON the way the app parses server lists; used for
     * both shelf and history seeding.
     */
    private static final BookListBean LIGHTHOUSE = JsonParser.fromJson(
            "{\"book_id\":\"1001\",\"title\":\"雾港灯塔\",\"author\":\"林岸\",\"chapter_cnt\":12}", BookListBean.class);
    /** Not among the server's shelf recommendations. */
    private static final BookListBean SHOP = JsonParser.fromJson(
            "{\"book_id\":\"1005\",\"title\":\"晴天便利店\",\"chapter_cnt\":8}", BookListBean.class);

    @Before
    public void freshInstall() {
        Screens.freshInstall();
        // Clearing this store lets the once-per-install shelf recommendations be fetched again in
        // each test.
        SPUtils.getInstance("app_helper_context").clear();   // the shelf recommendations come once per install
        // Dropping any session keeps these tests on a guest.
        UserSession.instance.clear();
        // Empties the local read store so the seeded rows are the only local ones each test sees.
        ReadDbManager.getInstance().clearAll();
    }

    /**
     * Same start-up path as MineScreensTest's mine(), except that the first tab, the shelf, is
     * selected.
     */
    private static MainActivity shelf() {
        MainActivity main = open(MainActivity.class);
        settle(1500);
        pastUpdate();
        if (shown() != null) shown().dismiss();
        ((TabLayout) main.findViewById(R.id.tab)).getTabAt(0).select();
        settle(800);
        return main;
    }

    /**
     * Only attached children are read, so off-screen items are missed, and items whose title is
     * hidden are skipped.
     */
    private static List<String> titles(RecyclerView list) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView title = list.getChildAt(i).findViewById(R.id.tv_title);
            if (title.isShown()) titles.add(title.getText().toString());
        }
        return titles;
    }

    /**
     * Fails the test unless the latest popup is still showing, then looks the item up in its
     * content view.
     */
    private static View popupItem(int id) {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        return popup.getContentView().findViewById(id);
    }

    @Test
    public void shelfShowsTheLocalBookWithTheServersRecommendationsAndSwitchesToAList() {
        // Seeded before shelf() opens, so the shelf's first load includes it.
        BookshelfAddUtils.getInstance().addFromBookList(LIGHTHOUSE, "第一章", 0, 0, 1, false);
        MainActivity main = shelf();
        RecyclerView list = main.findViewById(R.id.reyShelf);
        List<String> shown = titles(list);
        assertTrue(shown.toString(), shown.contains("雾港灯塔"));
        assertTrue(shown.toString(), shown.size() > 1);   // the server's shelf recommendations joined it
        // The shelf starts in grid mode.
        assertTrue(list.getLayoutManager() instanceof GridLayoutManager);
        tap(main.findViewById(R.id.tvSignAction));   // the sign strip leads to the welfare page
        // Popped here so the later checks see no leftover intent.
        assertEquals(BookWelfareActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        tap(main.findViewById(R.id.imgMore));
        TextView sort = (TextView) popupItem(R.id.tvSort);
        assertEquals("切换列表模式", sort.getText().toString());
        sort.performClick();
        settle(300);
        // GridLayoutManager extends LinearLayoutManager, so the negative check is what proves the
        // switch; the positive one alone would also pass for a grid.
        assertFalse(list.getLayoutManager() instanceof GridLayoutManager);
        assertTrue(list.getLayoutManager() instanceof LinearLayoutManager);
        assertTrue(titles(list).contains("雾港灯塔"));
    }

    @Test
    public void editingTheShelfDeletesTheSelectedBook() {
        BookshelfAddUtils.getInstance().addFromBookList(LIGHTHOUSE, "第一章", 0, 0, 1, false);
        MainActivity main = shelf();
        tap(main.findViewById(R.id.imgMore));
        // Edit mode shows the llEditor bar checked next.
        popupItem(R.id.tvEdit).performClick();
        settle(300);
        assertTrue(main.findViewById(R.id.llEditor).isShown());

        RecyclerView list = main.findViewById(R.id.reyShelf);
        View book = null;
        // Keeps the last item whose title matches; if none matches, book stays null and the tap
        // below fails.
        for (int i = 0; i < list.getChildCount(); i++) {
            View item = list.getChildAt(i);
            if (((TextView) item.findViewById(R.id.tv_title)).getText().toString().equals("雾港灯塔")) book = item;
        }
        tap(book);
        // The delete mark shows that the item is selected for removal.
        assertTrue(book.findViewById(R.id.img_delete).isShown());
        tap(main.findViewById(R.id.tvDelete));
        tap(shown().findViewById(R.id.tv_bottom_right));   // 删除
        settle(1200);   // the shelf reloads half a second later
        // Both the store and the reloaded list must have lost the book.
        assertFalse(BookshelfAddUtils.getInstance().existsInBookshelf("1001"));
        assertFalse(titles(list).contains("雾港灯塔"));
    }

    @Test
    public void theLastBookIsContinuedFromMainsBannerAndAddedToTheShelfFromHistory() {
        // Only the reading history holds SHOP; it is not on the shelf, so the banner and the
        // history row start from history alone.
        ReadHistoryDbHelper.getInstance().insertFromBook(SHOP, "第三章", 2, 0, 1);
        MainActivity main = shelf();
        assertEquals("晴天便利店", ((TextView) main.findViewById(R.id.txt_title)).getText().toString());
        assertEquals("上次读到 第3章", ((TextView) main.findViewById(R.id.txt_chapter)).getText().toString());
        tap(main.findViewById(R.id.cl_history));
        Intent read = shadowOf(main).getNextStartedActivity();
        assertEquals(ReadActivity.class.getName(), read.getComponent().getClassName());
        // Continuing passes the history book's id to the reader.
        assertEquals("1005", read.getStringExtra("book_id"));

        tap(main.findViewById(R.id.historyRel));
        HistoryActivity history = (HistoryActivity) com.solritec.fqyd.testing.Screens.next(main);
        RecyclerView rows = history.findViewById(R.id.rvBookshelfHistoryList);
        // A history book that is not on the shelf offers to add it in its first row.
        TextView add = rows.getChildAt(0).findViewById(R.id.tvOperation);
        assertEquals("加入书架", add.getText().toString());
        tap(add);
        // The store is checked right after the tap; the row label only updates after the settle.
        assertTrue(BookshelfAddUtils.getInstance().existsInBookshelf("1005"));
        settle(300);
        assertEquals("去阅读", ((TextView) rows.getChildAt(0).findViewById(R.id.tvOperation)).getText().toString());
    }

    @Test
    public void historyIsListedAndDeleted() {
        ReadHistoryDbHelper.getInstance().insertFromBook(LIGHTHOUSE, "第三章", 2, 0, 1);
        HistoryActivity history = open(HistoryActivity.class);
        RecyclerView rows = history.findViewById(R.id.rvBookshelfHistoryList);
        // One seeded history entry gives exactly one row.
        assertEquals(1, rows.getChildCount());
        assertEquals("雾港灯塔", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_title)).getText().toString());
        // The row's content line shows the chapter title stored with the entry.
        assertEquals("第三章", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_content)).getText().toString());

        tap(history.findViewById(R.id.txtEditor));   // 管理
        // Select all, delete, then confirm in the dialog.
        tap(history.findViewById(R.id.tvAllCheck));
        tap(history.findViewById(R.id.tvDelete));
        tap(shown().findViewById(R.id.tv_bottom_right));   // 删除
        settle(300);
        // The history store is empty and the empty-state view replaces the list.
        assertTrue(ReadHistoryDbHelper.getInstance().queryAll().isEmpty());
        assertTrue(history.findViewById(R.id.clNullData).isShown());

        // with nothing left, 管理 only says so and starts no editing
        tap(history.findViewById(R.id.txtEditor));   // 完成
        // The first tap leaves the editing started above; this second one tries to start it again
        // on an empty list.
        tap(history.findViewById(R.id.txtEditor));   // 管理
        // With no entries, no editor bar appears.
        assertFalse(history.findViewById(R.id.llEditor).isShown());
    }
}
