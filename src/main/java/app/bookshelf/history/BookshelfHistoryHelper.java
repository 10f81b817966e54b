/*
 * Maintains a second local table of BookshelfHistoryDBBean rows, which hold a book's catalogue
 * data, its reading position, a login flag and a final type value. It uses the same lazily created
 * singleton and shared session as BookshelfAddUtils. Unlike that class it makes no server calls.
 * Each add method stamps the time in seconds, builds a full entity from a read-history record, a
 * list item or a shelf row, and stores it through saveBook in a transaction. Update methods
 * refresh catalogue fields only on rows that already exist, and deletes run as queries inside
 * transactions.
 */
package app.bookshelf.history;

import com.solritec.fqyd.db.bean.AddBookshelfDBBean;
import com.solritec.fqyd.db.bean.BookshelfHistoryDBBean;
import com.solritec.fqyd.db.bean.ReadHistoryDBBean;
import com.solritec.fqyd.db.dao.BookshelfHistoryDBBeanDao;
import com.solritec.fqyd.db.dao.DaoSession;
import com.solritec.fqyd.read.bean.BookListBean;

import app.sdk.UserManager;

import java.util.List;

/**
 * 书架历史记录工具类。
 */
public class BookshelfHistoryHelper {

    public static final String TAG = "BookshelfHistoryDBHelper";

    /**
     * Declared volatile so that a thread seeing a non-null instance without the lock also sees the
     * session and DAO assigned before it.
     */
    public static volatile BookshelfHistoryHelper instance;

    /**
     * This static field belongs to this class and is separate from BookshelfAddUtils.daoSession.
     * Both are taken from ReadDbManager's session.
     */
    public static DaoSession daoSession;
    /**
     * Static so the static delete and insert helpers can reach it. getInstance must therefore have
     * run before they are called.
     */
    public static BookshelfHistoryDBBeanDao bookshelfHistoryDao;

    /**
     * Double-checked locking, as in BookshelfAddUtils. The inner check stops racing threads from
     * creating two instances.
     */
    public static BookshelfHistoryHelper getInstance() {
        if (instance == null) {
            synchronized (BookshelfHistoryHelper.class) {
                if (instance == null) {
                    // The DAO and session are set before instance is published, so any thread that
                    // sees the instance sees both fields.
                    daoSession = ReadDbManager.getInstance().getSession();
                    bookshelfHistoryDao = daoSession.getBookshelfHistoryDBBeanDao();
                    instance = new BookshelfHistoryHelper();
                }
            }
        }
        return instance;
    }

    /**
     * 从阅读历史记录中添加书籍到书架历史记录中。
     * @param readHistoryBook 阅读历史记录实体
     */
    public void addFromReadHistory(ReadHistoryDBBean readHistoryBook) {
        // Seconds since the epoch, for example 12,345,678 ms becomes 12,345. This value is stored
        // as the row's time.
        long currentTime = System.currentTimeMillis() / 1000;
        // The position fields come from the history record, the login flag from UserManager's
        // current state, and the final argument is 0. readHistoryBook must be non-null.
        BookshelfHistoryDBBean newBook = new BookshelfHistoryDBBean(readHistoryBook.getBook_id(), readHistoryBook.getTitle(), readHistoryBook.getSex(), readHistoryBook.getAuthor(),
                readHistoryBook.getWords_cnt(), readHistoryBook.getStatus(), readHistoryBook.getStatus_enum(), readHistoryBook.getWeight(), readHistoryBook.getScore(),
                readHistoryBook.getCate_main(), readHistoryBook.getVer_pic(), readHistoryBook.getRead_num(), readHistoryBook.getCollect_num(), readHistoryBook.getComment_num(), readHistoryBook.getLike_num(), readHistoryBook.getHate_num(), readHistoryBook.getChapter_cnt(), readHistoryBook.getShare_num(),
                readHistoryBook.getDesc(), readHistoryBook.getPopularity_num(), readHistoryBook.getLast_chapter(), readHistoryBook.getUpdate_tips(),
                readHistoryBook.getLast_update_time(),
                readHistoryBook.getChapterName(),
                readHistoryBook.getChapterNo(),
                readHistoryBook.getChapterPageIndex(),
                currentTime,
                UserManager.getInstance().isLoggedIn(),
                readHistoryBook.getRead_status(), 0);
        saveBook(newBook);
    }

