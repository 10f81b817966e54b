/*
 * Robolectric tests that walk the book-finding screens against the Backend rule: the book city tab
 * of MainActivity, section and finished-book lists, rankings, categories, search and the reading
 * preference screen. bookCity() prepares MainActivity as a returning reader and clears every
 * dialog that start-up shows. Each test then waits on RecyclerView children and uses the Screens
 * helpers tap, row, shows and follow; follow returns the started activity of the asked class,
 * which later steps use. sideBySide measures how many items of a horizontal list fall inside its
 * width. Every test starts from Screens.freshInstall.
 */
package com.solritec.fqyd.read.activity;

import static com.solritec.fqyd.testing.Screens.follow;
import static com.solritec.fqyd.testing.Screens.open;
import static com.solritec.fqyd.testing.Screens.row;
import static com.solritec.fqyd.testing.Screens.shown;
import static com.solritec.fqyd.testing.Screens.shows;
import static com.solritec.fqyd.testing.Screens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ViewFlipper;
import androidx.recyclerview.widget.RecyclerView;
import app.sdk.UserManager;
import com.blankj.utilcode.util.SPUtils;
import com.google.android.material.tabs.TabLayout;
import com.solritec.fqyd.R;
import com.solritec.fqyd.testing.Backend;
import com.solritec.fqyd.testing.Screens;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Finding books, from the book city tab and the screens it leads to, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
public class FindingBooksTest {
    /**
     * A fresh Backend rule is created for each test method.
     */
    @Rule public Backend backend = new Backend();

    @Before
    public void fresh() {
        Screens.freshInstall();
    }

    /**
     * Builds an explicit intent from the application context, so any screen can be opened without
     * a running activity.
     */
    private static Intent to(Class<?> screen) {
        return new Intent(RuntimeEnvironment.getApplication(), screen);
    }

    /** MainActivity of a returning reader, which opens on the book city tab, past its dialogs. */
    private static MainActivity bookCity() {
        SPUtils.getInstance().put("is_first_open", false);
        MainActivity main = open(to(MainActivity.class));
        // the shell's start-up requests and its one-second delayed flow
        Screens.settle(3000);
        // Dismissing one dialog can let another queued dialog show, so each dismissal is followed
        // by a 300 ms settle, and the loop stops only when shown() gives null.
        while (shown() != null) {
            shown().dismiss();
            Screens.settle(300);
        }
        // Index 1 is the second tab, the book city, which a returning reader must land on.
        assertEquals(1, ((TabLayout) main.findViewById(R.id.tab)).getSelectedTabPosition());
        return main;
    }

    /** How many items of a horizontal list show side by side on the screen. */
    private static int sideBySide(RecyclerView list) {
        // Only attached children are counted; an item counts when it has a width and its left edge
        // lies before the list's right edge, so an item cut off at the right edge still counts.
        int n = 0;
        for (int i = 0; i < list.getChildCount(); i++) {
            View item = list.getChildAt(i);
            if (item.getWidth() > 0 && item.getLeft() < list.getWidth()) n++;
        }
        return n;
    }

    @Test
    public void bookCityShowsColumnsAndSectionsThatOpenBooks() {
        MainActivity main = bookCity();
        RecyclerView columns = main.findViewById(R.id.rvCommunitySex);
        Backend.await(() -> columns.getChildCount() > 0);
        // At least three columns must fit across the 360dp-wide screen.
        assertTrue(sideBySide(columns) >= 3);
        RecyclerView sections = main.findViewById(R.id.rv_community);
        Backend.await(() -> sections.getChildCount() > 1);
        // Finds the section whose tvTitle reads "主编力荐", then taps the first book of its inner
        // list.
        View picks = row(sections, R.id.tvTitle, "主编力荐");
        RecyclerView books = picks.findViewById(R.id.recyclerView);
        tap(books.getChildAt(0));
        follow(main, BookDetailActivity.class);
        tap(main.findViewById(R.id.llSearch));
        follow(main, SearchActivity.class);

        // a new reading preference reloads the book city without repeating its hot words
        ViewFlipper hints = main.findViewById(R.id.searchHint);
        // The number of hint words is taken before the preference changes and compared after the
        // reload, so repeated hot words would raise the count.
        int words = hints.getChildCount();
        assertTrue(words > 0);
        ReadSexCheckActivity pick = open(to(ReadSexCheckActivity.class));
        tap(pick.findViewById(R.id.clGirl));
        tap(pick.findViewById(R.id.tvSave));
        // The preference is saved on a separate screen, and 1.5 s is given for the book city to
        // reload.
        Screens.settle(1500);
        assertEquals(words, hints.getChildCount());
    }

