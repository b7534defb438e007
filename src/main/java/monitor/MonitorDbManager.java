/*
 * Records and reads per-app daily stage/reason and event counters through one lazily created,
 * process-wide instance. Each write takes the dbHelper monitor, so the read-then-update-or-insert
 * steps of an upsert are not interleaved with another locked writer or the cleanup task. Building
 * the instance queues an ObsoleteInfoRemover on OtMonitorExecutor, and getRequestFailedInfo runs a
 * MonitorInfoTask on the same executor. That task calls latestKey to choose a past (date, appId),
 * then getAppStatsMap and getEventStatsMap for that key. Failures are logged and swallowed, and
 * the caller gets null, 0 or an empty map instead.
 */
package monitor;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Pair;

import java.util.HashMap;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import appcontext.AppContextHolder;
import app.monitor.OtMonitorExecutor;
import model.MonitorInfo;
import util.CloseUtil;
import logging.Logger;
import util.TimeUtil;

public class MonitorDbManager {
    private static final String LOG_TAG = "OTMonitorDBManager";
    /**
     * Shared with MonitorInfoTask and ObsoleteInfoRemover, and also used as the lock object for
     * every write in this package.
     */
    public MonitorDbHelper dbHelper;

    /**
     * AppContextHolder must already hold a context when the first getInstance call runs, because
     * the helper is built here and cleanup is queued straight after.
     */
    public MonitorDbManager() {
        dbHelper = new MonitorDbHelper(AppContextHolder.getContext());
        scheduleCleanup();
    }

    /**
     * volatile is what makes the double-checked locking in getInstance work, so another thread
     * never reads a partly constructed instance.
     */
    public static volatile MonitorDbManager instance;

    /**
     * The second null check inside the lock stops two threads that both passed the first check
     * from building two managers, which would mean two helpers and two cleanup runs.
     */
    public static MonitorDbManager getInstance() {
        if (instance == null) {
            synchronized (MonitorDbManager.class) {
                if (instance == null) {
                    instance = new MonitorDbManager();
                }
            }
        }
        return instance;
    }

    /**
     * Blocks the calling thread for at most 10 seconds; a timeout, an exception in the task, or no
     * stored day before today all give null.
     */
    public MonitorInfo getRequestFailedInfo() {
        MonitorInfoTask task = new MonitorInfoTask(this);
        try {
            FutureTask<MonitorInfo> futureTask = new FutureTask<>(task);
            OtMonitorExecutor.executeSafely(futureTask);
            // On a TimeoutException the FutureTask is not cancelled, so the query may still finish
            // later on the executor even though its result is dropped.
            MonitorInfo monitorInfo = futureTask.get( 10, TimeUnit.SECONDS);
            if (monitorInfo != null) {
                return monitorInfo;
            }
        } catch (Exception e) {
            Logger.error(LOG_TAG, "getRequestFailedInfo futureTask error: " + e.getMessage());
        }
        return null;
    }


    /**
     * Removes one app's rows for one day from both tables inside a single lock, so no locked
     * writer can add rows between the two deletes.
     */
    public void deleteMonitorInfo(int date, String appId) {
        try {
            synchronized (dbHelper) {
                SQLiteDatabase db = dbHelper.getWritableDatabase();
                // The date is bound as text, but the INTEGER affinity of the date column makes
                // SQLite compare it numerically.
                db.delete("app_stats", "date = ? AND app_id = ?", new String[]{String.valueOf(date), appId});
                db.delete("event_stats", "date = ? AND app_id = ?", new String[]{String.valueOf(date), appId});
            }
        } catch (Exception e) {
            Logger.error(LOG_TAG, "deleteOTMonitorInfo error: " + e.getMessage());
        }
    }

    /**
     * Adds count to the stored counter for (appId, date, event), or inserts a new row. For
     * example, a stored 3 plus count 2 becomes 5. A stored count of 0 or less takes the insert
     * branch, just like a missing row.
     */
    public void addEventStatsRecord(String appId, int date, String event, int count) {
        try {
            synchronized (dbHelper) {
                SQLiteDatabase db = dbHelper.getWritableDatabase();
                // The lookup runs inside the same lock as the write, so two concurrent calls with
                // the same key cannot both see 0 and both insert.
                int countInDB = getEventStatsCount(db, appId, date, event);

                Logger.debug(LOG_TAG, "addEventStatsRecord countInDB: " + countInDB);

                if (countInDB > 0) {
                    String updateQuery = "UPDATE event_stats SET count = count + ? WHERE app_id = ? AND date = ? AND event = ?";
                    // The bind order follows the placeholders: the increment comes first, then the
                    // three WHERE keys.
                    db.execSQL(updateQuery, new Object[]{count, appId, date, event});
                } else {
                    String insertQuery = "INSERT INTO event_stats (app_id, date, event, count) VALUES (?, ?, ?, ?)";
                    db.execSQL(insertQuery, new Object[]{appId, date, event, count});
                }
            }
        } catch (Exception e) {
            Logger.error(LOG_TAG, "addEventStatsRecord error: " + e.getMessage());
        }
    }

