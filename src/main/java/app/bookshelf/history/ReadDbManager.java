/*
 * Holds one process-wide connection to the reading database and fans each business write out to
 * the bookshelf and history helpers. getInstance lazily opens the database through
 * DbUpgradeHelper, so the first call runs any pending upgrade. The shared DaoSession it keeps is
 * the one ReadHistoryDbHelper later reads. Save methods write the shelf record through
 * BookshelfAddUtils before the history entry through BookshelfHistoryHelper, and the sync methods
 * also refresh the read-history row between those two calls.
 */
package app.bookshelf.history;

import android.database.sqlite.SQLiteDatabase;

import com.solritec.fqyd.db.bean.AddBookshelfDBBean;
import com.solritec.fqyd.db.bean.ReadHistoryDBBean;
import com.solritec.fqyd.db.dao.DaoMaster;
import com.solritec.fqyd.db.dao.DaoSession;
import com.solritec.fqyd.read.ReadApplication;
import com.solritec.fqyd.read.bean.BookListBean;

/**
 * <p>书架历史数据库管理类</p>
 *
 */
public class ReadDbManager {

    /**
     * Volatile so the double-checked locking in getInstance never publishes a partly constructed
     * manager to another thread.
     */
    public static volatile ReadDbManager instance;
    public final SQLiteDatabase database;
    public final DaoMaster daoMaster;
    public final DaoSession daoSession;

    public static final String dbName = "db_read_main";

    public ReadDbManager() {

        // getWritableDatabase creates or upgrades the file as needed, so it can be slow and throws
        // if the database cannot be opened. Each direct construction opens its own helper, while
        // getInstance keeps a single one.
        this.database = new DbUpgradeHelper(ReadApplication.ins(), dbName).getWritableDatabase();
        this.daoMaster = new DaoMaster(database);
        this.daoSession = daoMaster.newSession();
    }

    /**
     * 获取单例
     *
     * @return ReadDbManager 单例
     */
    public static ReadDbManager getInstance() {
        // The unsynchronized check skips locking once the instance exists; the second check inside
        // the lock stops two racing threads from each opening the database.
        if (instance == null) {
            synchronized (ReadDbManager.class) {
                if (instance == null) {
                    instance = new ReadDbManager();
                }
            }
        }
        return instance;
    }

    // ==================== 业务方法（委托给各帮助类） ====================

    /**
     * 保存阅读历史记录
     *
     * @param bean 阅读历史记录数据
     */
    public void saveReadHistory(ReadHistoryDBBean bean, boolean isAutoSubscribe) {
        BookshelfAddUtils.getInstance().addFromReadHistory(bean, isAutoSubscribe);
        BookshelfHistoryHelper.getInstance().addFromReadHistory(bean);
    }

    /**
     * 保存或更新书籍列表数据（含阅读进度）
     *
     * @param bookListBean 书籍列表数据
     * @param currentUrl   当前阅读章节
     */
    public void saveBookList(BookListBean bookListBean, String currentUrl,
                             int isWebBook, int offset, int totalItem, boolean hasReader) {
        BookshelfAddUtils.getInstance().addFromBookList(bookListBean, currentUrl,
                isWebBook, offset, totalItem, hasReader);
        BookshelfHistoryHelper.getInstance().addFromBookListWithProgress(bookListBean, currentUrl,
                isWebBook, offset, totalItem);
    }

    /**
     * 保存书籍到书架
     *
     * @param book 书籍列表数据
     */
    public void saveBookToShelf(BookListBean book, boolean isAutoSubscribe) {
        BookshelfAddUtils.getInstance().addFromBookListWithHistory(book, isAutoSubscribe);
        BookshelfHistoryHelper.getInstance().addFromBookList(book);
    }

    /**
     * 保存书籍到本地历史
     * @param book BookListBean
     */
    public void saveBookToHistory(BookListBean book, boolean isAutoSubscribe) {
        BookshelfAddUtils.getInstance().addFromBookListAsLocal(book, isAutoSubscribe);
        BookshelfHistoryHelper.getInstance().addLocalFromBookList(book);
    }

    /**
     * 清空数据
     */
    public void clearAll() {
        BookshelfAddUtils.getInstance().removeAutoAddedBooks();
        BookshelfHistoryHelper.getInstance().removeAutoAddedBooks();
    }

    /**
     * 同步书架书籍状态
     */
    public void syncBookshelfBook(AddBookshelfDBBean addBookshelfDBBean) {
        BookshelfAddUtils.getInstance().updateBook(addBookshelfDBBean);
        // Read history is only updated here, never inserted: ReadHistoryDbHelper.updateFromShelf
        // does nothing when the book has no history row.
        ReadHistoryDbHelper.getInstance().updateFromShelf(addBookshelfDBBean);
        BookshelfHistoryHelper.getInstance().updateFromBookshelf(addBookshelfDBBean);
    }

    /**
     * 同步本地阅读历史书籍状态
     */
    public void syncBookToHistory(BookListBean bookListBean) {
        BookshelfAddUtils.getInstance().updateBookFromList(bookListBean);
        ReadHistoryDbHelper.getInstance().updateFromBook(bookListBean);
        BookshelfHistoryHelper.getInstance().updateFromBookList(bookListBean);
    }

    /**
     * 更新阅读记录（记录阅读进度变化）
     *
     * @param book_id        书籍ID
     * @param currentChapter 当前阅读章节
     */
    public void updateBookRecord(String book_id, String currentChapter,
                                 int isWebBook, int offset, int totalItem, boolean hasReader) {
        BookshelfAddUtils.getInstance().updateReadProgress(book_id, currentChapter,
                isWebBook, offset, totalItem, hasReader);
        BookshelfHistoryHelper.getInstance().addFromBookshelfEntry(book_id, currentChapter,
                isWebBook, offset, totalItem);
    }

    // ==================== 获取数据库对象 ====================

    public SQLiteDatabase getDatabase() {
        return database;
    }

    /**
     * A new session has its own entity cache, so beans loaded through it are separate objects from
     * those in the shared session returned by getSession.
     */
    public DaoSession newSession() {
        return daoMaster.newSession();
    }

    public DaoSession getSession() {
        return daoSession;
    }
}