    /**
     * 从书籍列表中添加书籍到书架历史记录中，并尝试从阅读历史中获取阅读进度。
     * @param bookListItem 书籍列表项
     */
    public void addFromBookList(BookListBean bookListItem) {
        long currentTime = System.currentTimeMillis() / 1000;
        // bookListItem must be non-null, because its id is read before any check. The reading
        // position comes from read history when that exists.
        ReadHistoryDBBean readHistoryDBBean = ReadHistoryDbHelper.getInstance().queryByBookId(bookListItem.getBook_id());
        String chapterName = "";
        int chapterNo = 0;
        int chapterPageIndex = 0;
        int readStatus = 0;
        // With no history, the defaults above are stored: chapterName "" and chapter 0, page 0 and
        // read status 0.
        if(readHistoryDBBean != null){
            chapterName = readHistoryDBBean.getChapterName();
            chapterNo = readHistoryDBBean.getChapterNo();
            chapterPageIndex = readHistoryDBBean.getChapterPageIndex();
            readStatus = readHistoryDBBean.getRead_status();
        }
        // The catalogue fields are from the list item, the position is the one resolved above, and
        // the final argument is 0.
        BookshelfHistoryDBBean newBook = new BookshelfHistoryDBBean(bookListItem.getBook_id(), bookListItem.getTitle(), bookListItem.getSex(), bookListItem.getAuthor(),
                bookListItem.getWords_cnt(), bookListItem.getStatus(), bookListItem.getStatus_enum(), bookListItem.getWeight(), bookListItem.getScore(),
                bookListItem.getCate_main(), bookListItem.getVer_pic(), bookListItem.getRead_num(), bookListItem.getCollect_num(), bookListItem.getComment_num(), bookListItem.getLike_num(), bookListItem.getHate_num(), bookListItem.getChapter_cnt(), bookListItem.getShare_num(),
                bookListItem.getDesc(), bookListItem.getPopularity_num(), bookListItem.getLast_chapter(), bookListItem.getUpdate_tips(),
                bookListItem.getLast_update_time(),
                chapterName,
                chapterNo,
                chapterPageIndex,
                currentTime,
                UserManager.getInstance().isLoggedIn(),
                readStatus, 0);
        saveBook(newBook);
    }

    /**
     * 从书籍列表中添加书籍到书架历史记录中，并使用提供的阅读进度信息。
     * @param bookListItem 书籍列表项
     * @param chapterName 章节名字
     * @param chapterNo 章节号
     * @param chapterPageIndex 章节页码索引
     * @param readStatus 阅读状态
     */
    public void addFromBookListWithProgress(BookListBean bookListItem, String chapterName, int chapterNo, int chapterPageIndex, int readStatus) {
        // A null bookListItem makes this a no-op, and nothing is written.
        if (bookListItem != null) {
            long currentTime = System.currentTimeMillis() / 1000;
            // The position comes entirely from the arguments, and no history lookup is made.
            BookshelfHistoryDBBean newBook = new BookshelfHistoryDBBean(bookListItem.getBook_id(), bookListItem.getTitle(), bookListItem.getSex(), bookListItem.getAuthor(),
                    bookListItem.getWords_cnt(), bookListItem.getStatus(), bookListItem.getStatus_enum(), bookListItem.getWeight(), bookListItem.getScore(),
                    bookListItem.getCate_main(), bookListItem.getVer_pic(), bookListItem.getRead_num(), bookListItem.getCollect_num(), bookListItem.getComment_num(), bookListItem.getLike_num(), bookListItem.getHate_num(), bookListItem.getChapter_cnt(), bookListItem.getShare_num(),
                    bookListItem.getDesc(), bookListItem.getPopularity_num(), bookListItem.getLast_chapter(), bookListItem.getUpdate_tips(), bookListItem.getLast_update_time(),
                    chapterName, chapterNo, chapterPageIndex, currentTime, UserManager.getInstance().isLoggedIn(),
                    readStatus, 0);
            saveBook(newBook);
        }
    }

