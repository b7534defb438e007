package app.core;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Map;
import java.util.function.BiConsumer;

import provider.ServiceProvider;

/**
 * What the connection code needs from the app that hosts it: the context, the host's provider,
 * the main thread, event tracking, and whether this side is the phone or the car.
 */
public final class CoreApplication {
    public static Context context;
    public static boolean debugMode;
    public static boolean DebugMode;
    private static ServiceProvider provider;
    private static BiConsumer<String, Map<String, Object>> tracker;
    private static String role;
    private static final Handler handler = new Handler(Looper.getMainLooper());

    public static void init(Context context, ServiceProvider provider, BiConsumer<String, Map<String, Object>> tracker,
            String role, boolean debug) {
        CoreApplication.context = context;
        CoreApplication.provider = provider;
        CoreApplication.tracker = tracker;
        CoreApplication.role = role;
        debugMode = debug;
        DebugMode = debug;
    }

    public static Context getContext() {
        return context;
    }

    public static ServiceProvider getProvider() {
        return provider;
    }

    public static Handler getHandler() {
        return handler;
    }

    public static void runOnMainThread(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            handler.post(runnable);
        }
    }

    public static void trackEvent(String event, Map<String, Object> params) {
        if (tracker != null) {
            tracker.accept(event, params);
        }
    }

    public static boolean isPhone() {
        return "phone".equals(role);
    }

    public static boolean isCar() {
        return "car".equals(role);
    }

    /**
     * This device's Bluetooth address, the key it is known by on the link.
     */
    public static String getAppKey() {
        return provider.getBluetoothAddress();
    }
}