    @Test
    public void sectionListsOpenFromTheBookCity() {
        MainActivity main = bookCity();
        RecyclerView sections = main.findViewById(R.id.rv_community);
        Backend.await(() -> sections.getChildCount() > 1);
        // Scrolling to the last section lets the finished-books entry be laid out before it is
        // looked up through the activity.
        sections.scrollToPosition(sections.getAdapter().getItemCount() - 1);
        Screens.settle(500);
        View finished = main.findViewById(R.id.ll137Finish);
        tap(finished);
        BookFinishListActivity list = follow(main, BookFinishListActivity.class);
        RecyclerView rows = list.findViewById(R.id.rvBookList);
        Backend.await(() -> rows.getChildCount() > 0);
        tap(rows.getChildAt(0));
        follow(list, BookDetailActivity.class);
    }

    @Test
    public void rankingsListBooksPerLabel() {
        RankListActivity ranks = open(to(RankListActivity.class));
        RecyclerView labels = ranks.findViewById(R.id.rvLabel);
        RecyclerView books = ranks.findViewById(R.id.rvContent);
        Backend.await(() -> labels.getChildCount() > 1 && books.getChildCount() > 0);
        // The first title is read before the label changes, but it is only checked for being
        // non-empty.
        String first = ((android.widget.TextView) books.getChildAt(0).findViewById(R.id.tvTitle)).getText().toString();
        tap(labels.getChildAt(1));
        // After tapping the second label, 800 ms is given before the book list is read again.
        Screens.settle(800);
        assertTrue(books.getChildCount() > 0);
        tap(books.getChildAt(0));
        follow(ranks, BookDetailActivity.class);
        assertTrue(first.length() > 0);
    }

    @Test
    public void categoryFiltersListItsBooks() {
        BookTypeActivity types = open(to(BookTypeActivity.class));
        RecyclerView groups = types.findViewById(R.id.rv_label);
        Backend.await(() -> groups.getChildCount() > 0);
        // The category chips sit in a list inside the first group row, so that inner list is
        // awaited separately.
        RecyclerView cats = groups.getChildAt(0).findViewById(R.id.rvContent);
        Backend.await(() -> cats.getChildCount() > 0);
        tap(cats.getChildAt(0));
        BookTypeDetailActivity detail = follow(types, BookTypeDetailActivity.class);
        RecyclerView books = detail.findViewById(R.id.rvContent);
        Backend.await(() -> books.getChildCount() > 0);
        RecyclerView status = detail.findViewById(R.id.rvUpdateStatus);
        // The update-status filters must show at least two items side by side.
        assertTrue(sideBySide(status) >= 2);
        tap(books.getChildAt(0));
        follow(detail, BookDetailActivity.class);
    }

    @Test
    public void searchFindsByKeywordKeepsHistoryAndGuessesOnNoResult() {
        SearchActivity search = open(to(SearchActivity.class));
        RecyclerView hot = search.findViewById(R.id.rey_hot_find);
        Backend.await(() -> hot.getChildCount() > 0);
        ((EditText) search.findViewById(R.id.et_search)).setText("雾港");
        tap(search.findViewById(R.id.tv_search));
        RecyclerView found = search.findViewById(R.id.rv_community);
        Backend.await(() -> found.getChildCount() > 0);
        assertTrue(shows(found, "雾港灯塔"));

        ((EditText) search.findViewById(R.id.et_search)).setText("没有这本书");
        tap(search.findViewById(R.id.tv_search));
        // An unknown keyword shows the no-data layout and fills the guess list below it.
        Backend.await(() -> search.findViewById(R.id.ll_no_data).isShown());
        RecyclerView guess = search.findViewById(R.id.rv_no_data);
        Backend.await(() -> guess.getChildCount() > 0);

        // A new SearchActivity must show the earlier keyword "雾港" in its history area.
        SearchActivity again = open(to(SearchActivity.class));
        assertTrue(shows(again.findViewById(R.id.fl_history), "雾港"));
    }

    @Test
    public void readingPreferenceKeepsGenderAndCategories() {
        ReadSexCheckActivity pick = open(to(ReadSexCheckActivity.class));
        tap(pick.findViewById(R.id.clGirl));
        RecyclerView types = pick.findViewById(R.id.rvTypes);
        Backend.await(() -> types.getChildCount() > 1);
        // the chips sit side by side
        assertEquals(types.getChildAt(0).getTop(), types.getChildAt(1).getTop());
        tap(types.getChildAt(0).findViewById(R.id.tvTitle));
        tap(pick.findViewById(R.id.tvSave));
        // Choosing clGirl and saving sets the read mode to 2 and closes the screen.
        assertEquals(2, UserManager.getInstance().getReadMode());
        assertTrue(pick.isFinishing());
    }
}
