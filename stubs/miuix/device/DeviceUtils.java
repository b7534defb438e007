/*
 * Stands in for the vendor UI library's DeviceUtils (not on Maven Central): its device-class
 * queries. The host here is a standard device, so it is none of the lite or middle classes.
 */
package miuix.device;

public final class DeviceUtils {

    private DeviceUtils() {
    }

    public static boolean isMiuiLiteV2() {
        return false;
    }

    public static boolean isLiteV1StockPlus() {
        return false;
    }

    public static boolean isMiuiMiddle() {
        return false;
    }
}
