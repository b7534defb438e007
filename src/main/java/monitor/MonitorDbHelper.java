/*
 * Creates the SQLite database that holds two daily counter tables: app_stats, with counts per app
 * id, date, stage and reason, and event_stats, with counts per app id, date and event.
 * SQLiteOpenHelper calls onCreate only when it first opens a database that does not yet exist, and
 * that is where both tables are built.
 */
package monitor;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class MonitorDbHelper extends SQLiteOpenHelper {

    private static final String DATABASE_NAME = "universal_ot_monitor_db";
    private static final int DATABASE_VERSION = 1;
    public MonitorDbHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        // Returning early leaves the database with no tables, so later queries against it fail and
        // the callers log the error.
        if (sqLiteDatabase == null) return;
        createTables(sqLiteDatabase);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * Neither table has a unique constraint, so keeping one row per key combination is left to the
     * manager's read-then-write upserts; the CREATE statements lack IF NOT EXISTS and throw if the
     * tables already exist.
     */
    public final void createTables(SQLiteDatabase db) {
        String sqlCreateAppStats = "CREATE TABLE app_stats (" +
                "_id INTEGER PRIMARY KEY AUTOINCREMENT," +
                "app_id TEXT," +
                "date INTEGER," +
                "stage TEXT," +
                "reason TEXT," +
                "count INTEGER" +
                ")";
        db.execSQL(sqlCreateAppStats);

        String sqlCreateEventStats = "CREATE TABLE event_stats (" +
                "_id INTEGER PRIMARY KEY AUTOINCREMENT," +
                "app_id TEXT," +
                "date INTEGER," +
                "event TEXT," +
                "count INTEGER" +
                ")";
        db.execSQL(sqlCreateEventStats);
    }
}
