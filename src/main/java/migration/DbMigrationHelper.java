/*
 * Rebuilds the greenDAO schema while carrying rows across. migrate snapshots each existing DAO
 * table into a temporary copy and has the callback drop and recreate the tables. It then copies
 * back only the columns present in both the new table and its snapshot, and drops each snapshot
 * afterwards.
 */
package migration;

import android.database.Cursor;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * Upgrades the schema and keeps the rows: each DAO's table is copied aside, all tables are dropped
 * and created anew, then the columns the old and new tables share are copied back.
 */
public final class DbMigrationHelper {
    public interface MigrationCallback {
        void onCreateAllTables(Database db, boolean ifNotExists);

        void onDropAllTables(Database db, boolean ifExists);
    }

    @SafeVarargs
    public static void migrate(Database db, MigrationCallback callback, Class<? extends AbstractDao<?, ?>>... daoClasses) {
        List<String> tables = new ArrayList<>();
        for (Class<? extends AbstractDao<?, ?>> daoClass : daoClasses) {
            String table = new DaoConfig(db, daoClass).tablename;
            // Tables not yet in the database are skipped, so a DAO added by this upgrade starts
            // empty. A leftover snapshot of the same name is dropped before the new one is made.
            if (tableExists(db, table)) {
                db.execSQL("DROP TABLE IF EXISTS \"" + table + "_TEMP\"");
                db.execSQL("CREATE TEMPORARY TABLE \"" + table + "_TEMP\" AS SELECT * FROM \"" + table + "\"");
                tables.add(table);
            }
        }
        callback.onDropAllTables(db, true);
        callback.onCreateAllTables(db, false);
        for (String table : tables) {
            List<String> columns = columns(db, table);
            // retainAll keeps the new table's column order. For example, old (ID, NAME, AGE) and
            // new (ID, NAME, EMAIL) copy ID and NAME, and EMAIL takes its default.
            columns.retainAll(columns(db, table + "_TEMP"));
            // With no shared columns nothing is copied, but the snapshot is still dropped below.
            if (!columns.isEmpty()) {
                String list = "\"" + String.join("\",\"", columns) + "\"";
                db.execSQL("INSERT INTO \"" + table + "\" (" + list + ") SELECT " + list + " FROM \"" + table + "_TEMP\"");
            }
            db.execSQL("DROP TABLE \"" + table + "_TEMP\"");
        }
    }

    private static boolean tableExists(Database db, String table) {
        try (Cursor cursor = db.rawQuery("SELECT COUNT(*) FROM sqlite_master WHERE type = 'table' AND name = ?", new String[]{table})) {
            return cursor.moveToFirst() && cursor.getInt(0) > 0;
        }
    }

    private static List<String> columns(Database db, String table) {
        List<String> columns = new ArrayList<>();
        try (Cursor cursor = db.rawQuery("PRAGMA table_info(\"" + table + "\")", null)) {
            int name = cursor.getColumnIndex("name");
            while (cursor.moveToNext()) {
                columns.add(cursor.getString(name));
            }
        }
        return columns;
    }
}
