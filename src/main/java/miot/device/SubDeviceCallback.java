/*
 * Callback that receives either the resulting SubDevice or an error message string.
 */
package miot.device;

public interface SubDeviceCallback {

    void onDevice(SubDevice subDevice);

    void onError(String s);
}
