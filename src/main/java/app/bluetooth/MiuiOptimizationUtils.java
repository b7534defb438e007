/*
 * Reads and turns on an optimization flag that is kept in two places, a persistent system property
 * and a secure setting; both must be on for isMiuiOptimizationOn to return true.
 */
package app.bluetooth;

import android.content.Context;
import android.provider.Settings;

import logging.MisCommonLog;

import miui.os.SystemProperties;

public class MiuiOptimizationUtils {

    public static boolean isMiuiOptimizationOn(Context context) {
        return SystemProperties.getBoolean("persist.sys.miui_optimization", false) &&
                Settings.Secure.getInt(context.getContentResolver(), "miui_optimization", 0) == 1;
    }

    public static boolean enableMiuiOptimization(Context context) {
        try {
            SystemProperties.set("persist.sys.miui_optimization", String.valueOf(true));
            Settings.Secure.putInt(context.getContentResolver(), "miui_optimization", 1);
            // Re-reads both values, so the result shows whether the writes took effect; any
            // exception gives false.
            return isMiuiOptimizationOn(context);
        } catch (Exception e) {
            MisCommonLog.error("MiuiOptimizationUtils", "setOpen exception: " + e.getMessage());
        }
        return false;
    }
}
