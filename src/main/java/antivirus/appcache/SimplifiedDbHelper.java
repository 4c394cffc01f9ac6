/*
 * Opens one of two SQLite caches chosen by the mode passed at construction. Mode 1 gets a database
 * at schema version 5 that holds table_appinfo and table_extra_info_stat. Any other mode gets
 * LargeAppDatabase.db at version 2. onCreate and onUpgrade switch on the same stored mode: case 0
 * handles the simplifiedapp table, and every other mode handles the two table_appinfo tables.
 * SQLiteOpenHelper picks which callback runs by comparing the file's stored version with the
 * version passed to super.
 */
package antivirus.appcache;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

public final class SimplifiedDbHelper extends SQLiteOpenHelper {
    /**
     * Column names for querying simplifiedapp, in the same order the CREATE statement defines
     * them.
     */
    public static final String[] projectionColumns = {"_id", "apk_path", "last_updated", "pkginfo"};
    public final int mode;

    public SimplifiedDbHelper(Context context, int i) {
        // Name and version are picked together: mode 1 gets its own file with version 5, and any
        // other value gets LargeAppDatabase.db with version 2.
        super(context, i == 1 ? "trustlook_sdk.db" : "LargeAppDatabase.db", null, i == 1 ? 5 : 2);
        this.mode = i;
    }

    @Override // android.database.sqlite.SQLiteOpenHelper
    public final void onCreate(SQLiteDatabase sQLiteDatabase) {
        switch (this.mode) {
            case 0:
                // apk_path is UNIQUE, so a second row for the same path conflicts with the
                // existing one.
                sQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS simplifiedapp ( _id INTEGER PRIMARY KEY AUTOINCREMENT, apk_path TEXT UNIQUE, last_updated TEXT, pkginfo TEXT)");
                return;
            default:
                // Any existing table_appinfo is dropped before the full current schema is created.
                sQLiteDatabase.execSQL("DROP TABLE IF EXISTS table_appinfo;");
                sQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS table_appinfo (_id INTEGER PRIMARY KEY AUTOINCREMENT, md5 CHAR(50) UNIQUE, package_name CHAR(100), apk_path TEXT, cert_sha1 TEXT, apk_size INT, risk_score INT, risk_category TEXT, virus_name CHAR(200), upload INT, deep_scan INT, version_code INT,version_name TEXT,summary_zh CHAR(400), summary_en CHAR(400), category_zh CHAR(100), category_en CHAR(100), deep_scan_finished INT,source TEXT,vect TEXT)");
                sQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS table_extra_info_stat (_id INTEGER PRIMARY KEY AUTOINCREMENT, stat_field CHAR(50) UNIQUE, stat_value TEXT )");
                return;
        }
    }

    @Override // android.database.sqlite.SQLiteOpenHelper
    public final void onUpgrade(SQLiteDatabase sQLiteDatabase, int i, int i2) {
        switch (this.mode) {
            case 0:
                // Only upgrades to version 2 or above create the table, and this mode opens at
                // version 2. So a file at version 1 gets simplifiedapp here, and IF NOT EXISTS
                // leaves an existing table alone.
                if (i2 > 1) {
                    sQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS simplifiedapp ( _id INTEGER PRIMARY KEY AUTOINCREMENT, apk_path TEXT UNIQUE, last_updated TEXT, pkginfo TEXT)");
                    return;
                }
                return;
            default:
                Log.e("TL", "old: " + i + ", new: " + i2);
                // Each step adds the columns that came after the old version, and the steps run
                // cumulatively. For example, upgrading from 3 runs the i < 4 and i < 5 blocks,
                // adding source and then vect.
                if (i < 2) {
                    sQLiteDatabase.execSQL("ALTER TABLE table_appinfo ADD COLUMN cert_sha1 TEXT");
                }
                if (i < 3) {
                    sQLiteDatabase.execSQL("ALTER TABLE table_appinfo ADD COLUMN upload INT");
                    sQLiteDatabase.execSQL("ALTER TABLE table_appinfo ADD COLUMN deep_scan INT");
                    sQLiteDatabase.execSQL("ALTER TABLE table_appinfo ADD COLUMN version_code INT");
                    sQLiteDatabase.execSQL("ALTER TABLE table_appinfo ADD COLUMN version_name TEXT");
                    sQLiteDatabase.execSQL("ALTER TABLE table_appinfo ADD COLUMN deep_scan_finished INT");
                }
                if (i < 4) {
                    sQLiteDatabase.execSQL("ALTER TABLE table_appinfo ADD COLUMN source TEXT");
                }
                if (i < 5) {
                    sQLiteDatabase.execSQL("ALTER TABLE table_appinfo ADD COLUMN vect TEXT");
                }
                // Running the CREATE statements again with IF NOT EXISTS makes sure both tables
                // exist after the upgrade; when they are already present these statements change
                // nothing.
                sQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS table_appinfo (_id INTEGER PRIMARY KEY AUTOINCREMENT, md5 CHAR(50) UNIQUE, package_name CHAR(100), apk_path TEXT, cert_sha1 TEXT, apk_size INT, risk_score INT, risk_category TEXT, virus_name CHAR(200), upload INT, deep_scan INT, version_code INT,version_name TEXT,summary_zh CHAR(400), summary_en CHAR(400), category_zh CHAR(100), category_en CHAR(100), deep_scan_finished INT,source TEXT,vect TEXT)");
                sQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS table_extra_info_stat (_id INTEGER PRIMARY KEY AUTOINCREMENT, stat_field CHAR(50) UNIQUE, stat_value TEXT )");
                return;
        }
    }
}
