/*
 * Loads a MonitorInfo snapshot for the newest stored day before today, for one app.
 * getRequestFailedInfo wraps it in a FutureTask on the monitor executor and waits on the result.
 * The task takes a key from latestKey, then reads both stats maps for that same key through the
 * shared manager. Any failure is logged and gives null.
 */
package monitor;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Pair;

import java.util.HashMap;
import java.util.concurrent.Callable;

import model.MonitorInfo;
import util.CloseUtil;
import logging.Logger;

public class MonitorInfoTask implements Callable<MonitorInfo> {

    public final MonitorDbManager manager;
    public MonitorInfoTask(MonitorDbManager manager) {
        this.manager = manager;
    }

    @Override
    public MonitorInfo call() {
        return loadMonitorInfo();
    }

    public MonitorInfo loadMonitorInfo() {
        Cursor cursor = null;
        try {
            // Reads without taking the dbHelper lock, so locked writers and cleanup can run while
            // this task queries.
            SQLiteDatabase db = manager.dbHelper.getReadableDatabase();
            Pair<Integer, String> latestKey = manager.latestKey(db, cursor);
            // No row dated before today in either table means there is nothing to report, and the
            // future yields null.
            if (latestKey == null) return null;
            // Both maps use the same (date, appId), so the event counts always belong to the day
            // and app that latestKey chose.
            HashMap<String, HashMap<String, Integer>> appStats = manager.getAppStatsMap(db, cursor, latestKey.first, latestKey.second);
            HashMap<String, Integer> eventStats = manager.getEventStatsMap(db, cursor, latestKey.first, latestKey.second);
            return new MonitorInfo.
                    Builder().
                    setDate(latestKey.first).
                    setAppId(latestKey.second).
                    setAppStats(appStats).
                    setEventStats(eventStats).
                    build();
        } catch (Exception e) {
            Logger.error("OTMonitorDBManager", "getMonitorInfo error: " + e.getMessage());
        } finally {
            CloseUtil.closeQuietly(cursor);
        }
        return null;
    }
}