    /**
     * Same upsert as addEventStatsRecord, with stage and reason as extra key columns. For example,
     * a stored 1 plus count 4 becomes 5.
     */
    public void addAppStatsRecord(String appId, int date, String stage, String reason, int count) {
        try {
            synchronized (dbHelper) {
                SQLiteDatabase db = dbHelper.getWritableDatabase();
                int countInDB = getAppStatsCount(db, appId, date, stage, reason);
                Logger.debug(LOG_TAG, "addAppStatsRecord countInDB: " + countInDB);

                if (countInDB > 0) {
                    String updateQuery = "UPDATE app_stats SET count = count + ? WHERE app_id = ? AND date = ? AND stage = ? AND reason = ?";
                    db.execSQL(updateQuery, new Object[]{count, appId, date, stage, reason});
                } else {
                    String insertQuery = "INSERT INTO app_stats (app_id, date, stage, reason, count) VALUES (?, ?, ?, ?, ?)";
                    db.execSQL(insertQuery, new Object[]{appId, date, stage, reason, count});
                }
            }
        } catch (Exception e) {
            Logger.error(LOG_TAG, "addAppStatsRecord error: " + e.getMessage());
        }
    }

    /**
     * Returns the count from the first row the cursor gives for the key, or 0 when there is no
     * match or the query throws. A 0 here cannot tell "no row" apart from "row holding 0".
     */
    public final int getEventStatsCount(SQLiteDatabase db, String appId, int date, String event) {
        Cursor cursor = null;
        int countInDB = 0;
        try {
            String[] selectArgs = {appId, String.valueOf(date), event};
            cursor = db.query("event_stats", new String[]{ "count"},
                    "app_id = ? AND date = ? AND event = ?", selectArgs, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                countInDB = cursor.getInt(cursor.getColumnIndexOrThrow("count"));
            }
        } catch (Exception e) {
            Logger.error(LOG_TAG, "getEventStatsRecordCount error: " + e.getMessage());
        } finally {
            CloseUtil.closeQuietly(cursor);
        }

        return countInDB;
    }

    /**
     * Same lookup as getEventStatsCount against app_stats, with stage and reason added to the key;
     * it also returns 0 on no match or error.
     */
    public final int getAppStatsCount(SQLiteDatabase db, String appId, int date, String stage, String reason) {
        Cursor cursor = null;
        int countInDB = 0;
        try {
            String[] selectArgs = {appId, String.valueOf(date), stage, reason};
            cursor = db.query("app_stats", new String[]{ "count"},
                    "app_id = ? AND date = ? AND stage = ? AND reason = ?", selectArgs, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                countInDB = cursor.getInt(cursor.getColumnIndexOrThrow("count"));
            }
        } catch (Exception e) {
            Logger.error(LOG_TAG, "getAppStatsRecordCount error: " + e.getMessage());
        } finally {
            CloseUtil.closeQuietly(cursor);
        }
        return countInDB;
    }

    // Most recent (date, appId) before today: from app stats first, otherwise from event stats
    public final Pair<Integer, String> latestKey(SQLiteDatabase db, Cursor cursor) {
        // event_stats is consulted only when app_stats has no row dated before today. If
        // app_stats' newest past day is three days back and event_stats has one from yesterday,
        // the older app_stats key wins.
        Pair<Integer, String> key = getKeyFromAppStats(db, cursor);
        return key == null ? getKeyFromEventStats(db, cursor) : key;
    }

