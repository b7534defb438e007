/*
 * Controls Wi-Fi: turning it on and reporting the outcome through a WifiCallback, reading and
 * stopping the hotspot through reflection, and recording in static flags whether the app turned
 * Wi-Fi on or stopped the hotspot. openWifi enables Wi-Fi, then takes its result from the shared
 * WifiP2pStateReceiver: a P2P connection already present or a later connected event means success,
 * and a disconnected event means failure. Each outcome schedules wifiOpenedByApp to be cleared
 * half a second later. The WifiManager is cached in a static field on first use.
 */
package app.bluetooth;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;

import java.util.Objects;

import app.core.CoreApplication;
import logging.AppLogger;
import app.receiver.ReceiverManager;
import app.receiver.WifiP2pStateReceiver;

public class WifiController {
    private static final String TAG = "WifiController";

    public static WifiManager wifiManager;
    public static volatile boolean wifiOpenedByApp = false;
    public static final Long successDelay = 100L;
    public static boolean wifiApStoppedByApp = false;

    public static Long getSuccessDelay() {
        return successDelay;
    }

    public static void scheduleWifiReset() {
        postWifiReset();
    }

    public static void postWifiReset() {
        // Runs on CoreApplication's handler after 500 ms, so wifiOpenedByApp stays true for a
        // short window after each openWifi outcome.
        CoreApplication.getHandler().postDelayed(() -> resetWifiOpened(), 500L);
    }

    public static int getWifiApState(Context context) {
        final WifiManager wifiManager = (WifiManager) context.getApplicationContext()
                .getSystemService(Context.WIFI_SERVICE);
        Object state = ReflectUtil.callInstanceMethod(wifiManager, "getWifiApState", null);
        // A failed reflective call gives -1.
        return state != null ? (Integer) state : -1;
    }

    public static WifiManager getWifiManager(Context context) {
        if (Objects.isNull(wifiManager)) {
            // Cached once, so later calls ignore the context passed in.
            wifiManager = context.getSystemService(WifiManager.class);
        }
        return wifiManager;
    }

    public static boolean isWifiOpenedByApp() {
        return wifiOpenedByApp;
    }

    public static boolean isWifiApEnabled(Context context) {
        // 13 is the hidden WifiManager AP "enabled" state
        return getWifiApState(context) == 13;
    }

    public static boolean isWifiEnabled(Context context) {
        final WifiManager wifiManager = getWifiManager(context);
        if (Objects.isNull(wifiManager)) {
            AppLogger.error(TAG, "wifiManager is null");
            return false;
        }
        return wifiManager.isWifiEnabled();
    }

    public static void resetWifiOpened() {
        wifiOpenedByApp = false;
    }

    public static void openWifi(Context context, WifiCallback callback) {
        final WifiManager wifiManager = getWifiManager(context);
        // A missing manager or a false return from setWifiEnabled goes to the failure branch; with
        // no callback, Wi-Fi is still enabled but no listener is added and wifiOpenedByApp is left
        // unchanged.
        if (Objects.nonNull(wifiManager) && wifiManager.setWifiEnabled(true)) {
            if (Objects.nonNull(callback)) {
                final WifiP2pStateReceiver p2pReceiver =
                        ReceiverManager.getInstance().getWifiP2pStateReceiver();
                // if p2p is already on
                if (p2pReceiver.isP2pConnected()) {
                    // When P2P is already connected, success is reported synchronously, before
                    // wifiOpenedByApp is set below.
                    callback.onSuccess();
                    scheduleWifiReset();
                } else {
                    p2pReceiver.addListener(new WifiP2pStateReceiver.P2pStateListener() {

                        @Override
                        public void onConnected() {
                            AppLogger.info(TAG, "openWifi, statusOn");
                            // Success is posted getSuccessDelay (100 ms) later, while failure
                            // below is reported at once.
                            CoreApplication.getHandler().postDelayed(callback::onSuccess,
                                    getSuccessDelay());
                            // Removing itself makes the listener fire only once, so a later P2P
                            // change does not call the callback again.
                            p2pReceiver.removeListener(this);
                            scheduleWifiReset();
                        }

                        @Override
                        public void onDisconnected() {
                            AppLogger.info(TAG, "openWifi, statusOff");
                            callback.onFailure();
                            p2pReceiver.removeListener(this);
                            scheduleWifiReset();
                        }
                    });
                }

                // Set after the listener is registered; the reset scheduled by either outcome
                // clears it 500 ms after that outcome.
                wifiOpenedByApp = true;
            }
        } else {
            AppLogger.error(TAG, "enable wifi failed");
            if (Objects.nonNull(callback)) {
                callback.onFailure();
                wifiOpenedByApp = false;
            }
        }
    }

    public static void stopWifiAp(Context context) {
        AppLogger.info(TAG, "stopWifiAp");
        // Calls ConnectivityManager.stopTethering(int) by reflection with argument 0; the result
        // is ignored, and wifiApStoppedByApp is set either way.
        ReflectUtil.callInstanceMethod(
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE),
                "stopTethering", new Class[]{Integer.TYPE}, 0);
        wifiApStoppedByApp = true;
    }

    public interface WifiCallback {
        void onSuccess();

        void onFailure();
    }
}
