/*
 * Reads Android system properties by reflection and derives an OS version code and a hardware
 * vendor string from them. Both derived values go through getSystemPropertyOrDefault, which
 * supplies a default when a property is missing or empty.
 */
package app.bluetooth;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import logging.MisCommonLog;

import java.util.Objects;

public class PlatformUtils {

    @SuppressLint("PrivateApi")
    public static synchronized String getSystemProperty(String key) {
        Class<?> systemPropertyInitCls = null;
        if (key == null) {
            MisCommonLog.error("PlatformUtils", "getSystemProperty: parameter error!");
            return null;
        }

        try {
            systemPropertyInitCls = Class.forName("android.os.SystemProperties");
        } catch (ClassNotFoundException ex) {
            ex.printStackTrace();
        }
        return systemPropertyInitCls != null ? Objects.toString(ReflectUtil.callStaticMethod(systemPropertyInitCls, "get", new Class[]{String.class}, key), null) : null;
    }

    public static synchronized String getSystemPropertyOrDefault(String key, String defaultValue) {
        String value = getSystemProperty(key);
        // Both null and an empty value fall back to the default.
        if (!TextUtils.isEmpty(value)) {
            return value;
        }
        return defaultValue;
    }

    public static int getOSVersion() {
        int versionCode = -1;
        // The default is "-1", so a missing property parses to -1, and a value that is not a
        // number also leaves -1.
        String val = getSystemPropertyOrDefault("ro.mi.os.version.code", String.valueOf(versionCode));
        MisCommonLog.info("PlatformUtils", "getOSVersion: " + val);
        try {
            versionCode = Integer.parseInt(val);
        } catch (NumberFormatException e) {
            MisCommonLog.error("PlatformUtils", "getOSVersion error, NumberFormatException.");
        }
        return versionCode;
    }

    public static String getHardwareVendor() {
        String hardwareVendor = getSystemPropertyOrDefault("ro.boot.hardware", "Unknown");
        MisCommonLog.info("PlatformUtils", "getHardwareVendor: " + hardwareVendor);
        return hardwareVendor;
    }

    public static boolean isMediaTek() {
        // Case-sensitive prefix test; the "Unknown" default never matches.
        return getHardwareVendor().startsWith("mt");
    }
}
