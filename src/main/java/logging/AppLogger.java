package logging;

/**
 * The name most of the app logs through: AppLog's levels, PhoneLog's short forms, and the PgLog
 * and MisCommonLog forms nested under it.
 */
public final class AppLogger extends AppLog {

    public static void d(String subTag, String msg) {
        PhoneLog.d(subTag, msg);
    }

    public static void e(String subTag, String msg) {
        PhoneLog.e(subTag, msg);
    }

    public static void i(String subTag, String msg) {
        PhoneLog.i(subTag, msg);
    }

    public static void w(String subTag, String msg) {
        PhoneLog.w(subTag, msg);
    }

    public static final class PgLog extends logging.PgLog {
    }

    public static final class MisCommonLog extends logging.MisCommonLog {
    }
}