    /**
     * 以未登录标记、添加类型 1 将书籍从书籍列表加入书架历史记录，阅读进度取自阅读历史。
     * @param bookListItem 书籍列表项
     */
    public void addLocalFromBookList(BookListBean bookListItem) {
        long currentTime = System.currentTimeMillis() / 1000;
        // Same lookup and defaults as addFromBookList; only the flags passed below differ.
        ReadHistoryDBBean readHistoryDBBean = ReadHistoryDbHelper.getInstance().queryByBookId(bookListItem.getBook_id());
        String chapterName = "";
        int chapterNo = 0;
        int chapterPageIndex = 0;
        int readStatus = 0;
        if(readHistoryDBBean != null){
            chapterName = readHistoryDBBean.getChapterName();
            chapterNo = readHistoryDBBean.getChapterNo();
            chapterPageIndex = readHistoryDBBean.getChapterPageIndex();
            readStatus = readHistoryDBBean.getRead_status();
        }
        // The login flag is the literal false and the final argument is 1, where the other add
        // paths use UserManager's state and 0.
        BookshelfHistoryDBBean newBook = new BookshelfHistoryDBBean(bookListItem.getBook_id(), bookListItem.getTitle(), bookListItem.getSex(), bookListItem.getAuthor(),
                bookListItem.getWords_cnt(), bookListItem.getStatus(), bookListItem.getStatus_enum(), bookListItem.getWeight(), bookListItem.getScore(),
                bookListItem.getCate_main(), bookListItem.getVer_pic(), bookListItem.getRead_num(), bookListItem.getCollect_num(), bookListItem.getComment_num(), bookListItem.getLike_num(), bookListItem.getHate_num(), bookListItem.getChapter_cnt(), bookListItem.getShare_num(),
                bookListItem.getDesc(), bookListItem.getPopularity_num(), bookListItem.getLast_chapter(), bookListItem.getUpdate_tips(),
                bookListItem.getLast_update_time(),
                chapterName,
                chapterNo,
                chapterPageIndex,
                currentTime,
                false,
                readStatus, 1);
        saveBook(newBook);
    }


    /**
     * 加载所有书架历史记录，按时间戳降序排列。
     */
    public List<BookshelfHistoryDBBean> loadAll() {
        // Ordered newest first by timestamp; an empty table gives an empty list.
        return bookshelfHistoryDao.queryBuilder()
                .orderDesc(BookshelfHistoryDBBeanDao.Properties.Timestamp)
                .list();
    }



    /**
     * 根据书籍ID查找书架历史记录。
     * @param bookId 书籍ID
     */
    public BookshelfHistoryDBBean findByBookId(String bookId) {
        // Returns null when nothing matches. unique() throws if the id appears on more than one
        // row.
        return bookshelfHistoryDao.queryBuilder()
                .where(BookshelfHistoryDBBeanDao.Properties.Book_id.eq(bookId))
                .unique();
    }

    /**
     * 根据书籍ID删除书架历史记录。
     * @param bookId 书籍ID
     */
    public static void deleteByBookId(String bookId) {
        // Deletes by query without loading the rows first. Entities already held by the session
        // are not detached.
        bookshelfHistoryDao.queryBuilder()
                .where(BookshelfHistoryDBBeanDao.Properties.Book_id.eq(bookId))
                .buildDelete()
                .executeDeleteWithoutDetachingEntities();
    }

    /**
     * 根据书籍ID批量删除书架历史记录
     * @param bookIds 书籍ID列表
     */
    public static void deleteByBookIds(List<String> bookIds) {
        // Runs one delete per id. An empty list does nothing, and a duplicate id matches no rows
        // on its second pass.
        for (String bookId : bookIds) {
            bookshelfHistoryDao.queryBuilder()
                    .where(BookshelfHistoryDBBeanDao.Properties.Book_id.eq(bookId))
                    .buildDelete()
                    .executeDeleteWithoutDetachingEntities();
        }
    }

