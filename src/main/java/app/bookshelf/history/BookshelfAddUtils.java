/*
 * Keeps the local table of books placed on the shelf, reached through a lazily created singleton
 * that holds the database session and DAO. Each add or progress method takes the current time in
 * seconds and first calls syncReadProgress, which contacts BookListApi only when UserManager
 * reports a logged-in user. It then builds a complete AddBookshelfDBBean and writes it through
 * saveBook inside a session transaction. Removal follows the same order: report to the server when
 * logged in, then delete locally in a transaction. getInstance must run before any static helper
 * here, because those helpers read the static DAO that it assigns.
 */
package app.bookshelf.history;

import com.solritec.fqyd.db.bean.AddBookshelfDBBean;
import com.solritec.fqyd.db.bean.BookshelfHistoryDBBean;
import com.solritec.fqyd.db.bean.ReadHistoryDBBean;
import com.solritec.fqyd.db.dao.AddBookshelfDBBeanDao;
import com.solritec.fqyd.db.dao.DaoSession;
import com.solritec.fqyd.read.bean.BookListBean;

import app.sdk.UserManager;

import api.BookListApi;

import app.statusbar.JsonParser;

import java.util.ArrayList;
import java.util.List;

/**
 * 书架添加历史工具类，负责管理已写入书架的书籍记录。
 */
public class BookshelfAddUtils {

    public static final String TAG = "AddBookHistoryUtils";

    /**
     * Declared volatile so that a thread reading a non-null instance without taking the lock also
     * sees the session and DAO fields, which are written before it.
     */
    public static volatile BookshelfAddUtils instance;

    /**
     * Shared by every method in this class; each local write is wrapped in runInTx on this
     * session. It is assigned only inside getInstance.
     */
    public static DaoSession daoSession;
    /**
     * Static so the static helpers deleteByBookId, deleteByBookIds and insertBook can use it.
     * Those helpers therefore depend on getInstance having run at least once.
     */
    public static AddBookshelfDBBeanDao addBookshelfDao;

    /**
     * Uses double-checked locking. The outer check avoids locking once the instance exists. The
     * inner check stops two racing threads from both creating an instance and reassigning the
     * static fields.
     */
    public static BookshelfAddUtils getInstance() {
        if (instance == null) {
            synchronized (BookshelfAddUtils.class) {
                if (instance == null) {
                    // The session and DAO are assigned before instance is published, so any thread
                    // that sees a non-null instance finds both fields already set.
                    daoSession = ReadDbManager.getInstance().getSession();
                    addBookshelfDao = daoSession.getAddBookshelfDBBeanDao();
                    instance = new BookshelfAddUtils();
                }
            }
        }
        return instance;
    }

    /**
     * 更新已加入书架的阅读进度。
     * @param bookId 书籍ID
     * @param chapterName 章节名称
     * @param chapterNo 章节编号
     * @param chapterPageIndex 章节页码索引
     * @param readStatus 阅读状态
     * @param isLogin 是否为登录用户
     */
    public void updateReadProgress(String bookId, String chapterName, int chapterNo, int chapterPageIndex, int readStatus, boolean isLogin) {
        // Only a book already in the shelf table is updated. When findByBookId returns null,
        // nothing is sent to the server and nothing is saved.
        AddBookshelfDBBean bookshelfBook = findByBookId(bookId);
        if (bookshelfBook != null) {
            // The time is in seconds since the epoch: for example, 12,345,678 ms becomes 12,345
            // after integer division. This one value is used for both the server call and the
            // stored row, so the two agree.
            long currentTime = System.currentTimeMillis() / 1000;
            // The server call is made before the local save, and nothing here reverses it if the
            // save later throws.
            syncReadProgress(isLogin, bookshelfBook.getBook_id(), chapterName, chapterNo, chapterPageIndex, readStatus, currentTime);
            // A new entity is built instead of mutating the loaded one. The catalogue fields are
            // copied from the stored row, and the chapter, page, status and time come from the
            // arguments. The stored login flag is kept as it was, and the final constructor
            // argument is 0 whatever the stored row held.
            AddBookshelfDBBean updateBook = new AddBookshelfDBBean(bookshelfBook.getBook_id(), bookshelfBook.getTitle(), bookshelfBook.getSex(), bookshelfBook.getAuthor(),
                    bookshelfBook.getWords_cnt(), bookshelfBook.getStatus(), bookshelfBook.getStatus_enum(), bookshelfBook.getWeight(), bookshelfBook.getScore(),
                    bookshelfBook.getCate_main(), bookshelfBook.getVer_pic(), bookshelfBook.getRead_num(), bookshelfBook.getCollect_num(),
                    bookshelfBook.getComment_num(), bookshelfBook.getLike_num(), bookshelfBook.getHate_num(), bookshelfBook.getChapter_cnt(),
                    bookshelfBook.getShare_num(), bookshelfBook.getDesc(), bookshelfBook.getPopularity_num(), bookshelfBook.getLast_chapter(),
                    bookshelfBook.getUpdate_tips(), bookshelfBook.getLast_update_time(), chapterName, chapterNo, chapterPageIndex, currentTime,
                    bookshelfBook.isLogin(), readStatus, 0);
            saveBook(updateBook);
        }
    }

