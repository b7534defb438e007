/*
 * Deletes rows from both stats tables whose date falls before the value TimeUtil.dateDaysAgo(7)
 * gives. MonitorDbManager queues it on its executor each time a manager is constructed. It holds
 * the dbHelper lock, so it cannot interleave with the manager's upserts or deletes.
 */
package monitor;

import android.database.sqlite.SQLiteDatabase;

import logging.Logger;
import util.TimeUtil;

public class ObsoleteInfoRemover implements Runnable {
    public final MonitorDbManager manager;
    public ObsoleteInfoRemover(MonitorDbManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        int getCurrentDateDiff = 7; // remove data older than 7 days before the current date
        try {
            synchronized (manager.dbHelper) {
                SQLiteDatabase db = manager.dbHelper.getWritableDatabase();
                // The cutoff is computed again for each delete, so if the day changes between the
                // two statements, the tables can be trimmed at different dates.
                db.delete("app_stats", "date < ?", new String[]{String.valueOf(TimeUtil.dateDaysAgo(getCurrentDateDiff))});
                db.delete("event_stats", "date < ?", new String[]{String.valueOf(TimeUtil.dateDaysAgo(getCurrentDateDiff))});
            }
        } catch (Exception e) {
            Logger.error("OTMonitorDBManager", "removeObsoleteInfo error: " + e.getMessage());
        }
    }
}
