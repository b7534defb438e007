/*
 * Caches error-code-to-message text fetched from the universal feature service and resolves
 * messages for callers. getErrorMessage fills the map lazily through loadErrorCodes.
 * loadErrorCodes also registers connectionListener, so a service disconnect or binder death
 * schedules clearTask on the main looper. The lookup after a clear reloads from the service. All
 * reads and writes of errorCodes inside the map operations go through its own monitor.
 */
package app.feature;

import app.continuity.ContinuityServiceListener;
import app.continuity.ContinuityServiceManager;

import com.xiaomi.continuity.netbus.NetBusManager;

import logging.Logger;

import android.content.Context;
import android.os.BaseBundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

public class ErrorCodeManager {

    private static final String TAG = "ErrorCodeInfo.Manager";
    /**
     * Keys are numeric codes parsed from the string keys of the service bundle; an empty map means
     * nothing is loaded and triggers a reload on the next lookup.
     */
    public static final Map<Integer, String> errorCodes = new HashMap<>();

    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static final Runnable clearTask = () -> runClear();

    public static Runnable getClearTask() {
        return clearTask;
    }

    public static Handler getHandler() {
        return mainHandler;
    }

    public static ContinuityServiceListener connectionListener = new ContinuityServiceListener() {
        @Override
        public void onDisconnected(ContinuityServiceManager manager) {
            getHandler().removeCallbacks(getClearTask());
            // Removing before posting keeps at most one clear pending, so a burst of disconnect
            // callbacks gives a single clear 200 ms after the last one.
            getHandler().postDelayed(getClearTask(), 200);
        }

        @Override
        public void onBinderDied() {
            getHandler().removeCallbacks(getClearTask());
            getHandler().postDelayed(getClearTask(), 200);
        }
    };

    public static void clearErrorCodes() {
        Logger.info(TAG, "binderDied need notify ");
        synchronized (errorCodes) {
            errorCodes.clear();
        }
    }

    public static String getErrorMessage(Context context, int errorCode) {
        Logger.info(TAG, "get error message, errorCode = " + errorCode);
        String message;
        synchronized (errorCodes) {
            // If the service returns an empty bundle the map stays empty, so every call reloads
            // until some codes arrive.
            if (errorCodes.isEmpty()) {
                loadErrorCodes(context);
            }
            message = errorCodes.get(errorCode);
        }
        // Lookup order is the cached map, then NetBusManager, then fixed text, so the result is
        // never empty.
        if (TextUtils.isEmpty(message)) {
            message = NetBusManager.getInstance(context).getErrorMessage(errorCode);
            if (TextUtils.isEmpty(message)) {
                message = "error code isn't defined";
            }
        }
        return message;
    }

    public static void runClear() {
        clearErrorCodes();
    }

    public static void loadErrorCodes(Context context) {
        if (context == null) {
            Logger.warn(TAG, "load error info map, context == null!");
            return;
        }
        // Unregistering first keeps the listener from being added twice when loads repeat after
        // each clear.
        UniversalFeatureManager.getInstance(context).unregisterListener(connectionListener);
        UniversalFeatureManager.getInstance(context).registerListener(connectionListener);
        BaseBundle errorCodeBundle = UniversalFeatureManager.getInstance(context).getErrorMessages();
        synchronized (errorCodes) {
            for (String key : errorCodeBundle.keySet()) {
                // Each bundle key must be a decimal string, for example "1001" maps to 1001;
                // Integer.valueOf throws NumberFormatException for anything else.
                errorCodes.put(Integer.valueOf(key), errorCodeBundle.getString(key));
            }
        }

        Logger.info(TAG, "error info map size = " + errorCodes.size());
    }
}