    /**
     * 已登录时同步书架阅读进度。
     * @param isLogin 是否为登录用户
     * @param bookId 书籍ID
     * @param chapterName 章节名称
     * @param chapterNo 章节编号
     * @param chapterPageIndex 章节页码索引
     * @param readStatus 阅读状态
     * @param currentTime 当前时间戳
     */
    public void syncReadProgress(boolean isLogin, String bookId, String chapterName, int chapterNo, int chapterPageIndex, int readStatus, long currentTime) {
        // The isLogin argument is only forwarded to the API. The gate is UserManager's current
        // state, so for a logged-out user no request is made, whatever isLogin says.
        if (UserManager.getInstance().isLoggedIn()) {
            BookListApi.getInstance().addBookToShelf(
                    isLogin, bookId,
                    chapterName,
                    chapterNo,
                    chapterPageIndex,
                    readStatus,
                    currentTime
            );
        }
    }

    /**
     * 从书架历史记录添加到书架。
     * @param bookshelfBook 书架历史记录实体
     * @param isLogin 是否为登录用户
     */
    public void addFromBookshelfHistory(BookshelfHistoryDBBean bookshelfBook, boolean isLogin) {
        // One timestamp is captured here and reused for the sync call and the new row.
        long currentTime = System.currentTimeMillis() / 1000;
        // The reading position is taken from the history record itself, not from method arguments.
        // bookshelfBook must be non-null because it is read before any check.
        syncReadProgress(isLogin, bookshelfBook.getBook_id(), bookshelfBook.getChapterName(), bookshelfBook.getChapterNo(), bookshelfBook.getChapterPageIndex(), bookshelfBook.getRead_status(), currentTime);
        // The stored login flag is UserManager's current state, not the isLogin argument. The
        // final constructor argument is 0.
        AddBookshelfDBBean newBook = new AddBookshelfDBBean(bookshelfBook.getBook_id(), bookshelfBook.getTitle(), bookshelfBook.getSex(), bookshelfBook.getAuthor(),
                bookshelfBook.getWords_cnt(), bookshelfBook.getStatus(), bookshelfBook.getStatus_enum(), bookshelfBook.getWeight(), bookshelfBook.getScore(),
                bookshelfBook.getCate_main(), bookshelfBook.getVer_pic(), bookshelfBook.getRead_num(), bookshelfBook.getCollect_num(), bookshelfBook.getComment_num(), bookshelfBook.getLike_num(), bookshelfBook.getHate_num(), bookshelfBook.getChapter_cnt(), bookshelfBook.getShare_num(),
                bookshelfBook.getDesc(), bookshelfBook.getPopularity_num(), bookshelfBook.getLast_chapter(), bookshelfBook.getUpdate_tips(), bookshelfBook.getLast_update_time(),
                bookshelfBook.getChapterName(), bookshelfBook.getChapterNo(), bookshelfBook.getChapterPageIndex(), currentTime, UserManager.getInstance().isLoggedIn(),
                bookshelfBook.getRead_status(), 0);
        saveBook(newBook);
    }

