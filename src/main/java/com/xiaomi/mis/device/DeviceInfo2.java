package com.xiaomi.mis.device;

/**
 * Plain holder of device attributes. Fields are public, so the setters are not the only way they
 * change; deviceType stays 0 until set. The older accessors (connect type, device name, bt address)
 * read and write the same fields as deviceType, deviceModel and name.
 */
public abstract class DeviceInfo2 {
    public int deviceType = 0;
    public String name;
    public String ownerId;
    public String deviceId;
    public String deviceModel;

    public String getDeviceName() {
        return deviceModel;
    }

    public String getBtAddress() {
        return name;
    }

    public int getConnectType() {
        return deviceType;
    }

    public int getDeviceType() {
        return deviceType;
    }

    public String getDeviceModel() {
        return deviceModel;
    }

    public void setDeviceModel(String deviceModel) {
        this.deviceModel = deviceModel;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setOwnerId(String ownerId) {
        this.ownerId = ownerId;
    }

    public void setDeviceName(String deviceName) {
        this.deviceModel = deviceName;
    }

    public void setBtAddress(String btAddress) {
        this.name = btAddress;
    }

    public void setConnectType(int connectType) {
        this.deviceType = connectType;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }
}
