/*
 * Decides whether handoff is enabled from two secure settings and the OS version, and can write
 * the Mis switch setting.
 */
package app.bluetooth;

import logging.PhoneLog;

import android.provider.Settings;

import app.core.CoreApplication;

public class HandoffUtils {

    public static boolean isHandoffEnabled() {
        return isMisSwitchOn() && isMainSwitchOn();
    }

    public static boolean isMainSwitchOn() {
        // A missing setting defaults to 1, so the main switch counts as on until it is set to some
        // other value.
        boolean isOn = Settings.Secure.getInt(CoreApplication.getContext().getContentResolver(), "pref_key_connectivity_service_state", 1) == 1;
        PhoneLog.i("HandoffUtils", "isMainSwitchOn, main switch is " + isOn);
        return isOn;
    }

    public static boolean isMisSwitchOn() {
        int apiVer = PlatformUtils.getOSVersion();
        // From OS version 3 onward, the Mis switch is treated as always on and its setting is not
        // read.
        if (apiVer >= 3) {
            return true;
        }
        boolean isOn = Settings.Secure.getInt(CoreApplication.getContext().getContentResolver(), "pref_key_connectivity_connect_car_state", 1) == 1;
        PhoneLog.i("HandoffUtils", "isMisSwitchOn, mis switch is " + isOn);
        return isOn;
    }

    public static boolean isCtaPassedOrMisOn() {
        return CtaHelper.isCtaPassed() || isMisSwitchOn();
    }

    public static void setMisSwitch(boolean on) {
        Settings.Secure.putInt(CoreApplication.getContext().getContentResolver(), "pref_key_connectivity_connect_car_state", on? 1 : 0);
    }
}
