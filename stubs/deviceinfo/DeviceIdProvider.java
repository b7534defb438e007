/*
 * Stands in for the vendor sign-in SDK's DeviceIdProvider. The SDK fills its cache when it signs
 * in; no sign-in runs here, so the cache holds nothing and every lookup finds no id.
 */
package deviceinfo;

import android.content.Context;

public final class DeviceIdProvider {

    private DeviceIdProvider() {
    }

    public static String getFromCache(Context context, DeviceIdType type) {
        return null;
    }
}