    /**
     * 从阅读历史记录添加到书架。
     * @param readHistoryBook 阅读历史记录实体
     * @param isLogin 是否为登录用户
     */
    public void addFromReadHistory(ReadHistoryDBBean readHistoryBook, boolean isLogin) {
        // This is the same flow as addFromBookshelfHistory with a ReadHistoryDBBean as the source.
        // readHistoryBook must be non-null, since its fields are read without a check.
        long currentTime = System.currentTimeMillis() / 1000;
        syncReadProgress(isLogin, readHistoryBook.getBook_id(), readHistoryBook.getChapterName(), readHistoryBook.getChapterNo(), readHistoryBook.getChapterPageIndex(), readHistoryBook.getRead_status(), currentTime);
        // Chapter, page and read status come from the history record; the login flag comes from
        // UserManager, as in the other add paths except addFromBookListAsLocal.
        AddBookshelfDBBean newBook = new AddBookshelfDBBean(readHistoryBook.getBook_id(), readHistoryBook.getTitle(), readHistoryBook.getSex(), readHistoryBook.getAuthor(),
                readHistoryBook.getWords_cnt(), readHistoryBook.getStatus(), readHistoryBook.getStatus_enum(), readHistoryBook.getWeight(), readHistoryBook.getScore(),
                readHistoryBook.getCate_main(), readHistoryBook.getVer_pic(), readHistoryBook.getRead_num(), readHistoryBook.getCollect_num(), readHistoryBook.getComment_num(), readHistoryBook.getLike_num(), readHistoryBook.getHate_num(), readHistoryBook.getChapter_cnt(), readHistoryBook.getShare_num(),
                readHistoryBook.getDesc(), readHistoryBook.getPopularity_num(), readHistoryBook.getLast_chapter(), readHistoryBook.getUpdate_tips(), readHistoryBook.getLast_update_time(),
                readHistoryBook.getChapterName(), readHistoryBook.getChapterNo(), readHistoryBook.getChapterPageIndex(), currentTime, UserManager.getInstance().isLoggedIn(),
                readHistoryBook.getRead_status(), 0);
        saveBook(newBook);
    }

    /**
     * 从书籍列表添加到书架。
     * @param bookListItem 书籍列表项
     * @param chapterName 章节名称
     * @param chapterNo 章节编号
     * @param chapterPageIndex 章节页码索引
     * @param readStatus 阅读状态
     * @param isLogin 是否为登录用户
     */
    public void addFromBookList(BookListBean bookListItem, String chapterName, int chapterNo, int chapterPageIndex, int readStatus, boolean isLogin) {
        // A null bookListItem makes the whole method a no-op: no server call and no write.
        if (bookListItem != null) {
            long currentTime = System.currentTimeMillis() / 1000;
            // Here the reading position comes entirely from the caller's arguments rather than
            // from any stored history.
            syncReadProgress(isLogin, bookListItem.getBook_id(), chapterName, chapterNo, chapterPageIndex, readStatus, currentTime);
            AddBookshelfDBBean newBook = new AddBookshelfDBBean(bookListItem.getBook_id(), bookListItem.getTitle(), bookListItem.getSex(), bookListItem.getAuthor(),
                    bookListItem.getWords_cnt(), bookListItem.getStatus(), bookListItem.getStatus_enum(), bookListItem.getWeight(), bookListItem.getScore(),
                    bookListItem.getCate_main(), bookListItem.getVer_pic(), bookListItem.getRead_num(), bookListItem.getCollect_num(), bookListItem.getComment_num(), bookListItem.getLike_num(), bookListItem.getHate_num(), bookListItem.getChapter_cnt(), bookListItem.getShare_num(),
                    bookListItem.getDesc(), bookListItem.getPopularity_num(), bookListItem.getLast_chapter(), bookListItem.getUpdate_tips(), bookListItem.getLast_update_time(),
                    chapterName, chapterNo, chapterPageIndex, currentTime, UserManager.getInstance().isLoggedIn(),
                    readStatus, 0);
            saveBook(newBook);
        }
    }

