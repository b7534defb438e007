/*
 * Static logging helpers under one tag. Verbose logs and named timing loggers only act when
 * verbose logging for that tag was enabled at class load, while errors and warnings are always
 * written. A timing logger is created by newTimingLogger, gets split points through split, and is
 * printed and dropped by dumpLog.
 */
package miuix.arch.component;

import android.util.Log;
import android.util.TimingLogger;

import java.util.concurrent.ConcurrentHashMap;

final class DebugUtils {
    static final String TAG_APP_COMP = "miuix-app-comp";
    /**
     * Read once at class load, so changing the tag's log level later has no effect in this
     * process.
     */
    private static final boolean LOG_ENABLE = Log.isLoggable(TAG_APP_COMP, Log.VERBOSE);
    /**
     * Created on the first newTimingLogger call, so split and dumpLog must check it for null.
     */
    private static ConcurrentHashMap<String, TimingLogger> sTimingMap;

    private DebugUtils() {
    }

    public static void dumpLog(String name, boolean force) {
        if (!LOG_ENABLE) {
            return;
        }
        TimingLogger logger = sTimingMap == null ? null : sTimingMap.get(name);
        if (logger == null) {
            return;
        }
        logger.dumpToLog();
        // Removing the logger after dumping means later splits under this name are ignored until
        // it is created again.
        sTimingMap.remove(name);
    }

    public static void err(Throwable e, String msg, Object... args) {
        Log.e(TAG_APP_COMP, String.format(msg, args), e);
    }

    public static void log(String msg, Object... args) {
        if (!LOG_ENABLE) {
            return;
        }
        Log.v(TAG_APP_COMP, String.format(msg, args));
    }

    public static void newTimingLogger(String name) {
        if (!LOG_ENABLE) {
            return;
        }
        if (sTimingMap == null) {
            sTimingMap = new ConcurrentHashMap<>();
        }
        TimingLogger logger = sTimingMap.get(name);
        // A logger already held under this name is kept, so its earlier splits are not reset.
        if (logger == null) {
            logger = new TimingLogger(TAG_APP_COMP, name);
            sTimingMap.put(name, logger);
        }
    }

    public static void split(String timer, String splitPointFormat, Object... args) {
        if (!LOG_ENABLE) {
            return;
        }
        TimingLogger logger = sTimingMap == null ? null : sTimingMap.get(timer);
        if (logger == null) {
            return;
        }
        logger.addSplit(String.format(splitPointFormat, args));
    }

    public static void warn(String msg, Object... args) {
        Log.w(TAG_APP_COMP, String.format(msg, args));
    }
}
