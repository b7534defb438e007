package utils;

import android.content.Context;

public final class ContextUtils {

    /**
     * True for a context that is not its own application context, such as an Activity.
     */
    public static boolean needsWrapping(Context context) {
        return context != null && context.getApplicationContext() != null
                && context.getApplicationContext() != context;
    }

    public static Context wrap(Context context) {
        return context.getApplicationContext();
    }
}
