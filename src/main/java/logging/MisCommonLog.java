/*
 * Each method forwards to the AppLog method of the same level with an empty tag and the message
 * built by format.
 */
package logging;

/**
 * Logging facade that prefixes messages with MIS-COMMON.
 */
public class MisCommonLog {

    /**
     * Builds the logged text, for example subTag "net" and msg "ok" give "MIS-COMMON-net:ok".
     */
    public static String format(String subTag, String msg) {
        return "MIS-COMMON-" + subTag + ":" + msg;
    }

    /**
     * Empty tag passed to every AppLog call; which tag finally appears is up to LogManager.
     */
    private static final String TAG = "";

    /**
     * Log.DEBUG日志
     */
    public static void debug(String subTag, String msg) {
        AppLog.debug(TAG, format(subTag, msg));
    }

    /**
     * Log.ERROR日志
     */
    public static void error(String subTag, String msg) {
        AppLog.error(TAG, format(subTag, msg));
    }

    /**
     * Log.ERROR日志，包含了异常信息
     */
    public static void errorWithThrowable(String subTag, String msg, Throwable tr) {
        // The throwable is passed through unchanged; only the message text is prefixed.
        AppLog.errorWithThrowable(TAG, format(subTag, msg), tr);

    }

    /**
     * Log.INFO日志
     */
    public static void info(String subTag, String msg) {
        AppLog.info(TAG, format(subTag, msg));
    }


    /**
     * Log.VERBOSE日志
     */
    public static void verbose(String subTag, String msg) {
        AppLog.verbose(TAG, format(subTag, msg));
    }

    /**
     * Log.WARN日志
     */
    public static void warn(String subTag, String msg) {
        AppLog.warn(TAG, format(subTag, msg));
    }

    /**
     * Log.WARN日志，包含了异常信息
     */
    public static void warnWithThrowable(String subTag, String msg, Throwable tr) {
        AppLog.warnWithThrowable(TAG, format(subTag, msg), tr);
    }
}