    /**
     * Builds stage → (reason → count) for one app and day. Rows (connect, timeout, 4), (connect,
     * dns, 1), (parse, bad, 2) become {connect: {timeout: 4, dns: 1}, parse: {bad: 2}}. A query
     * error leaves whatever was gathered before it.
     */
    public final HashMap<String, HashMap<String, Integer>> getAppStatsMap(SQLiteDatabase db, Cursor cursor, int date, String appId) {
        HashMap<String, HashMap<String, Integer>> appStats = new HashMap<>();
        Cursor statsCursor = null;
        try {
            statsCursor = db.query("app_stats", new String[]{"stage", "reason", "count"},
                    "app_id = ? AND date = ?", new String[]{appId, String.valueOf(date)}, "stage, reason", null, null);
            while (statsCursor.moveToNext()) {
                String stage = statsCursor.getString(statsCursor.getColumnIndexOrThrow("stage"));
                String reason = statsCursor.getString(statsCursor.getColumnIndexOrThrow("reason"));
                int count = statsCursor.getInt(statsCursor.getColumnIndexOrThrow("count"));
                // Reuses the inner map for a stage already seen; otherwise a new inner map is
                // created with this first reason.
                if (appStats.containsKey(stage)) {
                    appStats.get(stage).put(reason, count);
                    continue;
                }
                HashMap<String, Integer> reasonCounts = new HashMap<>();
                reasonCounts.put(reason, count);
                appStats.put(stage, reasonCounts);
            }
        } catch (Exception e) {
            Logger.error(LOG_TAG, "getAppStats error: " + e.getMessage());
        } finally {
            CloseUtil.closeQuietly(statsCursor);
        }
        return appStats;
    }

    /**
     * Finds the newest date in app_stats below the value TimeUtil.dateDaysAgo(0) gives, with LIMIT
     * 1, and returns it with its app id, or null when none exists or the query fails. When several
     * apps share that date, the query does not define which app id comes back.
     */
    public final Pair<Integer, String> getKeyFromAppStats(SQLiteDatabase db, Cursor cursor) {
        Pair<Integer, String> key = null;
        Cursor keyCursor = null;
        try {
            String[] selectArgs = {String.valueOf(TimeUtil.dateDaysAgo(0))};
            keyCursor = db.query("app_stats", new String[]{"app_id", "date"}, "date < ? ", selectArgs, null, null,
                    "date DESC", "1");
            if (keyCursor != null && keyCursor.moveToNext()) {
                String appId = keyCursor.getString(keyCursor.getColumnIndexOrThrow("app_id"));
                int date = keyCursor.getInt(keyCursor.getColumnIndexOrThrow("date"));
                key = new Pair<>(date, appId);
            }
        } catch (Exception e) {
            Logger.error(LOG_TAG, "getKeyFromAppStats error: " + e.getMessage());
        } finally {
            CloseUtil.closeQuietly(keyCursor);
        }
        return key;
    }

    /**
     * Builds event → count for one app and day. If two rows carry the same event, the later one
     * from the cursor replaces the earlier one in the map.
     */
    public final HashMap<String, Integer> getEventStatsMap(SQLiteDatabase db, Cursor cursor, int date, String appId) {
        HashMap<String, Integer> eventStats = new HashMap<>();
        Cursor statsCursor = null;
        try {
            statsCursor = db.query("event_stats", new String[]{"event", "count"}, "app_id = ? AND date = ?",
                    new String[]{appId, String.valueOf(date)}, null, null, null);
            while (statsCursor.moveToNext()) {
                eventStats.put(statsCursor.getString(statsCursor.getColumnIndexOrThrow("event")),
                        statsCursor.getInt(statsCursor.getColumnIndexOrThrow("count")));
            }
        } catch (Exception e) {
            Logger.error(LOG_TAG, "getEventStats error: " + e.getMessage());
        } finally {
            CloseUtil.closeQuietly(statsCursor);
        }
        return eventStats;
    }

    /**
     * Same newest-date-before-today lookup as getKeyFromAppStats, run against event_stats.
     */
    public final Pair<Integer, String> getKeyFromEventStats(SQLiteDatabase db, Cursor cursor) {
        Pair<Integer, String> key = null;
        Cursor keyCursor = null;
        try {
            String[] selectArgs = {String.valueOf(TimeUtil.dateDaysAgo(0))};
            keyCursor = db.query("event_stats", new String[]{"app_id", "date"}, "date < ? ", selectArgs, null, null,
                    "date DESC", "1");
            if (keyCursor != null && keyCursor.moveToNext()) {
                String appId = keyCursor.getString(keyCursor.getColumnIndexOrThrow("app_id"));
                int date = keyCursor.getInt(keyCursor.getColumnIndexOrThrow("date"));
                key = new Pair<>(date, appId);
            }
        } catch (Exception e) {
            Logger.error(LOG_TAG, "getKeyFromEventStats error: " + e.getMessage());
        } finally {
            CloseUtil.closeQuietly(keyCursor);
        }
        return key;
    }

    /**
     * Called from the constructor, so the removal of old rows is queued once for each manager
     * built.
     */
    public void scheduleCleanup() {
        ObsoleteInfoRemover remover = new ObsoleteInfoRemover(this);
        OtMonitorExecutor.executeSafely(remover);
    }
}