    /**
     * 从书籍列表添加到书架，尝试从阅读历史中获取阅读进度。
     * @param bookListItem 书籍列表项
     * @param isLogin 是否为登录用户
     */
    public void addFromBookListWithHistory(BookListBean bookListItem, boolean isLogin) {
        long currentTime = System.currentTimeMillis() / 1000;
        // Looks up the saved reading position for this book. bookListItem must be non-null,
        // because its id is read before any check.
        ReadHistoryDBBean readHistoryDBBean = ReadHistoryDbHelper.getInstance().queryByBookId(bookListItem.getBook_id());
        // These defaults stand when there is no history. A book never opened is synced and stored
        // with chapterName "" and chapter 0, page 0 and read status 0.
        String chapterName = "";
        int chapterNo = 0;
        int chapterPageIndex = 0;
        int readStatus = 0;
        if (readHistoryDBBean != null) {
            chapterName = readHistoryDBBean.getChapterName();
            chapterNo = readHistoryDBBean.getChapterNo();
            chapterPageIndex = readHistoryDBBean.getChapterPageIndex();
            readStatus = readHistoryDBBean.getRead_status();
        }
        // The server sync receives the position resolved above, either from history or the
        // defaults, together with the single timestamp captured at the start.
        syncReadProgress(isLogin, bookListItem.getBook_id(), chapterName, chapterNo, chapterPageIndex, readStatus, currentTime);
        AddBookshelfDBBean newBook = new AddBookshelfDBBean(bookListItem.getBook_id(), bookListItem.getTitle(), bookListItem.getSex(), bookListItem.getAuthor(),
                bookListItem.getWords_cnt(), bookListItem.getStatus(), bookListItem.getStatus_enum(), bookListItem.getWeight(), bookListItem.getScore(),
                bookListItem.getCate_main(), bookListItem.getVer_pic(), bookListItem.getRead_num(), bookListItem.getCollect_num(), bookListItem.getComment_num(), bookListItem.getLike_num(), bookListItem.getHate_num(), bookListItem.getChapter_cnt(), bookListItem.getShare_num(),
                bookListItem.getDesc(), bookListItem.getPopularity_num(), bookListItem.getLast_chapter(), bookListItem.getUpdate_tips(), bookListItem.getLast_update_time(),
                chapterName, chapterNo, chapterPageIndex, currentTime, UserManager.getInstance().isLoggedIn(),
                readStatus, 0);
        saveBook(newBook);
    }

    /**
     * 以未登录标记、添加类型 1 将书籍从书籍列表加入书架，阅读进度取自阅读历史。
     * @param bookListItem 书籍列表项
     * @param isLogin 是否为登录用户
     */
    public void addFromBookListAsLocal(BookListBean bookListItem, boolean isLogin) {
        long currentTime = System.currentTimeMillis() / 1000;
        // Same history lookup and defaults as addFromBookListWithHistory; only the stored flags
        // below differ.
        ReadHistoryDBBean readHistoryDBBean = ReadHistoryDbHelper.getInstance().queryByBookId(bookListItem.getBook_id());
        String chapterName = "";
        int chapterNo = 0;
        int chapterPageIndex = 0;
        int readStatus = 0;
        if (readHistoryDBBean != null) {
            chapterName = readHistoryDBBean.getChapterName();
            chapterNo = readHistoryDBBean.getChapterNo();
            chapterPageIndex = readHistoryDBBean.getChapterPageIndex();
            readStatus = readHistoryDBBean.getRead_status();
        }
        // The sync is still gated only by UserManager's login state, even though the row stored
        // below is flagged as not logged in.
        syncReadProgress(isLogin, bookListItem.getBook_id(), chapterName, chapterNo, chapterPageIndex, readStatus, currentTime);
        // The stored login flag is the literal false and the final argument is 1, where the other
        // add paths pass the user's login state and 0.
        AddBookshelfDBBean newBook = new AddBookshelfDBBean(bookListItem.getBook_id(), bookListItem.getTitle(), bookListItem.getSex(), bookListItem.getAuthor(),
                bookListItem.getWords_cnt(), bookListItem.getStatus(), bookListItem.getStatus_enum(), bookListItem.getWeight(), bookListItem.getScore(),
                bookListItem.getCate_main(), bookListItem.getVer_pic(), bookListItem.getRead_num(), bookListItem.getCollect_num(), bookListItem.getComment_num(), bookListItem.getLike_num(), bookListItem.getHate_num(), bookListItem.getChapter_cnt(), bookListItem.getShare_num(),
                bookListItem.getDesc(), bookListItem.getPopularity_num(), bookListItem.getLast_chapter(), bookListItem.getUpdate_tips(), bookListItem.getLast_update_time(),
                chapterName, chapterNo, chapterPageIndex, currentTime, false,
                readStatus, 1);
        saveBook(newBook);
    }

