/*
 * Same forwarding scheme as the common logger, but with its own prefix and the fixed tag "CHD",
 * and with an INFO variant that carries a throwable.
 */
package logging;

public class PgLog {

    public static String format(String subTag, String msg) {
        // For example subTag "pay" and msg "done" give "MIS-PG-pay:done".
        return "MIS-PG-" + subTag + ":" + msg;
    }

    /**
     * Sent as the tag on every call, unlike the empty tag of the other two facades.
     */
    private static final String TAG = "CHD";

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
        AppLog.errorWithThrowable(TAG, format(subTag, msg), tr);
    }

    /**
     * Log.INFO日志
     */
    public static void info(String subTag, String msg) {
        AppLog.info(TAG, format(subTag, msg));
    }

    /**
     * Log.INFO日志，包含了异常信息
     */
    public static void infoWithThrowable(String subTag, String msg, Throwable tr) {
        AppLog.infoWithThrowable(TAG, format(subTag, msg), tr);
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
