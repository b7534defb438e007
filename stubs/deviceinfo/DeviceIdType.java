/*
 * Stands in for the vendor sign-in SDK's DeviceIdType: the kinds of device id its cache keeps.
 */
package deviceinfo;

public enum DeviceIdType {
    BLUETOOTH_ADDRESS
}
