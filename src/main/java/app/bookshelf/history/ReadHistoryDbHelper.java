/*
 * Reads and writes per-book reading-history rows through the shared DaoSession of ReadDbManager.
 * getInstance fills the static session and DAO before publishing the instance, so every method,
 * the static ones included, needs getInstance to have run once; until then the static DAO is null.
 * Writes go through saveRecord or deleteRecord, which wrap an insert-or-replace or a delete in a
 * session transaction. The update methods load the existing row by book id, overwrite its
 * catalogue fields and save it back, while the queries order by the stored timestamp.
 */
package app.bookshelf.history;

import com.solritec.fqyd.db.bean.AddBookshelfDBBean;
import com.solritec.fqyd.db.bean.ReadHistoryDBBean;
import com.solritec.fqyd.db.dao.DaoSession;
import com.solritec.fqyd.db.dao.ReadHistoryDBBeanDao;
import com.solritec.fqyd.read.bean.BookListBean;

import app.sdk.UserManager;

import java.util.List;

/**
 * 阅读历史数据库帮助类
 *
 */
public class ReadHistoryDbHelper {

    public static final String LOG_TAG = "ReadHistoryDBHelper";

    /**
     * Static and set only inside getInstance; until then both fields are null.
     */
    public static DaoSession daoSession;
    public static ReadHistoryDBBeanDao readHistoryDao;
    public static volatile ReadHistoryDbHelper instance;

    public ReadHistoryDbHelper() {
        // 构造函数为空
    }

    public static ReadHistoryDbHelper getInstance() {
        if (instance == null) {
            synchronized (ReadHistoryDbHelper.class) {
                if (instance == null) {
                    // Both statics are assigned before instance, so a thread that sees a non-null
                    // volatile instance also sees the session and DAO.
                    daoSession = ReadDbManager.getInstance().getSession();
                    readHistoryDao = daoSession.getReadHistoryDBBeanDao();
                    instance = new ReadHistoryDbHelper();
                }
            }
        }
        return instance;
    }

    // ==================== 静态工具方法 ====================

    /**
     * 根据书籍ID删除记录
     *
     * @param bookId 书籍ID
     */
    public static void deleteByBookId(String bookId) {
        // Deletes with a single SQL statement without removing matching beans from the session
        // cache, so beans already loaded for this book stay cached and keep their field values.
        readHistoryDao.queryBuilder().where(ReadHistoryDBBeanDao.Properties.Book_id.eq(bookId)).buildDelete()
                .executeDeleteWithoutDetachingEntities();
    }

    // ==================== 查询方法 ====================

    /**
     * 查询所有阅读历史（按时间倒序）
     */
    public List<ReadHistoryDBBean> queryAll() {
        return readHistoryDao.queryBuilder()
                .orderDesc(ReadHistoryDBBeanDao.Properties.Timestamp)
                .list();
    }

    /**
     * 根据书籍ID查询单条记录
     */
    public ReadHistoryDBBean queryByBookId(String bookId) {
        // unique() returns null when no row matches and throws if more than one row has this book
        // id; existsByBookId inherits both behaviours.
        return readHistoryDao.queryBuilder()
                .where(ReadHistoryDBBeanDao.Properties.Book_id.eq(bookId))
                .unique();
    }

    /**
     * 查询最新一条阅读记录
     */
    public ReadHistoryDBBean queryLatest() {
        // Sorting by timestamp descending and limiting to one row makes unique() return the most
        // recent entry, or null on an empty table.
        return readHistoryDao.queryBuilder()
                .orderDesc(ReadHistoryDBBeanDao.Properties.Timestamp)
                .limit(1)
                .unique();
    }

    /**
     * 插入或替换记录（INSERT OR REPLACE语义）
     */
    public static void insertOrReplaceRecord(ReadHistoryDBBean bean) {
        readHistoryDao.insertOrReplace(bean);
    }

    // ==================== 保存/删除记录（事务） ====================

    /**
     * 保存或更新一条记录（事务方式）
     */
    public void saveRecord(ReadHistoryDBBean bean) {
        // The transaction wraps a single statement; any failure from the lambda propagates and
        // nothing is committed.
        daoSession.runInTx(() -> ReadHistoryDbHelper.insertOrReplaceRecord(bean));
    }

    public void deleteRecord(String bookId) {
        daoSession.runInTx(() -> ReadHistoryDbHelper.deleteByBookId(bookId));
    }