    /**
     * 移除所有登录用户添加的书籍。
     */
    public void removeLoginBooks() {
        // The full list is loaded before any deletion, so deleting rows inside the loop does not
        // change what is being iterated.
        List<AddBookshelfDBBean> allBooks = loadAll();
        for (AddBookshelfDBBean book : allBooks) {
            // Each match goes through removeBook. A logged-in user therefore gets one server
            // report and one transaction per book rather than a single batch.
            if (book.isLogin()) {
                removeBook(book.getBook_id());
            }
        }
    }

    /**
     * 加载所有已加入书架的书籍，按时间戳降序排列。
     */
    public List<AddBookshelfDBBean> loadAll() {
        // Ordered newest first by the timestamp column. An empty table gives an empty list.
        return addBookshelfDao.queryBuilder()
                .orderDesc(AddBookshelfDBBeanDao.Properties.Timestamp)
                .list();
    }

    /**
     * 根据书籍ID查找已加入书架的书籍。
     * @param bookId 书籍ID
     */
    public AddBookshelfDBBean findByBookId(String bookId) {
        // Returns null when no row matches. If more than one row has this id, unique() throws
        // instead of choosing one.
        return addBookshelfDao.queryBuilder()
                .where(AddBookshelfDBBeanDao.Properties.Book_id.eq(bookId))
                .unique();
    }

    /**
     * 查找第一本阅读状态为 1 的书籍。
     */
    public AddBookshelfDBBean findReadingBook() {
        // Because loadAll sorts newest first, the result is the most recently stamped book with
        // read status 1. It is null when no book has that status or the shelf is empty.
        List<AddBookshelfDBBean> allBooks = loadAll();
        for (AddBookshelfDBBean book : allBooks) {
            if (book.getRead_status() == 1) {
                return book;
            }
        }
        return null;
    }

    /**
     * 已登录时上报删除的书籍。
     * @param bookId 书籍ID
     */
    public final void reportDeletion(String bookId) {
        // A logged-out user triggers no request; removeBook still performs the local delete
        // afterwards.
        if (UserManager.getInstance().isLoggedIn()) {
            // The single id is wrapped in a one-element list, so this call serializes a list just
            // as reportDeletions does.
            List<String> bookIds = new ArrayList<>();
            bookIds.add(bookId);
            String jsonBookIds = JsonParser.toJson(bookIds);
            BookListApi.getInstance().deleteBookFromShelf(jsonBookIds);
        }
    }

    /**
     * 已登录时上报删除的书籍列表。
     * @param bookIds 书籍ID列表
     */
    public final void reportDeletions(List<String> bookIds) {
        if (UserManager.getInstance().isLoggedIn()) {
            // The whole list goes in one request. An empty list is still serialized and sent when
            // the user is logged in.
            String jsonBookIds = JsonParser.toJson(bookIds);
            BookListApi.getInstance().deleteBookFromShelf(jsonBookIds);
        }
    }


    /**
     * 根据书籍ID删除记录。
     * @param bookId 书籍ID
     */
    public static void deleteByBookId(String bookId) {
        // Deletes by query, so no entity has to be loaded first. Entities already loaded into the
        // session are not detached by this call.
        addBookshelfDao.queryBuilder()
                .where(AddBookshelfDBBeanDao.Properties.Book_id.eq(bookId))
                .buildDelete()
                .executeDeleteWithoutDetachingEntities();
    }

    /**
     * 根据书籍ID列表删除记录。
     * @param bookIds 书籍ID列表
     */
    public static void deleteByBookIds(List<String> bookIds) {
        // Runs one delete query per id. An empty list runs none, and a repeated id simply matches
        // no rows the second time.
        for (String bookId : bookIds) {
            addBookshelfDao.queryBuilder()
                    .where(AddBookshelfDBBeanDao.Properties.Book_id.eq(bookId))
                    .buildDelete()
                    .executeDeleteWithoutDetachingEntities();
        }
    }

    /**
     * 从书架删除指定book。
     */
    public void removeBook(String bookId) {
        // The server report comes first, then the local delete in its own transaction. The report
        // is sent even if the book has no local row.
        reportDeletion(bookId);
        daoSession.runInTx(() -> deleteByBookId(bookId));
    }

