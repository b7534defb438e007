package app.pad;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;

/**
 * What ChargerReceiver does when a pad's pogo-pin keyboard comes and goes.
 */
public class PadHelper {

    public static void startHomeActivity(Context context) {
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_HOME);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * True while this app's process is in the foreground, that is one of its screens is showing.
     */
    public static boolean isPadAppVisible(Context context) {
        ActivityManager.RunningAppProcessInfo info = new ActivityManager.RunningAppProcessInfo();
        ActivityManager.getMyMemoryState(info);
        return info.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
    }

    /**
     * Nothing in the app says when going home should wait, so it goes at once.
     */
    public static boolean shouldDelayHome(Context context) {
        return false;
    }

    /**
     * Nothing is kept for a connected keyboard; the receiver's events say it.
     */
    public static void onPogoConnected() {
    }
}
