/*
 * Stands in for the continuity SDK's DeviceCategory (SDK internal, not in the tree). A service
 * query's device-type filter holds ordinals, matched against TrustedDeviceInfo.getDeviceType():
 * 2 is a phone and 8 an automotive device (the types DeviceSessionManager reads for local and
 * remote). Callers name only PHONE and MI_AUTOMOTIVE; the other ordinals are unnamed here.
 */
package common;

public enum DeviceCategory {
    UNKNOWN,
    TYPE_1,
    PHONE,
    TYPE_3,
    TYPE_4,
    TYPE_5,
    TYPE_6,
    TYPE_7,
    MI_AUTOMOTIVE
}
