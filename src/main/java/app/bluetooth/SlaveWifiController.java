/*
 * Controls a secondary Wi-Fi interface through android.net.wifi.SlaveWifiManager, which is loaded
 * by reflection. Support is probed by calling its supportDualWifi method on the system service
 * named by its SERVICE_NAME field. The constructor caches the class and its setWifiSlaveEnabled
 * method only when that probe succeeds. The current state is read from a global setting rather
 * than from the manager, and resumeSlaveWifi re-enables the interface once when resumeNeeded is
 * set.
 */
package app.bluetooth;

import android.content.ContentResolver;
import android.content.Context;
import android.provider.Settings;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import logging.MisCommonLog;

/**
 * Dual wifi related controller
 *
 */
public class SlaveWifiController {

    private static final String TAG = "SlaveWifiManager";

    public final Context context;

    public final ContentResolver resolver;

    /**
     * Dual wifi related classes
     */
    public Class<?> slaveManagerClass;

    /**
     * Dual wifi related methods
     */
    public Method slaveWifiMethod = null;

    public boolean resumeNeeded = false;

    public SlaveWifiController(final Context context) {
        this.context = context;
        this.resolver = context.getContentResolver();

        try {
            if (supportsDualWifi()) {
                slaveManagerClass = Class.forName("android.net.wifi.SlaveWifiManager");
                slaveWifiMethod = slaveManagerClass.getDeclaredMethod("setWifiSlaveEnabled", boolean.class);
            }
        } catch (ClassNotFoundException | NoSuchMethodException e) {
            // A failure here leaves slaveWifiMethod null, so setSlaveWifiEnabled later returns
            // false without trying.
            MisCommonLog.error(TAG, "the device don't support dual wifi " + e.getMessage());
        }
    }

    /**
     * Use reflection to get the service name
     */
    public final String getServiceName(final Class<?> clazz) {
        String serviceName = "";
        try {
            // Reads a public static field, hence the null receiver; on failure the empty string is
            // returned and then passed to getSystemService.
            serviceName = (String) clazz.getField("SERVICE_NAME").get(null);
        } catch (NoSuchFieldException | IllegalAccessException | IllegalArgumentException e) {
            e.printStackTrace();
        }
        return serviceName;
    }

    /**
     * Get dual wifi state
     *
     * @return state value, or -1 if unavailable
     */
    public final synchronized int getSlaveWifiState() {
        if (!supportsDualWifi()) {
            MisCommonLog.error(TAG, "do not supportDualWifi");
            return -1;
        }

        try {
            // Throws SettingNotFoundException when the key has never been written, which maps to
            // -1 below.
            int slaveWifiState = Settings.Global.getInt(this.resolver, "wifi_slave_on");
            MisCommonLog.debug(TAG, "slaveWifiState: " + slaveWifiState);
            return slaveWifiState;
        } catch (Settings.SettingNotFoundException e) {
            MisCommonLog.error(TAG, e.getMessage());
        }
        return -1;
    }

    /**
     * Whether the dual wifi status is on
     *
     * @return boolean
     */
    public synchronized boolean isSlaveWifiOn() {
        // True only when the stored value equals 10; the -1 returned for no support or a missing
        // setting reads as off.
        return getSlaveWifiState() == 10;
    }

    public void resumeSlaveWifi() {
        if (resumeNeeded) {
            MisCommonLog.debug(TAG, "resumeSlaveWifi");
            // The flag is cleared before enabling, so a repeat call does nothing even if enabling
            // fails.
            resumeNeeded = false;
            setSlaveWifiEnabled(true);
        }
    }

    /**
     * Set dual wifi status
     *
     * @param enable boolean
     * @return boolean
     */
    public boolean setSlaveWifiEnabled(final boolean enable) {
        // supportsDualWifi repeats its reflective lookup on every call, so each enable or disable
        // re-probes the platform.
        if (slaveManagerClass == null || slaveWifiMethod == null || !supportsDualWifi()) {
            MisCommonLog.error(TAG, "clazz or method is null, or do not supportDualWifi");
            return false;
        }
        Boolean isSucess = false;

        try {
            Object slaveManager = context.getSystemService(getServiceName(slaveManagerClass));
            isSucess = (Boolean) slaveWifiMethod.invoke(slaveManager, enable);
        } catch (IllegalAccessException | IllegalArgumentException | InvocationTargetException e) {
            MisCommonLog.error(TAG, "setWifiSlaveEnabled Exception:" + e);
        }

        // A null reflective result counts as failure, just as an exception does.
        return isSucess != null && isSucess;
    }

    /**
     * Check if the device supports dual wifi
     *
     * @return boolean
     */
    public final boolean supportsDualWifi() {
        Boolean isSupport = Boolean.FALSE;

        try {
            Class<?> clazz = Class.forName("android.net.wifi.SlaveWifiManager");

            Object slaveManager = context.getSystemService(getServiceName(clazz));
            Method method = clazz.getMethod("supportDualWifi");
            isSupport = (Boolean) method.invoke(slaveManager);
        } catch (ClassNotFoundException | InvocationTargetException | NoSuchMethodException | IllegalAccessException e) {
            MisCommonLog.error(TAG, "supportDualWifi Exception:" + e);
        }

        MisCommonLog.info(TAG, "supportDualWifi: " + isSupport);

        // A missing class or method, or a failed call, leaves the default false.
        return isSupport != null && isSupport;
    }
}
