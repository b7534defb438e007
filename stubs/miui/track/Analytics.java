/*
 * Stands in for the vendor analytics SDK's miui.track.Analytics (not on Maven Central): the app
 * sets it up once and hands it the connect/disconnect events to track. There is no analytics
 * server here, so each event is written to the log with its parameters.
 */
package miui.track;

import android.content.Context;
import android.util.Log;

import java.util.Map;

public final class Analytics {
    private static final String TAG = "Analytics";

    private Analytics() {
    }

    public static void init(Context context, boolean debug) {
        Log.i(TAG, "init " + context.getPackageName() + ", debug=" + debug);
    }

    public static void track(String event, Map<String, Object> params) {
        Log.i(TAG, "track " + event + " " + params);
    }
}