    /**
     * 从书架历史记录中删除指定的书籍。
     * @param bookId 书籍ID
     */
    public void removeBook(String bookId) {
        // This delete is local only; unlike BookshelfAddUtils.removeBook, no server report is
        // sent.
        daoSession.runInTx(() -> deleteByBookId(bookId));
    }

    /**
     * 从书架历史记录中批量删除指定的书籍。
     * @param bookIds 书籍ID列表
     */
    public void removeBooks(List<String> bookIds) {
        // Every delete shares one transaction, so a failure part way rolls back the rows already
        // removed in this call.
        daoSession.runInTx(() -> deleteByBookIds(bookIds));
    }

    /**
     * 移除所有添加类型为 1 的书籍。
     */
    public void removeAutoAddedBooks() {
        // The list is loaded before deleting, so the loop is not affected by its own deletions.
        // Each match is removed in its own transaction.
        List<BookshelfHistoryDBBean> allBooks = loadAll();
        for (BookshelfHistoryDBBean book : allBooks) {
            if (book.getAdd_type() == 1) {
                removeBook(book.getBook_id());
            }
        }
    }

    /**
     * 从书架更新书籍信息。
     * @param bookshelfBook 书籍实体
     */
    public void updateFromBookshelf(AddBookshelfDBBean bookshelfBook) {
        // Copies 22 catalogue fields from the shelf row onto the existing history row. The
        // position, timestamp, login flag and final type value are not set, so they remain as
        // stored. If there is no history row, nothing is created.
        BookshelfHistoryDBBean existingBook = findByBookId(bookshelfBook.getBook_id());
        if (existingBook != null) {
            existingBook.setTitle(bookshelfBook.getTitle());
            existingBook.setSex(bookshelfBook.getSex());
            existingBook.setAuthor(bookshelfBook.getAuthor());
            existingBook.setWords_cnt(bookshelfBook.getWords_cnt());
            existingBook.setStatus(bookshelfBook.getStatus());
            existingBook.setStatus_enum(bookshelfBook.getStatus_enum());
            existingBook.setWeight(bookshelfBook.getWeight());
            existingBook.setScore(bookshelfBook.getScore());
            existingBook.setCate_main(bookshelfBook.getCate_main());
            existingBook.setVer_pic(bookshelfBook.getVer_pic());
            existingBook.setRead_num(bookshelfBook.getRead_num());
            existingBook.setCollect_num(bookshelfBook.getCollect_num());
            existingBook.setComment_num(bookshelfBook.getComment_num());
            existingBook.setLike_num(bookshelfBook.getLike_num());
            existingBook.setHate_num(bookshelfBook.getHate_num());
            existingBook.setChapter_cnt(bookshelfBook.getChapter_cnt());
            existingBook.setShare_num(bookshelfBook.getShare_num());
            existingBook.setDesc(bookshelfBook.getDesc());
            existingBook.setPopularity_num(bookshelfBook.getPopularity_num());
            existingBook.setLast_chapter(bookshelfBook.getLast_chapter());
            existingBook.setUpdate_tips(bookshelfBook.getUpdate_tips());
            existingBook.setLast_update_time(bookshelfBook.getLast_update_time());
            saveBook(existingBook);
        }
    }