    /**
     * 从书架批量删除。
     */
    public void removeBooks(List<String> bookIds) {
        reportDeletions(bookIds);
        // All the deletes share one transaction, so if any of them throws, the local deletions
        // made in this call are rolled back. The server report above has already been sent by
        // then.
        daoSession.runInTx(() -> deleteByBookIds(bookIds));
    }

    /**
     * 移除所有添加类型为 1 的书籍。
     */
    public void removeAutoAddedBooks() {
        // Same pattern as removeLoginBooks, but selecting rows where getAdd_type() is 1. Each
        // match is reported and deleted one at a time.
        List<AddBookshelfDBBean> allBooks = loadAll();
        for (AddBookshelfDBBean book : allBooks) {
            if (book.getAdd_type() == 1) {
                removeBook(book.getBook_id());
            }
        }
    }

    /**
     * 更新书籍信息，不改动阅读进度。
     * @param updateBook 要更新的书籍信息
     */
    public void updateBook(AddBookshelfDBBean updateBook) {
        // Copies 22 catalogue fields onto the stored entity and saves it. Chapter, page, read
        // status, timestamp, login flag and add type are never set here, so the reading position
        // and the row's place in loadAll stay the same. Nothing happens if the book is not on the
        // shelf.
        AddBookshelfDBBean existingBook = findByBookId(updateBook.getBook_id());
        if (existingBook != null) {
            existingBook.setTitle(updateBook.getTitle());
            existingBook.setSex(updateBook.getSex());
            existingBook.setAuthor(updateBook.getAuthor());
            existingBook.setWords_cnt(updateBook.getWords_cnt());
            existingBook.setStatus(updateBook.getStatus());
            existingBook.setStatus_enum(updateBook.getStatus_enum());
            existingBook.setWeight(updateBook.getWeight());
            existingBook.setScore(updateBook.getScore());
            existingBook.setCate_main(updateBook.getCate_main());
            existingBook.setVer_pic(updateBook.getVer_pic());
            existingBook.setRead_num(updateBook.getRead_num());
            existingBook.setCollect_num(updateBook.getCollect_num());
            existingBook.setComment_num(updateBook.getComment_num());
            existingBook.setLike_num(updateBook.getLike_num());
            existingBook.setHate_num(updateBook.getHate_num());
            existingBook.setChapter_cnt(updateBook.getChapter_cnt());
            existingBook.setShare_num(updateBook.getShare_num());
            existingBook.setDesc(updateBook.getDesc());
            existingBook.setPopularity_num(updateBook.getPopularity_num());
            existingBook.setLast_chapter(updateBook.getLast_chapter());
            existingBook.setUpdate_tips(updateBook.getUpdate_tips());
            existingBook.setLast_update_time(updateBook.getLast_update_time());
            saveBook(existingBook);
        }
    }

    /**
     * 从书籍列表更新书架中的书籍信息。
     * @param bookListItem 书籍列表项
     */
    public void updateBookFromList(BookListBean bookListItem) {
        // Same 22-field copy as updateBook, with a BookListBean as the source. A book not already
        // on the shelf is not added.
        AddBookshelfDBBean existingBook = findByBookId(bookListItem.getBook_id());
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
     * 插入或替换书籍记录。
     * @param bookshelfHistoryBook 要插入的书籍实体
     */
    public static void insertBook(AddBookshelfDBBean bookshelfHistoryBook) {
        // insertOrReplace writes a new row or overwrites the one with the same key. Within this
        // class it is reached only through saveBook, which supplies the transaction.
        addBookshelfDao.insertOrReplace(bookshelfHistoryBook);
    }

    /**
     * 在事务中保存书籍记录。
     * @param bookshelfHistoryBook 书籍实体
     */
    public void saveBook(AddBookshelfDBBean bookshelfHistoryBook) {
        // Each save is its own transaction. A failed write is rolled back, and the exception
        // propagates to the caller.
        daoSession.runInTx(() -> insertBook(bookshelfHistoryBook));
    }

    /**
     * 判断书籍是否已加入书架。
     * @param bookId 书籍ID
     */
    public boolean existsInBookshelf(String bookId) {
        // True exactly when findByBookId finds a row. It also inherits the exception from unique()
        // if the id is stored more than once.
        return findByBookId(bookId) != null;
    }
}
