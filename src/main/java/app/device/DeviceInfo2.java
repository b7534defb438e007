/*
 * Declares index-based getters for device text, numbers, details and enabled flags, plus support,
 * count and identifier queries.
 */
package app.device;

import info.DeviceDetail;

public interface DeviceInfo2 {
    String getText(int index);

    int getNumber(int index);

    DeviceDetail getDetail(int index);

    boolean isSupported();

    int getCount();

    boolean isEnabled(int index);

    String getDeviceId();

    @Deprecated
    String getLegacyId();
}