    /**
     * 从书籍列表更新书籍信息。
     * @param bookListItem 书籍列表项
     */
    public void updateFromBookList(BookListBean bookListItem) {
        // Same 22-field refresh as updateFromBookshelf, with a list item as the source. A book
        // without a history row is skipped.
        BookshelfHistoryDBBean existingBook = findByBookId(bookListItem.getBook_id());
        if (existingBook != null) {
            existingBook.setTitle(bookListItem.getTitle());
            existingBook.setSex(bookListItem.getSex());
            existingBook.setAuthor(bookListItem.getAuthor());
            existingBook.setWords_cnt(bookListItem.getWords_cnt());
            existingBook.setStatus(bookListItem.getStatus());
            existingBook.setStatus_enum(bookListItem.getStatus_enum());
            existingBook.setWeight(bookListItem.getWeight());
            existingBook.setScore(bookListItem.getScore());
            existingBook.setCate_main(bookListItem.getCate_main());
            existingBook.setVer_pic(bookListItem.getVer_pic());
            existingBook.setRead_num(bookListItem.getRead_num());
            existingBook.setCollect_num(bookListItem.getCollect_num());
            existingBook.setComment_num(bookListItem.getComment_num());
            existingBook.setLike_num(bookListItem.getLike_num());
            existingBook.setHate_num(bookListItem.getHate_num());
            existingBook.setChapter_cnt(bookListItem.getChapter_cnt());
            existingBook.setShare_num(bookListItem.getShare_num());
            existingBook.setDesc(bookListItem.getDesc());
            existingBook.setPopularity_num(bookListItem.getPopularity_num());
            existingBook.setLast_chapter(bookListItem.getLast_chapter());
            existingBook.setUpdate_tips(bookListItem.getUpdate_tips());
            existingBook.setLast_update_time(bookListItem.getLast_update_time());
            saveBook(existingBook);
        }
    }

    /**
     * 从书架条目添加书籍到书架历史记录中，并使用提供的阅读进度信息。
     * @param bookId 书籍ID
     * @param chapterName 章节名字
     * @param chapterNo 章节号
     * @param chapterPageIndex 章节页码索引
     * @param readStatus 阅读状态
     */
    public void addFromBookshelfEntry(String bookId, String chapterName, int chapterNo, int chapterPageIndex, int readStatus) {
        // A history row is built only for a book already in the shelf table; otherwise nothing is
        // saved. This call also initializes BookshelfAddUtils if that has not happened yet.
        AddBookshelfDBBean addBookshelfDBBean = BookshelfAddUtils.getInstance().findByBookId(bookId);
        if (addBookshelfDBBean != null) {
            long currentTime = System.currentTimeMillis() / 1000;
            // The catalogue fields come from the shelf row, while the position comes from the
            // arguments. The history row can therefore hold a newer position than the shelf row it
            // was built from.
            BookshelfHistoryDBBean newBook = new BookshelfHistoryDBBean(addBookshelfDBBean.getBook_id(), addBookshelfDBBean.getTitle(), addBookshelfDBBean.getSex(), addBookshelfDBBean.getAuthor(),
                    addBookshelfDBBean.getWords_cnt(), addBookshelfDBBean.getStatus(), addBookshelfDBBean.getStatus_enum(), addBookshelfDBBean.getWeight(), addBookshelfDBBean.getScore(),
                    addBookshelfDBBean.getCate_main(), addBookshelfDBBean.getVer_pic(), addBookshelfDBBean.getRead_num(), addBookshelfDBBean.getCollect_num(), addBookshelfDBBean.getComment_num(), addBookshelfDBBean.getLike_num(), addBookshelfDBBean.getHate_num(), addBookshelfDBBean.getChapter_cnt(), addBookshelfDBBean.getShare_num(),
                    addBookshelfDBBean.getDesc(), addBookshelfDBBean.getPopularity_num(), addBookshelfDBBean.getLast_chapter(), addBookshelfDBBean.getUpdate_tips(), addBookshelfDBBean.getLast_update_time(),
                    chapterName, chapterNo, chapterPageIndex, currentTime, UserManager.getInstance().isLoggedIn(),
                    readStatus, 0);
            saveBook(newBook);
        }
    }

    /**
     * 保存书籍到书架历史记录中。
     * @param bookshelfHistoryBook 书籍实体
     */
    public static void insertBook(BookshelfHistoryDBBean bookshelfHistoryBook) {
        // Writes a new row, or overwrites the one with the same key. Within this class it is
        // reached only through saveBook.
        bookshelfHistoryDao.insertOrReplace(bookshelfHistoryBook);
    }

    /**
     * 在事务中保存书籍到书架历史记录中。
     * @param bookshelfHistoryBook 书籍实体
     */
    public void saveBook(BookshelfHistoryDBBean bookshelfHistoryBook) {
        // Each save runs in its own transaction, and any exception from the write propagates to
        // the caller after rollback.
        daoSession.runInTx(() -> insertBook(bookshelfHistoryBook));
    }
}
