/*
 * Phone logging facade with short, Android-style d, e, i, v and w methods and three-argument
 * overloads that carry a throwable. Every method adds the prefix through buildMsg and forwards to
 * AppLog with an empty tag. The debug, info, warn and error names only delegate to the short
 * forms, and verbose has no long alias here.
 */
package logging;

public class PhoneLog {

    private static final String SUB_TAG_PREFIX = "MIS-PHONE-";

    /**
     * Empty string passed as the tag on every AppLog call.
     */
    private static final String TAG_SUFFIX = "";


    private static String buildMsg(String subTag, String msg) {

        // For example subTag "call" and msg "start" give "MIS-PHONE-call:start".
        return SUB_TAG_PREFIX + subTag + ":" + msg;
    }
    
    public static void d(String subTag, String msg) {

        AppLog.debug(TAG_SUFFIX, buildMsg(subTag, msg));
    }
    
    public static void e(String subTag, String msg) {

        AppLog.error(TAG_SUFFIX, buildMsg(subTag, msg));
    }
    
    public static void i(String subTag, String msg) {

        AppLog.info(TAG_SUFFIX, buildMsg(subTag, msg));
    }
    
    public static void v(String subTag, String msg) {

        AppLog.verbose(TAG_SUFFIX, buildMsg(subTag, msg));
    }
    
    public static void w(String subTag, String msg) {
        AppLog.warn(TAG_SUFFIX, buildMsg(subTag, msg));
    }

    public static void e(String subTag, String msg, Throwable tr) {
        AppLog.errorWithThrowable(TAG_SUFFIX, buildMsg(subTag, msg), tr);
    }

    public static void i(String subTag, String msg, Throwable tr) {
        AppLog.infoWithThrowable(TAG_SUFFIX, buildMsg(subTag, msg), tr);
    }

    public static void w(String subTag, String msg, Throwable tr) {
        AppLog.warnWithThrowable(TAG_SUFFIX, buildMsg(subTag, msg), tr);
    }

    /**
     * The long-named methods add nothing; each delegates to the matching short form, so the output
     * is identical.
     */
    public static void debug(String subTag, String msg) {
        d(subTag, msg);
    }

    public static void info(String subTag, String msg) {
        i(subTag, msg);
    }

    public static void warn(String subTag, String msg) {
        w(subTag, msg);
    }

    public static void error(String subTag, String msg) {
        e(subTag, msg);
    }
}
