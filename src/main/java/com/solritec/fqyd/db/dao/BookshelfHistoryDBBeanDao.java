/*
 * Maps BookshelfHistoryDBBean to the SQLite table BOOKSHELF_HISTORY_DBBEAN through greenDAO, with
 * the string book_id as the primary key. createTable and dropTable manage the schema. The two
 * bindValues overloads write an entity into an insert or update statement. readKey and both
 * readEntity methods read a cursor row back. getKey, hasKey and updateKeyAfterInsert answer key
 * questions for AbstractDao. One column order holds everywhere: Properties ordinals, the CREATE
 * TABLE column list, bind indexes (ordinal + 1) and cursor offsets (offset + ordinal). Adding,
 * removing or reordering a column means changing all of them together, or values land in the wrong
 * fields.
 */
package com.solritec.fqyd.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.solritec.fqyd.db.bean.BookshelfHistoryDBBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "BOOKSHELF_HISTORY_DBBEAN".
*/
public class BookshelfHistoryDBBeanDao extends AbstractDao<BookshelfHistoryDBBean, String> {

    /**
     * The SQL in createTable and dropTable writes this name out as a literal instead of using the
     * constant, so a rename has to touch those strings as well.
     */
    public static final String TABLENAME = "BOOKSHELF_HISTORY_DBBEAN";

