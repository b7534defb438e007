/*
 * Stands in for the vendor analytics SDK's page tracker (not on Maven Central). There is no
 * analytics server here, so each page event is written to the log with the page's name.
 */
package tracking;

import android.util.Log;

public final class PageTracker {
    private static final String TAG = "PageTracker";

    private PageTracker() {
    }

    public static void onPageViewCreated(String page) {
        Log.i(TAG, "view created " + page);
    }

    public static void onPageResume(String page) {
        Log.i(TAG, "resume " + page);
    }

    public static void onPagePause(String page) {
        Log.i(TAG, "pause " + page);
    }
}
