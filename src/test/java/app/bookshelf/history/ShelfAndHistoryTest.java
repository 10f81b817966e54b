/*
 * Robolectric tests of the bookshelf and read-history stores, which use greenDAO on SQLite. A book
 * bean parsed from JSON is written with a chapter name, chapter number, page index and read
 * status, then read back from both stores. The second test checks that repeated writes for one
 * book keep a single row holding the latest progress, and that updates for a book not on the shelf
 * create nothing.
 */
package app.bookshelf.history;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import app.statusbar.JsonParser;
import com.solritec.fqyd.db.bean.AddBookshelfDBBean;
import com.solritec.fqyd.db.bean.ReadHistoryDBBean;
import com.solritec.fqyd.read.bean.BookListBean;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A book goes onto the shelf and into the read history (greenDAO on SQLite) and is read back. */
@RunWith(RobolectricTestRunner.class)
public class ShelfAndHistoryTest {
    /**
     * Parsed again for each test instance. Title, author, chapter count and word count come from
     * this JSON, and the shelf assertions check them.
     */
    private final BookListBean book = JsonParser.fromJson(
            "{\"book_id\":\"1001\",\"title\":\"雾港灯塔\",\"author\":\"林岸\",\"chapter_cnt\":12,\"words_cnt\":30000}",
            BookListBean.class);

    @Test
    public void bookOnShelfAndInHistoryIsReadBack() {
        // Per the assertions below: a chapter name, chapter number 3, page index 2 and read status
        // 1.
        BookshelfAddUtils.getInstance().addFromBookList(book, "第三章", 3, 2, 1, false);
        ReadHistoryDbHelper.getInstance().insertFromBook(book, "第三章", 3, 2, 1);

        AddBookshelfDBBean shelf = BookshelfAddUtils.getInstance().findByBookId("1001");
        assertEquals("雾港灯塔", shelf.getTitle());
        assertEquals("林岸", shelf.getAuthor());
        assertEquals(12, shelf.getChapter_cnt());
        assertEquals(30000, shelf.getWords_cnt());
        assertEquals("第三章", shelf.getChapterName());
        assertEquals(3, shelf.getChapterNo());
        assertEquals(2, shelf.getChapterPageIndex());
        assertEquals(1, shelf.getRead_status());

        // Returns the history row just written, since it is the only insert in this test.
        ReadHistoryDBBean read = ReadHistoryDbHelper.getInstance().queryLatest();
        assertEquals("1001", read.getBook_id());
        assertEquals("雾港灯塔", read.getTitle());
        assertEquals("第三章", read.getChapterName());
        assertEquals(3, read.getChapterNo());
        assertEquals(2, read.getChapterPageIndex());
        assertEquals(1, read.getRead_status());
    }

    @Test
    public void aBookKeepsOneRowWithItsLatestProgress() {
        BookshelfAddUtils shelf = BookshelfAddUtils.getInstance();
        shelf.addFromBookList(book, "第一章", 1, 0, 0, false);
        // A second add for the same book must not create a second row; loadAll below expects a
        // single entry.
        shelf.addFromBookList(book, "第二章", 2, 0, 0, false);
        shelf.updateReadProgress("1001", "第五章", 5, 4, 1, false);
        // An update for a book that is not on the shelf creates no row, which existsInBookshelf
        // confirms below.
        shelf.updateReadProgress("1002", "第五章", 5, 4, 1, false);   // not on the shelf: nothing made
        ReadHistoryDbHelper history = ReadHistoryDbHelper.getInstance();
        history.insertFromBook(book, "第一章", 1, 0, 0);
        // The second history insert for the same book replaces the first: one row remains, with
        // page index 7.
        history.insertFromBook(book, "第二章", 2, 7, 0);

        assertEquals(1, shelf.loadAll().size());
        assertEquals(5, shelf.findByBookId("1001").getChapterNo());
        assertEquals(4, shelf.findByBookId("1001").getChapterPageIndex());
        assertFalse(shelf.existsInBookshelf("1002"));
        assertEquals(1, history.queryAll().size());
        // The page index comes from the last insert, not the first.
        assertEquals(7, history.queryByBookId("1001").getChapterPageIndex());
        assertNull(history.queryByBookId("1002"));
    }
}
