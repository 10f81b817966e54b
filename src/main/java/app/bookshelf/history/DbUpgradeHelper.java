/*
 * Opens the bookshelf database through the generated greenDAO open helper. On any schema version
 * change it hands the upgrade to DbMigrationHelper, with callbacks that create or drop every
 * generated table and with the three DAO classes whose tables are migrated.
 */
package app.bookshelf.history;

import android.content.Context;

import com.solritec.fqyd.db.dao.AddBookshelfDBBeanDao;
import com.solritec.fqyd.db.dao.BookshelfHistoryDBBeanDao;
import com.solritec.fqyd.db.dao.DaoMaster;
import com.solritec.fqyd.db.dao.ReadHistoryDBBeanDao;

import migration.DbMigrationHelper;

import org.greenrobot.greendao.database.Database;

/**
 * 数据库升级帮助类
 * 升级时迁移 AddBookshelfDBBean、BookshelfHistoryDBBean 和 ReadHistoryDBBean 三张表
 *
 */
public class DbUpgradeHelper extends DaoMaster.OpenHelper {

    public static final String LOG_TAG = "UpdateDbHelper";

    public DbUpgradeHelper(Context context, String name) {
        super(context, name);
    }

    @Override
    public void onUpgrade(Database db, int oldVersion, int newVersion) {
        // The callbacks pass the ifNotExists and ifExists flags through unchanged, so the
        // migration helper decides whether recreating tables tolerates ones that already exist.
        DbMigrationHelper.migrate(db, new DbMigrationHelper.MigrationCallback() {
            @Override
            public void onCreateAllTables(Database db, boolean ifNotExists) {
                DaoMaster.createAllTables(db, ifNotExists);
            }

            @Override
            public void onDropAllTables(Database db, boolean ifExists) {
                DaoMaster.dropAllTables(db, ifExists);
            }
        }, AddBookshelfDBBeanDao.class, BookshelfHistoryDBBeanDao.class, ReadHistoryDBBeanDao.class);
    }
}
