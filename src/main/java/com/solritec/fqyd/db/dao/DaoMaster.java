/*
 * Ties the three tables of the local database to one schema version and hands out sessions over
 * them. The constructors register each DAO class so the base class can build a config per table,
 * and newSession passes those configs to a DaoSession, which clones them for itself. OpenHelper
 * creates every table on a fresh database by calling createAllTables with ifNotExists false, and
 * leaves upgrades to a subclass.
 */
package com.solritec.fqyd.db.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Master of the app's database: knows the schema (the shelf, shelf-history and read-history
 * tables) and opens sessions.
 */
public class DaoMaster extends AbstractDaoMaster {
    /**
     * Passed both to the base class and to the open helper; raising it makes the platform helper
     * take the subclass's upgrade path on existing installs.
     */
    public static final int SCHEMA_VERSION = 1;

    /** Creates the underlying database tables. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        // With ifNotExists false, a table that already exists makes creation fail rather than
        // being skipped.
        AddBookshelfDBBeanDao.createTable(db, ifNotExists);
        BookshelfHistoryDBBeanDao.createTable(db, ifNotExists);
        ReadHistoryDBBeanDao.createTable(db, ifNotExists);
    }

    /** Drops the underlying database tables. */
    public static void dropAllTables(Database db, boolean ifExists) {
        AddBookshelfDBBeanDao.dropTable(db, ifExists);
        BookshelfHistoryDBBeanDao.dropTable(db, ifExists);
        ReadHistoryDBBeanDao.dropTable(db, ifExists);
    }

    /**
     * Wraps a raw platform database so the rest of the code works against the library's Database
     * interface.
     */
    public DaoMaster(SQLiteDatabase db) {
        this(new StandardDatabase(db));
    }

    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        // Each registered class gets an entry in daoConfigMap, which DaoSession reads by the same
        // class keys; a DAO left out here makes that lookup return null there.
        registerDaoClass(AddBookshelfDBBeanDao.class);
        registerDaoClass(BookshelfHistoryDBBeanDao.class);
        registerDaoClass(ReadHistoryDBBeanDao.class);
    }

    @Override
    public DaoSession newSession() {
        // Session scope keeps an identity cache of loaded entities for the session's lifetime, so
        // the same row read twice gives the same object until clear().
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    @Override
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

    /** Opens the database and creates the tables on first use; subclasses handle upgrades. */
    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            createAllTables(db, false);
        }
    }
}
