package com.xiaomi.mis.device;

import provider.ServiceProvider;

/**
 * A phone host for the tests: nothing refuses a connection, and it counts device-list
 * notifications.
 */
public class TestServiceProvider implements ServiceProvider {
    int deviceListChanges;
    private final String miuiVersion;

    TestServiceProvider() {
        this("");
    }

    /** A phone whose vendor OS version property reads miuiVersion ("" for none). */
    public TestServiceProvider(String miuiVersion) {
        this.miuiVersion = miuiVersion;
    }

    @Override
    public void notifyDeviceListChanged() {
        deviceListChanges++;
    }

    @Override
    public void onReady() {
    }

    @Override
    public int getPermissionStatus(String name) {
        return 0;
    }

    @Override
    public int getRefuseReason() {
        return 0;
    }

    @Override
    public boolean isCarSupported() {
        return true;
    }

    @Override
    public boolean isDebugMode() {
        return false;
    }

    @Override
    public boolean isHandoffAllowed() {
        return true;
    }

    @Override
    public String getSystemProperty(String key, String defaultValue) {
        return defaultValue;
    }

    @Override
    public String getBluetoothAddress() {
        return "02:00:00:00:00:01";
    }

    @Override
    public String get(String key) {
        return "ro.miui.ui.version.code".equals(key) ? miuiVersion : "";
    }
}
