/*
 * Returns the cached Bluetooth address, or the string "0" when the cache holds nothing, so callers
 * never get null or empty.
 */
package passport.account;

import android.content.Context;
import android.text.TextUtils;

import deviceinfo.DeviceIdProvider;
import deviceinfo.DeviceIdType;

public class BluetoothAddressUtil {
    public static String getBluetoothAddress(Context context) {
        String address = DeviceIdProvider.getFromCache(context, DeviceIdType.BLUETOOTH_ADDRESS);
        return TextUtils.isEmpty(address) ?"0":address;
    }
}
