package com.xiaomi.mis.device;

/**
 * Plain holder of device attributes. Fields are public, so the setters are not the only way they
 * change; connectType stays 0 until set.
 */
public abstract class DeviceInfo2 {
    public int connectType = 0;
    public String btAddress;
    public String ownerId;
    public String deviceId;
    public String deviceName;

    public String getDeviceName() {
        return deviceName;
    }

    public String getBtAddress() {
        return btAddress;
    }

    public int getConnectType() {
        return connectType;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setOwnerId(String ownerId) {
        this.ownerId = ownerId;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public void setBtAddress(String btAddress) {
        this.btAddress = btAddress;
    }

    public void setConnectType(int connectType) {
        this.connectType = connectType;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }
}
