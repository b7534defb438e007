/*
 * Calls methods on the mirror content provider through ContentResolver.call, returning the result
 * Bundle or null. ensureServiceActive posts an isRelayEnable call at once and a second one
 * SERVICE_CHECK_DELAY_MS later on the ComplexConnectThread handler, discarding both results.
 */
package app.netty;

import android.content.ContentResolver;
import android.content.Context;
import android.os.Bundle;

import logging.PhoneLog;

import app.bluetooth.ComplexConnectThread;

public class MirrorUtils {

    /**
     * Delay in milliseconds before the second isRelayEnable check, here 2000.
     */
    public static final Long SERVICE_CHECK_DELAY_MS = 2000L;

    public static Bundle callMirrorProvider(ContentResolver resolver, String method, String arg, Bundle extras) {
        Bundle bundle = null;
        try {
            // NullPointerException and IllegalArgumentException are caught and printed, leaving
            // null. Any other exception propagates to the caller.
            bundle = resolver.call("com.xiaomi.mirror.callprovider", method, arg, extras);
        } catch (NullPointerException | IllegalArgumentException e) {
            e.printStackTrace();
        }
        if (bundle != null) {
            PhoneLog.info("MirrorUtils", "doCall, bundle: " + bundle);
        }
        return bundle;
    }

    /**
     * 确保服务激活
     */
    public static void ensureServiceActive(final Context context) {
        PhoneLog.info("MirrorUtils", "ensureServiceActive");
        ComplexConnectThread.getHandler().post(() -> {
            MirrorUtils.checkRelayAfterPost(context);
        });
        // Runs 2000 ms after posting on the same handler, so it follows the first check.
        ComplexConnectThread.getHandler().postDelayed(() -> {
            MirrorUtils.checkRelayDelayed(context);
        }, SERVICE_CHECK_DELAY_MS);
    }

    public static void checkRelayAfterPost(Context context) {
        MirrorUtils.callMirrorProvider(context.getContentResolver(), "isRelayEnable", null, null);
    }

    public static void checkRelayDelayed(Context context) {
        callMirrorProvider(context.getContentResolver(), "isRelayEnable", null, null);
    }
}
