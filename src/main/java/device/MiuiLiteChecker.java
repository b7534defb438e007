/*
 * Combines three DeviceUtils checks into one lite-device answer and computes it at most once per
 * cached state.
 */
package device;

import miuix.device.DeviceUtils;

public class MiuiLiteChecker {

    public static Boolean liteCache;

    public static boolean isMiuiLite() {
        // The cache is a public static Boolean; setting it to null makes the next call recompute,
        // and concurrent first calls may each run the checks.
        if (liteCache == null) {
            liteCache = DeviceUtils.isMiuiLiteV2() || DeviceUtils.isLiteV1StockPlus() || DeviceUtils.isMiuiMiddle();
        }

        return liteCache;
    }
}
