/*
 * Robolectric tests of list screens against the Backend rule: rank types reloading their book
 * list, loading more search results, and the dates on history rows. row() creates and binds a
 * single adapter row without layout, and fragment() finds a fragment of a given type in a nested
 * fragment tree; both are package-visible so other tests here can use them. Expected data is
 * fetched straight from BookListApi through Answer.of and compared with what the screens load,
 * using book ids through ids(). Each test starts from Screens.freshInstall.
 */
package com.solritec.fqyd.read.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import api.BookListApi;
import app.bookshelf.history.ReadHistoryDbHelper;
import app.statusbar.JsonParser;
import app.support.ClickUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.solritec.fqyd.R;
import com.solritec.fqyd.read.bean.BookListBean;
import com.solritec.fqyd.read.bean.RankListContentBean;
import com.solritec.fqyd.read.bean.RankingListBean;
import com.solritec.fqyd.read.bean.SearchKeywordBean;
import com.solritec.fqyd.read.fragment.RankListContentFragment;
import com.solritec.fqyd.read.fragment.read_history.BookshelfHistoryFragment;
import com.solritec.fqyd.read.fragment.read_history.BrowsingHistoryFragment;
import com.solritec.fqyd.testing.Answer;
import com.solritec.fqyd.testing.Backend;
import com.solritec.fqyd.testing.Screens;
import java.util.ArrayList;
import java.util.List;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** History dates, a rank type reloading its list, a second page of search results. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
public class ListsTest {
    /**
     * A fresh Backend rule is created for each test method.
     */
    @Rule public Backend backend = new Backend();

    @Before
    public void agreed() {
        Screens.freshInstall();
    }