    public void insertFromBook(BookListBean bookListBean,
                               String currentChapter, int isWebBook, int offset, int totalItem) {
        // The timestamp is stored in whole seconds. For example, 12,345,678 ms becomes 12,345 s,
        // so two saves within the same second sort as equal in queryAll.
        long n = System.currentTimeMillis() / 1000;
        // Catalogue fields come from the list bean and progress comes from the arguments. The
        // login flag is captured at save time. Arguments are positional, so their order must match
        // the generated bean constructor.
        saveRecord(new ReadHistoryDBBean(bookListBean.getBook_id(),
                bookListBean.getTitle(),
                bookListBean.getSex(),
                bookListBean.getAuthor(),
                bookListBean.getWords_cnt(),
                bookListBean.getStatus(),
                bookListBean.getStatus_enum(),
                bookListBean.getWeight(),
                bookListBean.getScore(),
                bookListBean.getCate_main(),
                bookListBean.getVer_pic(),
                bookListBean.getRead_num(),
                bookListBean.getCollect_num(),
                bookListBean.getComment_num(),
                bookListBean.getLike_num(),
                bookListBean.getHate_num(),
                bookListBean.getChapter_cnt(),
                bookListBean.getShare_num(),
                bookListBean.getDesc(),
                bookListBean.getPopularity_num(),
                bookListBean.getLast_chapter(),
                bookListBean.getUpdate_tips(),
                bookListBean.getLast_update_time(),
                currentChapter,
                isWebBook,
                offset,
                n,
                UserManager.getInstance().isLoggedIn(),
                totalItem));
    }

    public void updateFromShelf(AddBookshelfDBBean addBook) {
        // Only an existing row is updated; a book with no history is skipped. Chapter, offset,
        // web-book flag, timestamp, login flag and total count keep their stored values.
        ReadHistoryDBBean bookListBean = queryByBookId(addBook.getBook_id());
        if (bookListBean == null) return;
        bookListBean.setTitle(addBook.getTitle());
        bookListBean.setSex(addBook.getSex());
        bookListBean.setAuthor(addBook.getAuthor());
        bookListBean.setWords_cnt(addBook.getWords_cnt());
        bookListBean.setStatus(addBook.getStatus());
        bookListBean.setStatus_enum(addBook.getStatus_enum());
        bookListBean.setWeight(addBook.getWeight());
        bookListBean.setScore(addBook.getScore());
        bookListBean.setCate_main(addBook.getCate_main());
        bookListBean.setVer_pic(addBook.getVer_pic());
        bookListBean.setRead_num(addBook.getRead_num());
        bookListBean.setCollect_num(addBook.getCollect_num());
        bookListBean.setComment_num(addBook.getComment_num());
        bookListBean.setLike_num(addBook.getLike_num());
        bookListBean.setHate_num(addBook.getHate_num());
        bookListBean.setChapter_cnt(addBook.getChapter_cnt());
        bookListBean.setShare_num(addBook.getShare_num());
        bookListBean.setDesc(addBook.getDesc());
        bookListBean.setPopularity_num(addBook.getPopularity_num());
        bookListBean.setLast_chapter(addBook.getLast_chapter());
        bookListBean.setUpdate_tips(addBook.getUpdate_tips());
        bookListBean.setLast_update_time(addBook.getLast_update_time());
        // Saving goes through insert-or-replace, so the whole row is rewritten with the loaded
        // progress fields plus the new catalogue fields.
        saveRecord(bookListBean);
    }

    /**
     * 更新阅读记录
     */
    public void updateFromBook(BookListBean addBook) {
        // Same copy as updateFromShelf, but from a list bean. It is also a no-op when the book has
        // no history row, and because the timestamp is not touched, the book keeps its place in
        // queryAll.
        ReadHistoryDBBean bookListBean = queryByBookId(addBook.getBook_id());
        if (bookListBean == null) return;
        bookListBean.setTitle(addBook.getTitle());
        bookListBean.setSex(addBook.getSex());
        bookListBean.setAuthor(addBook.getAuthor());
        bookListBean.setWords_cnt(addBook.getWords_cnt());
        bookListBean.setStatus(addBook.getStatus());
        bookListBean.setStatus_enum(addBook.getStatus_enum());
        bookListBean.setWeight(addBook.getWeight());
        bookListBean.setScore(addBook.getScore());
        bookListBean.setCate_main(addBook.getCate_main());
        bookListBean.setVer_pic(addBook.getVer_pic());
        bookListBean.setRead_num(addBook.getRead_num());
        bookListBean.setCollect_num(addBook.getCollect_num());
        bookListBean.setComment_num(addBook.getComment_num());
        bookListBean.setLike_num(addBook.getLike_num());
        bookListBean.setHate_num(addBook.getHate_num());
        bookListBean.setChapter_cnt(addBook.getChapter_cnt());
        bookListBean.setShare_num(addBook.getShare_num());
        bookListBean.setDesc(addBook.getDesc());
        bookListBean.setPopularity_num(addBook.getPopularity_num());
        bookListBean.setLast_chapter(addBook.getLast_chapter());
        bookListBean.setUpdate_tips(addBook.getUpdate_tips());
        bookListBean.setLast_update_time(addBook.getLast_update_time());
        saveRecord(bookListBean);
    }

    /**
     * 判断指定书籍ID是否存在阅读记录
     */
    public boolean existsByBookId(String bookId) {
        return queryByBookId(bookId) != null;
    }

}
