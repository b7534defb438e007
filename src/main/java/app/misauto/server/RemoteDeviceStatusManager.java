/*
 * Keeps the last DeviceStatus reported by each remote device and tells StatusListeners when a
 * device's connectivity or phone-car switch flag changes. updateRemoteDeviceStatus compares the
 * new status with the stored one under lock and calls the notify methods. Those methods iterate
 * the listeners under the same lock. statuses is a ConcurrentHashMap, so getStatus reads without
 * taking the lock.
 */
package app.misauto.server;

import logging.MisCommonLog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class RemoteDeviceStatusManager {

    /**
     * Volatile so that the double-checked getInstance publishes a fully constructed instance.
     */
    public static volatile RemoteDeviceStatusManager instance;
    public final Map<String, DeviceStatus> statuses = new ConcurrentHashMap<>();
    /**
     * Guards the read-compare-write in updateRemoteDeviceStatus and the listener iteration;
     * listeners run while it is held, and because monitors are reentrant a listener may call back
     * into update on the same thread.
     */
    public final Object lock = new Object();

    public final List<StatusListener> listeners = new ArrayList<>();

    public static RemoteDeviceStatusManager getInstance() {
        if (instance == null) {
            synchronized (RemoteDeviceStatusManager.class) {
                if (instance == null) {
                    instance = new RemoteDeviceStatusManager();
                }
            }
        }
        return instance;
    }

    public DeviceStatus getStatus(String deviceId) {
        return statuses.get(deviceId);
    }

    public final void notifyConnectivitySwitchStatus(String deviceId, boolean status) {
        MisCommonLog.debug("RemoteDeviceStatusManager",
                "notifyConnectivitySwitchStatus, deviceId:" + deviceId + ", status:" + status);
        synchronized (lock) {
            for (StatusListener listener : listeners) {
                listener.onConnectivitySwitchChanged(deviceId, status);
            }
        }
    }

    public final void notifyPhoneCarSwitchStatus(String deviceId, boolean status) {
        synchronized (lock) {
            for (StatusListener listener : listeners) {
                listener.onPhoneCarSwitchChanged(deviceId, status);
            }
        }
    }

    public void updateRemoteDeviceStatus(String deviceId, DeviceStatus deviceStatus) {
        MisCommonLog.debug("RemoteDeviceStatusManager",
                "updateRemoteDeviceStatus deviceId=" + deviceId + ",deviceStatus=" + deviceStatus);
        synchronized (lock) {
            DeviceStatus oldStatus = statuses.get(deviceId);
            // A null status removes the entry without notifying anyone; the next non-null status
            // for that device is then treated as the first and notifies both flags.
            if (deviceStatus == null) {
                statuses.remove(deviceId);
                return;
            }
            statuses.put(deviceId, deviceStatus);
            // For a known device only the flags that differ are notified: old (true, true) and new
            // (false, true) notifies just the connectivity switch, with false.
            if (oldStatus != null) {
                if (oldStatus.connectivitySwitchStatus!= deviceStatus.connectivitySwitchStatus) {
                notifyConnectivitySwitchStatus(deviceId, deviceStatus.connectivitySwitchStatus);
                }
                if (oldStatus.phoneCarSwitchStatus!= deviceStatus.phoneCarSwitchStatus) {
                notifyPhoneCarSwitchStatus(deviceId, deviceStatus.phoneCarSwitchStatus);
                }
            } else {
                // The first status for a device notifies both flags, whatever their values.
                notifyConnectivitySwitchStatus(deviceId, deviceStatus.connectivitySwitchStatus);
                notifyPhoneCarSwitchStatus(deviceId, deviceStatus.phoneCarSwitchStatus);
            }
        }
    }

    public interface StatusListener {
        /**
         * Default no-op bodies let a listener override only the flag it cares about.
         */
        default void onConnectivitySwitchChanged(String deviceId, boolean status) {}
        default void onPhoneCarSwitchChanged(String deviceId, boolean status) {}
    }
}
