package com.xiaomi.mis.device;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import app.core.CoreApplication;
import app.security.DigestUtils;
import logging.PgLog;

/**
 * @Desc: 设备相关工具类
 */
public class DeviceUtils2 {

    /**
     * 获取失败时返回 "unknown"
     */
    @NonNull
    public static String getDeviceId(@NonNull Context context) {
        String deviceId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (!TextUtils.isEmpty(deviceId)) {
            deviceId += (Build.HARDWARE + Build.BRAND + Build.PRODUCT + Build.MODEL);
        } else {
            PgLog.error("DeviceUtils","getDeviceId fail, deviceId:" + "unknown");
            deviceId = "unknown";
        }
        // "unknown" has 7 characters, so the fallback comes back unhashed; any longer input
        // becomes the first 8 hex characters (32 bits) of its SHA-256.
        if (deviceId.length() <= 8) {
            return deviceId;
        }

        return DigestUtils.sha256Hex(deviceId).substring(0, 8);
    }

    /**
     * android.provider.Settings.Secure.ANDROID_ID
     * An 64-bit number (as a hex string) that is randomly generated
     * on the device's first boot and should remain constant for the lifetime of the device
     * (The value may change if a factory reset is performed on the device
     * or if an APK signing key changes).
     * <p>
     * Note that if signing keys are changed then any apps signed with the old and
     * new key would see different values for this field.
     */
    public static String getAndroidId() {
        return Settings.Secure.getString(CoreApplication.getContext().getContentResolver(), Settings.Secure.ANDROID_ID);
    }


    public static String getDeviceName() {
        String name = Settings.Global.getString(CoreApplication.getContext().getContentResolver(), Settings.Global.DEVICE_NAME);
        // An unset or empty name falls back to "CAR".
        if (name == null || name.length() == 0) {
            name = "CAR";
        }
        return name;
    }

    /**
     * android.os.Build#DEVICE,
     * 缩写的设备代号， 反映设备所对应的代号。
     */
    public static String getDeviceCodename() {
        return Build.DEVICE;
    }


    /**
     * Order decides overlaps: a car is 1 even if it also reports tablet, and isMiuiPhone already
     * excludes tablets. 0 means nothing matched.
     */
    public static int getDeviceType() {
        if (isCarDevice()) {
            return 1;
        }
        if (isMiuiPhone()) {
            return 2;
        }
        if (isTablet()) {
            return 3;
        }
        return 0;
    }

    public static String getDisplayName() {
        return isCarDevice() ? getDeviceName() : getMarketDeviceName();
    }

    public static String getMarketDeviceName() {
        String defDeviceName = CoreApplication.getProvider().getProperty("ro.product.marketname", null);
        if (defDeviceName == null || defDeviceName.length() == 0) {
            defDeviceName = "PHONE";
        }
        // The private name wins only when it differs from the market name; if it is unset or
        // equal, persist.sys.device_name is tried with the same default.
        String name = CoreApplication.getProvider().getProperty("persist.private.device_name", defDeviceName);
        if (TextUtils.equals(name, defDeviceName)) {
            name = CoreApplication.getProvider().getProperty("persist.sys.device_name", defDeviceName);
        }

        return name;
    }

    public static boolean isCarDevice() {
        return CoreApplication.isCar();
    }

    public static boolean isMiuiPhone() {
        return !TextUtils.isEmpty(CoreApplication.getProvider().get("ro.miui.ui.version.code"))
                && !isTablet();
    }

    public static boolean isTablet() {
        String characteristics = CoreApplication.getProvider().get("ro.build.characteristics");
        if (!TextUtils.isEmpty(characteristics)) {
            // Substring match, so a comma-separated value such as "default,tablet" also counts.
            return characteristics.contains("tablet");
        }
        return false;
    }
}
