/*
 * Sequences radio state changes through asynchronous callbacks. openBluetooth makes sure Bluetooth
 * is on, then stops an active hotspot and makes sure Wi-Fi is on, reporting the outcome through
 * one Callback. Each step either completes at once or hands a callback to BluetoothHelper or
 * WifiController and continues from there.
 */
package app.bluetooth;

import logging.PhoneLog;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;

/**
 * Sensor controller
 *
 */
public class SensorController {

    private static final String TAG = "SensorController";

    /**
     * The methods below call it without a null check, so it must not be null.
     */
    public interface Callback {
        void onFailure();
        void onSuccess();
    }

    /**
     * Enable Wi-Fi
     *
     * @param context Context
     */
    public static void enableWifi(final Context context, final Callback callback) {
        openWifi(context, callback);
    }


    /**
     * Restore Wi-Fi
     *
     * @param context Context
     * @param callback operate result
     */
    public static void stopWifiAp(final Context context, final Callback callback) {
        restartWifi(context, callback);
    }

    /**
     * Open Bluetooth
     *
     * @param context  Context
     * @param callback operate result
     */
    public static void openBluetooth(final Context context, final Callback callback) {

        BluetoothAdapter btAdapter = BluetoothAdapter.getDefaultAdapter();
        // A device without a Bluetooth adapter fails immediately, before any Wi-Fi change.
        if (btAdapter == null) {
            PhoneLog.error(TAG, "btAdapter is null");
            callback.onFailure();
            return;
        }
        boolean isRestrictedByPolicy = BluetoothHelper.isRestrictedByPolicy();
        // Bluetooth that is on but restricted by policy still goes through openBt, so only an
        // enabled and unrestricted adapter skips straight to the Wi-Fi step.
        if (BluetoothHelper.isBtEnabled() && !isRestrictedByPolicy) {
            // Restore Wi-Fi
            stopWifiAp(context, callback);
        } else {
            BluetoothHelper.openBt(new BluetoothHelper.OpenCallback() {
                @Override
                public void onSuccess() {
                    PhoneLog.debug(TAG, "openBT successfully");
                    // Restore Wi-Fi
                    stopWifiAp(context, callback);
                }

                @Override
                public void onFailure() {
                    PhoneLog.error(TAG, "openBT onFailure");
                    callback.onFailure();
                }
            });
        }

    }

    public static void openWifi(final Context context, final Callback callback) {
        // Wi-Fi that is already on succeeds at once, without logging or calling WifiController.
        if (WifiController.isWifiEnabled(context)) {
            callback.onSuccess();
            return;
        }
        PhoneLog.info(TAG, "openWifi");
        WifiController.openWifi(context, new WifiController.WifiCallback() {
            @Override
            public void onFailure() {
                PhoneLog.info(TAG, "openWifi onFailure");

                callback.onFailure();
            }

            @Override
            public void onSuccess() {
                PhoneLog.info(TAG, "openWifi onSuccess");

                callback.onSuccess();
            }
        });
    }

    public static void restartWifi(final Context context, final Callback callback) {
        // With the hotspot off, this falls through to openWifi directly.
        if (WifiController.isWifiApEnabled(context)) {
            PhoneLog.info(TAG, "stopWifiAp");

            // Turn off Hotspot
            WifiController.stopWifiAp(context);
            // On MediaTek devices, turn Wi-Fi on again after a short delay
            if (PlatformUtils.isMediaTek()) {
                // The delayed call runs on ComplexConnectThread's handler, so the callback fires
                // later on that handler's thread rather than before restartWifi returns.
                ComplexConnectThread.getHandler().postDelayed(() -> enableWifi(context, callback), 100);
                return;
            }
        }
        openWifi(context, callback);
    }
}
