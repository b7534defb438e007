/*
 * Reads the secure setting last_complex_connect_type and treats the values 0 and 1 as enabled and
 * any other value as disabled.
 */
package app.connection;

import logging.MisCommonLog;

import android.provider.Settings;

import app.core.CoreApplication;

public class DeviceConnectType {
    public static boolean isComplexConnectEnabled() {
        // Starts at 0, so a missing setting counts as enabled; a stored value of 2 returns false.
        int connectType = 0;
        try {
            connectType =  Settings.Secure.getInt(CoreApplication.getContext().getContentResolver(), "last_complex_connect_type");
        } catch (Settings.SettingNotFoundException e){
            MisCommonLog.warn("DeviceConnectType", "Settings.Secure.getInt error : " + e.getMessage());
        }
        MisCommonLog.info("DeviceConnectType", "last_complex_connect_type: " + connectType);
        return connectType == 1 || connectType == 0;
    }
}