    /**
     * Properties of entity BookshelfHistoryDBBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the one property flagged as primary key (the true argument), and BOOK_ID is
         * the column readKey and getKey use. Each ordinal is the cursor offset of its column and
         * one less than its bind index, e.g. Title is ordinal 1, bind index 2, cursor offset + 1.
         */
        public final static Property Book_id = new Property(0, String.class, "book_id", true, "BOOK_ID");
        public final static Property Title = new Property(1, String.class, "title", false, "TITLE");
        public final static Property Sex = new Property(2, String.class, "sex", false, "SEX");
        public final static Property Author = new Property(3, String.class, "author", false, "AUTHOR");
        /**
         * Properties typed with a Java primitive (int, long, boolean) map to INTEGER NOT NULL
         * columns, because the entity field can never hold null. String properties map to nullable
         * TEXT.
         */
        public final static Property Words_cnt = new Property(4, int.class, "words_cnt", false, "WORDS_CNT");
        public final static Property Status = new Property(5, String.class, "status", false, "STATUS");
        public final static Property Status_enum = new Property(6, int.class, "status_enum", false, "STATUS_ENUM");
        public final static Property Weight = new Property(7, String.class, "weight", false, "WEIGHT");
        public final static Property Score = new Property(8, String.class, "score", false, "SCORE");
        public final static Property Cate_main = new Property(9, String.class, "cate_main", false, "CATE_MAIN");
        public final static Property Ver_pic = new Property(10, String.class, "ver_pic", false, "VER_PIC");
        public final static Property Read_num = new Property(11, int.class, "read_num", false, "READ_NUM");
        public final static Property Collect_num = new Property(12, int.class, "collect_num", false, "COLLECT_NUM");
        public final static Property Comment_num = new Property(13, int.class, "comment_num", false, "COMMENT_NUM");
        public final static Property Like_num = new Property(14, int.class, "like_num", false, "LIKE_NUM");
        public final static Property Hate_num = new Property(15, int.class, "hate_num", false, "HATE_NUM");
        public final static Property Chapter_cnt = new Property(16, int.class, "chapter_cnt", false, "CHAPTER_CNT");
        public final static Property Share_num = new Property(17, int.class, "share_num", false, "SHARE_NUM");
        public final static Property Desc = new Property(18, String.class, "desc", false, "DESC");
        public final static Property Popularity_num = new Property(19, int.class, "popularity_num", false, "POPULARITY_NUM");
        public final static Property Last_chapter = new Property(20, String.class, "last_chapter", false, "LAST_CHAPTER");
        public final static Property Update_tips = new Property(21, String.class, "update_tips", false, "UPDATE_TIPS");
        /**
         * Long columns are read back with getLong rather than getInt, so values beyond the int
         * range survive a round trip.
         */
        public final static Property Last_update_time = new Property(22, long.class, "last_update_time", false, "LAST_UPDATE_TIME");
        public final static Property ChapterName = new Property(23, String.class, "chapterName", false, "CHAPTER_NAME");
        public final static Property ChapterNo = new Property(24, int.class, "chapterNo", false, "CHAPTER_NO");
        public final static Property ChapterPageIndex = new Property(25, int.class, "chapterPageIndex", false, "CHAPTER_PAGE_INDEX");
        public final static Property Timestamp = new Property(26, long.class, "timestamp", false, "TIMESTAMP");
        /**
         * The boolean is stored as an INTEGER, written as 1 or 0 by bindValues and read back as
         * true for any non-zero value.
         */
        public final static Property IsLogin = new Property(27, boolean.class, "isLogin", false, "IS_LOGIN");
        public final static Property Read_status = new Property(28, int.class, "read_status", false, "READ_STATUS");
        public final static Property Add_type = new Property(29, int.class, "add_type", false, "ADD_TYPE");
    };


    /**
     * Builds a DAO without a session; config carries the table's statements and column info for
     * AbstractDao.
     */
    public BookshelfHistoryDBBeanDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Builds a DAO that also hands its owning DaoSession to AbstractDao.
     */
    public BookshelfHistoryDBBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement starts "CREATE TABLE IF NOT EXISTS", so running it
        // against an existing table does nothing. With false, SQLite raises an error when the
        // table is already there.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order here must match the Properties ordinals. BOOK_ID is TEXT PRIMARY KEY NOT
        // NULL. Every other TEXT column accepts NULL, and every INTEGER column is NOT NULL because
        // bindValues always binds the primitive value.
        db.execSQL("CREATE TABLE " + constraint + "\"BOOKSHELF_HISTORY_DBBEAN\" (" + //
                "\"BOOK_ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: book_id
                "\"TITLE\" TEXT," + // 1: title
                "\"SEX\" TEXT," + // 2: sex
                "\"AUTHOR\" TEXT," + // 3: author
                "\"WORDS_CNT\" INTEGER NOT NULL ," + // 4: words_cnt
                "\"STATUS\" TEXT," + // 5: status
                "\"STATUS_ENUM\" INTEGER NOT NULL ," + // 6: status_enum
                "\"WEIGHT\" TEXT," + // 7: weight
                "\"SCORE\" TEXT," + // 8: score
                "\"CATE_MAIN\" TEXT," + // 9: cate_main
                "\"VER_PIC\" TEXT," + // 10: ver_pic
                "\"READ_NUM\" INTEGER NOT NULL ," + // 11: read_num
                "\"COLLECT_NUM\" INTEGER NOT NULL ," + // 12: collect_num
                "\"COMMENT_NUM\" INTEGER NOT NULL ," + // 13: comment_num
                "\"LIKE_NUM\" INTEGER NOT NULL ," + // 14: like_num
                "\"HATE_NUM\" INTEGER NOT NULL ," + // 15: hate_num
                "\"CHAPTER_CNT\" INTEGER NOT NULL ," + // 16: chapter_cnt
                "\"SHARE_NUM\" INTEGER NOT NULL ," + // 17: share_num
                "\"DESC\" TEXT," + // 18: desc
                "\"POPULARITY_NUM\" INTEGER NOT NULL ," + // 19: popularity_num
                "\"LAST_CHAPTER\" TEXT," + // 20: last_chapter
                "\"UPDATE_TIPS\" TEXT," + // 21: update_tips
                "\"LAST_UPDATE_TIME\" INTEGER NOT NULL ," + // 22: last_update_time
                "\"CHAPTER_NAME\" TEXT," + // 23: chapterName
                "\"CHAPTER_NO\" INTEGER NOT NULL ," + // 24: chapterNo
                "\"CHAPTER_PAGE_INDEX\" INTEGER NOT NULL ," + // 25: chapterPageIndex
                "\"TIMESTAMP\" INTEGER NOT NULL ," + // 26: timestamp
                "\"IS_LOGIN\" INTEGER NOT NULL ," + // 27: isLogin
                "\"READ_STATUS\" INTEGER NOT NULL ," + // 28: read_status
                "\"ADD_TYPE\" INTEGER NOT NULL );"); // 29: add_type
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, SQLite raises an error when the table is absent. With true, the
        // statement reads DROP TABLE IF EXISTS "BOOKSHELF_HISTORY_DBBEAN" and a missing table is
        // ignored.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BOOKSHELF_HISTORY_DBBEAN\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, BookshelfHistoryDBBean entity) {
        // The statement is reused across entities, and a null string below is simply not bound.
        // Clearing first makes each skipped parameter NULL instead of keeping the previous
        // entity's value.
        stmt.clearBindings();
 
        String book_id = entity.getBook_id();
        // A null book_id leaves parameter 1 NULL, which the PRIMARY KEY NOT NULL column rejects
        // when the statement runs.
        if (book_id != null) {
            // SQLite parameters are 1-based, so book_id (ordinal 0) binds at index 1, and so on up
            // to add_type (ordinal 29) at index 30.
            stmt.bindString(1, book_id);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(2, title);
        }
 
        String sex = entity.getSex();
        if (sex != null) {
            stmt.bindString(3, sex);
        }
 
        String author = entity.getAuthor();
        if (author != null) {
            stmt.bindString(4, author);
        }
        // Primitive fields are bound unconditionally; an unset int is written as 0, matching the
        // NOT NULL INTEGER column.
        stmt.bindLong(5, entity.getWords_cnt());
 
        String status = entity.getStatus();
        if (status != null) {
            stmt.bindString(6, status);
        }
        stmt.bindLong(7, entity.getStatus_enum());
 
        String weight = entity.getWeight();
        if (weight != null) {
            stmt.bindString(8, weight);
        }
 
        String score = entity.getScore();
        if (score != null) {
            stmt.bindString(9, score);
        }
 
        String cate_main = entity.getCate_main();
        if (cate_main != null) {
            stmt.bindString(10, cate_main);
        }
 
        String ver_pic = entity.getVer_pic();
        if (ver_pic != null) {
            stmt.bindString(11, ver_pic);
        }
        stmt.bindLong(12, entity.getRead_num());
        stmt.bindLong(13, entity.getCollect_num());
        stmt.bindLong(14, entity.getComment_num());
        stmt.bindLong(15, entity.getLike_num());
        stmt.bindLong(16, entity.getHate_num());
        stmt.bindLong(17, entity.getChapter_cnt());
        stmt.bindLong(18, entity.getShare_num());
 
        String desc = entity.getDesc();
        if (desc != null) {
            stmt.bindString(19, desc);
        }
        stmt.bindLong(20, entity.getPopularity_num());
 
        String last_chapter = entity.getLast_chapter();
        if (last_chapter != null) {
            stmt.bindString(21, last_chapter);
        }
 
        String update_tips = entity.getUpdate_tips();
        if (update_tips != null) {
            stmt.bindString(22, update_tips);
        }
        stmt.bindLong(23, entity.getLast_update_time());
 
        String chapterName = entity.getChapterName();
        if (chapterName != null) {
            stmt.bindString(24, chapterName);
        }
        stmt.bindLong(25, entity.getChapterNo());
        stmt.bindLong(26, entity.getChapterPageIndex());
        stmt.bindLong(27, entity.getTimestamp());
        // The boolean is converted to 1L or 0L, since SQLite has no boolean type.
        stmt.bindLong(28, entity.getIsLogin() ? 1L: 0L);
        stmt.bindLong(29, entity.getRead_status());
        // Index 30 is the last parameter, matching the thirtieth column, ADD_TYPE.
        stmt.bindLong(30, entity.getAdd_type());
    }

    /**
     * The same binding for Android's own SQLiteStatement. Its indexes and null checks must stay
     * identical to the DatabaseStatement overload above, or rows written through the two paths
     * would differ.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, BookshelfHistoryDBBean entity) {
        // Clears the previous entity's bindings here too, for the same reason as in the other
        // overload.
        stmt.clearBindings();
 
        String book_id = entity.getBook_id();
        if (book_id != null) {
            stmt.bindString(1, book_id);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(2, title);
        }
 
        String sex = entity.getSex();
        if (sex != null) {
            stmt.bindString(3, sex);
        }
 
        String author = entity.getAuthor();
        if (author != null) {
            stmt.bindString(4, author);
        }
        stmt.bindLong(5, entity.getWords_cnt());
 
        String status = entity.getStatus();
        if (status != null) {
            stmt.bindString(6, status);
        }
        stmt.bindLong(7, entity.getStatus_enum());
 
        String weight = entity.getWeight();
        if (weight != null) {
            stmt.bindString(8, weight);
        }
 
        String score = entity.getScore();
        if (score != null) {
            stmt.bindString(9, score);
        }
 
        String cate_main = entity.getCate_main();
        if (cate_main != null) {
            stmt.bindString(10, cate_main);
        }
 
        String ver_pic = entity.getVer_pic();
        if (ver_pic != null) {
            stmt.bindString(11, ver_pic);
        }
        stmt.bindLong(12, entity.getRead_num());
        stmt.bindLong(13, entity.getCollect_num());
        stmt.bindLong(14, entity.getComment_num());
        stmt.bindLong(15, entity.getLike_num());
        stmt.bindLong(16, entity.getHate_num());
        stmt.bindLong(17, entity.getChapter_cnt());
        stmt.bindLong(18, entity.getShare_num());
 
        String desc = entity.getDesc();
        if (desc != null) {
            stmt.bindString(19, desc);
        }
        stmt.bindLong(20, entity.getPopularity_num());
 
        String last_chapter = entity.getLast_chapter();
        if (last_chapter != null) {
            stmt.bindString(21, last_chapter);
        }
 
        String update_tips = entity.getUpdate_tips();
        if (update_tips != null) {
            stmt.bindString(22, update_tips);
        }
        stmt.bindLong(23, entity.getLast_update_time());
 
        String chapterName = entity.getChapterName();
        if (chapterName != null) {
            stmt.bindString(24, chapterName);
        }
        stmt.bindLong(25, entity.getChapterNo());
        stmt.bindLong(26, entity.getChapterPageIndex());
        stmt.bindLong(27, entity.getTimestamp());
        // Written as 1 or 0, exactly as in the other overload.
        stmt.bindLong(28, entity.getIsLogin() ? 1L: 0L);
        stmt.bindLong(29, entity.getRead_status());
        stmt.bindLong(30, entity.getAdd_type());
    }

    /**
     * The key is read at offset + 0. The offset lets the row's columns start partway through a
     * wider cursor, e.g. offset 5 puts BOOK_ID at column 5. A NULL there yields a null key.
     */
    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public BookshelfHistoryDBBean readEntity(Cursor cursor, int offset) {
        // Builds the entity with its all-fields constructor. Each argument is read at offset plus
        // its ordinal, so the argument order must match both the constructor's parameters and the
        // column order. Nullable TEXT columns are checked with isNull first; primitive columns are
        // read directly.
        BookshelfHistoryDBBean entity = new BookshelfHistoryDBBean( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // book_id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // title
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // sex
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // author
            cursor.getInt(offset + 4), // words_cnt
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // status
            cursor.getInt(offset + 6), // status_enum
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // weight
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // score
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // cate_main
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // ver_pic
            cursor.getInt(offset + 11), // read_num
            cursor.getInt(offset + 12), // collect_num
            cursor.getInt(offset + 13), // comment_num
            cursor.getInt(offset + 14), // like_num
            cursor.getInt(offset + 15), // hate_num
            cursor.getInt(offset + 16), // chapter_cnt
            cursor.getInt(offset + 17), // share_num
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // desc
            cursor.getInt(offset + 19), // popularity_num
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // last_chapter
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // update_tips
            cursor.getLong(offset + 22), // last_update_time
            cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // chapterName
            cursor.getInt(offset + 24), // chapterNo
            cursor.getInt(offset + 25), // chapterPageIndex
            cursor.getLong(offset + 26), // timestamp
            cursor.getShort(offset + 27) != 0, // isLogin
            cursor.getInt(offset + 28), // read_status
            cursor.getInt(offset + 29) // add_type
        );
        // The new entity has no link to the cursor, so the cursor can move on afterwards.
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, BookshelfHistoryDBBean entity, int offset) {
        // Overwrites every field of an existing entity from the row, in the same offset order as
        // the constructor path, so both readers stay in step when columns change.
        entity.setBook_id(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setTitle(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setSex(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setAuthor(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setWords_cnt(cursor.getInt(offset + 4));
        entity.setStatus(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setStatus_enum(cursor.getInt(offset + 6));
        entity.setWeight(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setScore(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setCate_main(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setVer_pic(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setRead_num(cursor.getInt(offset + 11));
        entity.setCollect_num(cursor.getInt(offset + 12));
        entity.setComment_num(cursor.getInt(offset + 13));
        entity.setLike_num(cursor.getInt(offset + 14));
        entity.setHate_num(cursor.getInt(offset + 15));
        entity.setChapter_cnt(cursor.getInt(offset + 16));
        entity.setShare_num(cursor.getInt(offset + 17));
        entity.setDesc(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setPopularity_num(cursor.getInt(offset + 19));
        entity.setLast_chapter(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setUpdate_tips(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        // Read with getLong because the field is a long; getInt would cut values beyond the int
        // range.
        entity.setLast_update_time(cursor.getLong(offset + 22));
        entity.setChapterName(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setChapterNo(cursor.getInt(offset + 24));
        entity.setChapterPageIndex(cursor.getInt(offset + 25));
        entity.setTimestamp(cursor.getLong(offset + 26));
        // Any non-zero stored value reads back as true, e.g. 1 gives true and 0 gives false.
        entity.setIsLogin(cursor.getShort(offset + 27) != 0);
        entity.setRead_status(cursor.getInt(offset + 28));
        // Offset + 29 is the last column, ADD_TYPE.
        entity.setAdd_type(cursor.getInt(offset + 29));
     }
    
    /** @inheritdoc */
    @Override
    public final String updateKeyAfterInsert(BookshelfHistoryDBBean entity, long rowId) {
        // The key is the entity's own book_id, not the SQLite rowId, so the rowId passed in is
        // ignored. AbstractDao gets the same key it would get from getKey.
        return entity.getBook_id();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(BookshelfHistoryDBBean entity) {
        // A null entity gives a null key instead of an exception.
        if(entity != null) {
            return entity.getBook_id();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(BookshelfHistoryDBBean entity) {
        // An entity whose book_id is null counts as having no key.
        return entity.getBook_id() != null;
    }

    /** @inheritdoc */
    @Override
    public final boolean isEntityUpdateable() {
        // Returning true lets AbstractDao write rows in place with update statements, keyed by
        // book_id.
        return true;
    }
    
}
