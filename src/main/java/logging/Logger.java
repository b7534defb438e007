/*
 * Every method forwards to one AppLog call; only verbose and debug check the flag, so info, warn
 * and error entries are written even after setEnabled(false).
 */
package logging;

import java.util.Locale;

/**
 * The one Logger the app and its SDK copies log through; entries go to AppLog. A message given
 * with arguments is a String.format pattern. setEnabled switches verbose and debug entries.
 */
public final class Logger {
    /**
     * Volatile so a change made on one thread reaches loggers on others; true until
     * setEnabled(false).
     */
    private static volatile boolean debugEnabled = true;

    public static void setEnabled(boolean enabled) {
        debugEnabled = enabled;
    }

    public static boolean isDebugEnabled() {
        return debugEnabled;
    }

    public static void verbose(String tag, String msg, Object... args) {
        // Checked before format, so a disabled entry skips String.format.
        if (debugEnabled) {
            AppLog.verbose(tag, format(msg, args));
        }
    }

    public static void debug(String tag, String msg, Object... args) {
        if (debugEnabled) {
            AppLog.debug(tag, format(msg, args));
        }
    }

    public static void debugFormat(String tag, String msg, Object... args) {
        debug(tag, msg, args);
    }

    public static void info(String tag, String msg, Object... args) {
        AppLog.info(tag, format(msg, args));
    }

    public static void log(String tag, String msg) {
        AppLog.info(tag, msg);
    }

    public static void warn(String tag, String msg, Object... args) {
        AppLog.warn(tag, format(msg, args));
    }

    public static void error(String tag, String msg, Object... args) {
        AppLog.error(tag, format(msg, args));
    }

    public static void error(String tag, String msg, Throwable tr) {
        AppLog.errorWithThrowable(tag, msg, tr);
    }

    public static void logThrowable(String tag, String msg, Throwable tr) {
        AppLog.errorWithThrowable(tag, msg, tr);
    }

    public static void exception(String tag, String msg, Throwable tr) {
        AppLog.errorWithThrowable(tag, msg, tr);
    }

    private static String format(String msg, Object... args) {
        // Without arguments msg goes out as-is, so debug("T", "50%") logs "50%"; with them it is a
        // pattern, so "%d%%" with 50 also gives "50%". Locale.US keeps the decimal point a "." on
        // every device.
        return args == null || args.length == 0 ? msg : String.format(Locale.US, msg, args);
    }
}
