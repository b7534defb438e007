/*
 * Helpers shared by the logging code: null checks, character-sequence equality, tag composition,
 * stack-trace text and level names.
 */
package app.log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.net.UnknownHostException;

public final class LogUtils {
    @NonNull
    public static <T> T requireNonNull(@Nullable T t) {
        if (t == null) {
            throw new NullPointerException();
        }
        return t;
    }

    /**
     * Equal when both are the same reference or hold the same characters in order, while a null
     * against a non-null is false. Two Strings use equals and other CharSequence types are
     * compared char by char, e.g. a StringBuilder holding "ab" equals the String "ab".
     */
    public static boolean equalsChars(CharSequence left, CharSequence right) {
        if (left == right) {
            return true;
        }
        if (left != null && right != null) {
            int length = left.length();
            if (length == right.length()) {
                if (left instanceof String && right instanceof String) {
                    return left.equals(right);
                } else {
                    for(int i = 0; i < length; ++i) {
                        if (left.charAt(i) != right.charAt(i)) {
                            return false;
                        }
                    }
                    return true;
                }
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    @Nullable
    public static String combineTag(String tag, @Nullable String subTag) {
        // The subtag is used only when it is non-empty and differs from tag. With the current
        // config's bufferSize at 4096 the two are joined, e.g. "MCarlog" and "Net" give
        // "MCarlog-Net"; any other bufferSize returns "Net" alone.
        if (!isNullOrEmpty(subTag) && !equalsChars(tag, subTag)) {
            return LogManager.config.bufferSize == 4096 ? tag + "-" + subTag : subTag;
        } else {
            return tag;
        }
    }

    public static String stackTraceToString(Throwable throwable) {
        if (throwable == null) {
            return "";
        } else {
            // Walks the whole cause chain, so an UnknownHostException nested at any depth yields
            // an empty string instead of a trace.
            for (Throwable t = throwable; t != null; t = t.getCause()) {
                if (t instanceof UnknownHostException) {
                    return "";
                }
            }

            StringWriter sw = new StringWriter();
            PrintWriter pw = new PrintWriter(sw);
            throwable.printStackTrace(pw);
            pw.flush();
            return sw.toString();
        }

    }

    public static boolean isNullOrEmpty(CharSequence str) {
        return str == null || str.length() == 0;
    }

    /**
     * Numbers 2 through 7 match android.util.Log's priority constants; anything else, including 0
     * or 8, maps to UNKNOWN.
     */
    public static String levelToName(int logLevel) {
        switch(logLevel) {
            case 2:
                return "VERBOSE";
            case 3:
                return "DEBUG";
            case 4:
                return "INFO";
            case 5:
                return "WARN";
            case 6:
                return "ERROR";
            case 7:
                return "ASSERT";
            default:
                return "UNKNOWN";
        }
    }
}