    /** A row of the list as the RecyclerView builds it: a holder created and bound at the position. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    static View row(RecyclerView list, int position) {
        // The holder is created for the view type at the given position and bound there, but it is
        // never attached to the list, so it has no laid-out size; click listeners set during
        // binding still work.
        RecyclerView.Adapter adapter = list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    static <T extends Fragment> T fragment(List<Fragment> fragments, Class<T> type) {
        // Searches depth first and returns the first instance of the type, or null. It only
        // descends into added fragments, since the child manager of a fragment that is not
        // attached throws.
        for (Fragment f : fragments) {
            if (type.isInstance(f)) return type.cast(f);
            T child = f.isAdded() ? fragment(f.getChildFragmentManager().getFragments(), type) : null;
            if (child != null) return child;
        }
        return null;
    }

    private static List<String> ids(List<BookListBean> books) {
        List<String> ids = new ArrayList<>();
        for (BookListBean b : books) ids.add(b.getBook_id());
        return ids;
    }

    @Test
    public void tappingARankTypeReloadsTheListWithItsBooks() {
        FragmentActivity activity = Robolectric.buildActivity(RankListActivity.class).setup().get();
        RankListContentFragment ranks = fragment(activity.getSupportFragmentManager().getFragments(), RankListContentFragment.class);
        // Waits until there is a second rank label and the first label's books are loaded.
        Backend.await(() -> ranks.labelAdapter.rankList.size() > 1 && !ranks.contentAdapter.bookList.isEmpty());
        RankingListBean second = ranks.labelAdapter.rankList.get(1);
        // Fetches page 1 of the second label's books directly, using the fragment's own sex value
        // and the label's column and id.
        List<BookListBean> expected = JsonParser.fromJson(Answer.of(cb -> BookListApi.getInstance()
                .getRankingBookList(second.getColumn_id(), ranks.sex, second.getId(), 1, cb)).data, RankListContentBean.class).getList();
        // The ids must differ at first, or the wait after the click would pass without any reload.
        assertNotEquals(ids(expected), ids(ranks.contentAdapter.bookList));

        // The label row is bound by the adapter, so its click runs the same listener a real tap
        // would.
        View label = row(ranks.binding.rvLabel, 1);
        assertEquals(second.getName(), ((TextView) label.findViewById(R.id.tvLabelName)).getText().toString());
        label.performClick();
        Backend.await(() -> ids(expected).equals(ids(ranks.contentAdapter.bookList)));
        // The content adapter also takes the tapped label's name as its source.
        assertEquals(second.getName(), ranks.contentAdapter.sourceName);
    }

    @Test
    public void pullingUpAsksTheNextPageOfTheSameKeyword() {
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class).setup().get();
        String keyword = "的";
        // Pages "1" and "2" of the same keyword are fetched directly to know how many results each
        // page holds.
        List<BookListBean> first = JsonParser.fromJson(Answer.of(cb -> BookListApi.getInstance().searchKeyword("search_keyword", "1", keyword, cb)).data, SearchKeywordBean.class).getList();
        List<BookListBean> second = JsonParser.fromJson(Answer.of(cb -> BookListApi.getInstance().searchKeyword("search_keyword", "2", keyword, cb)).data, SearchKeywordBean.class).getList();
        assertTrue(first.size() > 0);

        ((TextView) activity.findViewById(R.id.et_search)).setText(keyword);
        activity.findViewById(R.id.tv_search).performClick();
        RecyclerView results = activity.findViewById(R.id.rv_community);
        // Waits until exactly the first page is shown, so the later count can only grow through
        // loading more.
        Backend.await(() -> results.getAdapter() != null && results.getAdapter().getItemCount() == first.size());

        SmartRefreshLayout refresh = activity.findViewById(R.id.smart_refresh);
        // autoLoadMore returns true when the layout actually started loading more.
        assertTrue(refresh.autoLoadMore());
        // An empty second page must leave the footer showing its no-more text; otherwise the list
        // must hold both pages.
        if (second.isEmpty()) {
            // the stand-in's last page: the footer then says there is no more
            TextView footer = refresh.getRefreshFooter().getView().findViewById(com.scwang.smart.refresh.footer.classics.R.id.srl_classics_title);
            Backend.await(() -> footer.getText().toString().equals(footer.getContext().getString(com.scwang.smart.refresh.footer.classics.R.string.srl_footer_nothing)));
        } else {
            Backend.await(() -> results.getAdapter().getItemCount() == first.size() + second.size());
        }
    }

    @Test
    public void historyRowsShowTheDayTheyWereMade() {
        // Today is formatted as yyyy-MM-dd, the form both history rows are expected to use.
        String today = TimeUtils.millis2String(System.currentTimeMillis(), "yyyy-MM-dd");
        // the book detail page puts the book on the shelf (shelf history); the reader records what was read
        BookDetailActivity detail = Robolectric.buildActivity(BookDetailActivity.class, new Intent().putExtra("book_id", "1001")).setup().get();
        TextView title = detail.findViewById(R.id.tv_title), add = detail.findViewById(R.id.tv_add_book);
        Backend.await(() -> title.getText().length() > 0 && !"书名".contentEquals(title.getText()));
        // Adding the book flips the button text to "移除书架", which confirms the shelf entry was
        // made.
        add.performClick();
        assertEquals("移除书架", add.getText().toString());
        BookListBean book = JsonParser.fromJson(Answer.of(cb -> BookListApi.getInstance().getBookDetail("1001", 0, cb)).data, BookListBean.class);
        // Reading history is written directly from the fetched book detail rather than by opening
        // the reader.
        ReadHistoryDbHelper.getInstance().insertFromBook(book, "第1章", 1, 0, 0);

        FragmentActivity history = Robolectric.buildActivity(HistoryActivity.class).setup().get();
        Backend.await(() -> true);
        // Both fragments are looked up in the activity's fragment tree, including child fragments.
        BrowsingHistoryFragment browsing = fragment(history.getSupportFragmentManager().getFragments(), BrowsingHistoryFragment.class);
        BookshelfHistoryFragment shelf = fragment(history.getSupportFragmentManager().getFragments(), BookshelfHistoryFragment.class);
        TextView read = row((RecyclerView) browsing.getView().findViewById(R.id.rvBookshelfHistoryList), 0).findViewById(R.id.tv_time);
        TextView shelved = row((RecyclerView) shelf.getView().findViewById(R.id.rv_browsing_history_list), 0).findViewById(R.id.tv_time);
        // The reading time must begin with today's date followed by a space; the text itself is
        // the failure message.
        assertTrue(read.getText().toString(), read.getText().toString().startsWith(today + " "));
        assertEquals("加入书架时间：" + today, shelved.getText().toString());
    }
}
