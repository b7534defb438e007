/*
 * Owns one instance of each of seven broadcast receivers and registers or unregisters them as a
 * group. getInstance returns the instance built in InstanceHolder. registerAll attaches every
 * receiver to the given context. unregister detaches one receiver by ReceiverType and turns
 * failures into log entries, and unregisterAll does that for every type in enum order.
 */
package app.receiver;

import android.content.Context;
import android.os.Build;

import androidx.annotation.RequiresApi;

import logging.AppLogger;

public class ReceiverManager {
    /**
     * Built with the manager, so these receiver objects, with their listener sets and pending
     * tasks, last as long as the manager does.
     */
    public BtStateReceiver btStateReceiver = new BtStateReceiver();
    public WifiStateReceiver wifiStateReceiver = new WifiStateReceiver();
    public WifiP2pStateReceiver wifiP2pStateReceiver = new WifiP2pStateReceiver();
    public MisCarConnectReceiver misCarConnectReceiver = new MisCarConnectReceiver();
    public SlaveWifiReceiver slaveWifiReceiver = new SlaveWifiReceiver();
    public WifiApStateReceiver wifiApStateReceiver = new WifiApStateReceiver();
    public LauncherStartReceiver launcherStartReceiver = new LauncherStartReceiver();

    public BtStateReceiver getBtStateReceiver() {
        return btStateReceiver;
    }

    public WifiP2pStateReceiver getWifiP2pStateReceiver() {
        return wifiP2pStateReceiver;
    }

    public static ReceiverManager getInstance() {
        return InstanceHolder.instance;
    }

    /**
     * Loaded on the first call to getInstance, so the shared manager is built lazily, with JVM
     * class initialisation doing the locking.
     */
    public static class InstanceHolder {
        public static ReceiverManager instance = new ReceiverManager();
    }

    public ReceiverManager() {}

    /**
     * Needs API 33 because three receivers register with RECEIVER_EXPORTED. Calls run in field
     * order, and an exception from one stops the rest.
     */
    @RequiresApi(api = Build.VERSION_CODES.TIRAMISU)
    public void registerAll(Context context) {
        btStateReceiver.register(context);
        wifiStateReceiver.register(context);
        wifiP2pStateReceiver.register(context);
        misCarConnectReceiver.register(context);
        slaveWifiReceiver.register(context);
        wifiApStateReceiver.register(context);
        launcherStartReceiver.register(context);
    }

    /**
     * Never throws: an IllegalArgumentException, which Android raises for a receiver not
     * registered on this context, is logged as a warning, and any other exception is logged as an
     * error. Pass the same context that was used to register.
     */
    public final void unregister(Context context, ReceiverType type) {
        try {
            switch (type) {
                case BT_STATE:
                    btStateReceiver.unregister(context);
                    break;
                case WIFI_STATE:
                    wifiStateReceiver.unregister(context);
                    break;
                case WIFI_P2P_STATE:
                    wifiP2pStateReceiver.unregister(context);
                    break;
                case MIS_CAR_CONNECT:
                    misCarConnectReceiver.unregister(context);
                    break;
                case SLAVE_WIFI:
                    slaveWifiReceiver.unregister(context);
                    break;
                case WIFI_AP_STATE:
                    wifiApStateReceiver.unregister(context);
                    break;
                case LAUNCHER_START:
                    launcherStartReceiver.unregister(context);
                    break;
                default:
                    AppLogger.warn("ReceiverConfig", type.getName()
                            + " is not a recognized receiver type.");
            }
        } catch (IllegalArgumentException e) {
            // Receiver not registered，忽略并记录警告
            AppLogger.warnWithThrowable("ReceiverConfig", type.getName()
                    + " was not registered or already unregistered.", e);
        } catch (Exception e) {
            AppLogger.errorWithThrowable("ReceiverConfig",
                    "Failed to unregister " + type.getName(), e);
        }
    }

    /**
     * Goes through ReceiverType.values(), so each receiver is tried once even after an earlier one
     * fails; a repeated call only adds warnings.
     */
    public void unregisterAll(Context context) {
        for (ReceiverType type : ReceiverType.values()) {
            unregister(context, type);
        }
    }

    public enum ReceiverType {
        BT_STATE("btStateReceiver"),
        WIFI_STATE("wifiStateReceiver"),
        WIFI_P2P_STATE("wifiP2pStateReceiver"),
        MIS_CAR_CONNECT("misCarConnectReceiver"),
        SLAVE_WIFI("slaveWifiReceiver"),
        WIFI_AP_STATE("wifiApStateReceiver"),
        LAUNCHER_START("launcherStartReceiver");

        /**
         * Used only as a label in log messages.
         */
        public final String key;

        ReceiverType(String key) {
            this.key = key;
        }

        public String getName() {
            return key;
        }

        /**
         * Builds a new array in the same order as values().
         */
        public static ReceiverType[] getAllTypes() {
            return new ReceiverType[]{
                    BT_STATE, WIFI_STATE, WIFI_P2P_STATE, MIS_CAR_CONNECT,
                    SLAVE_WIFI, WIFI_AP_STATE, LAUNCHER_START
            };
        }
    }
}
