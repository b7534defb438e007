/*
 * Holds the state of one sub-device and serves it as properties or as a JSON object. Property
 * lookups take a string key: getDeviceStringProperty covers the string fields and falls back to
 * getDeviceIntProperty, which returns −4000 when the key is empty or unknown. getDeviceJson fills
 * deviceJson through putBaseInfo only while it is empty and refreshes status on every call. Later
 * changes to the base fields therefore do not reach the JSON.
 */
package miot.device;

import logging.PgLog;

import android.text.TextUtils;

import json.JsonObject;

public class SubDevice {
    public int status;
    public String uid = "";
    public String accountName = "";
    public int trustLevel = 0;
    public String deviceId;
    public String productId;
    public String vendorId;
    public String deviceType = "";
    public String model = "";
    public String name = "";
    public String firmwareVersion = "";
    public String ddfVersion = "";
    public String to;
    public String protocolVersion;
    public String deviceUrn;
    /**
     * Starts empty; getDeviceJson treats emptiness as the sign that putBaseInfo has not run yet.
     */
    public JsonObject deviceJson = new JsonObject();
    public boolean isRemote = false;
    public boolean isShowCard = true;
    public String extraInfo = "";
    public int channelType = 0;

    public SubDevice(String did, String pid, String vid) {
        this.deviceId = did;
        this.productId = pid;
        this.vendorId = vid;
        // Every instance starts at protocol version 2.0; to and deviceUrn start as null and status
        // as 0.
        this.protocolVersion = "2.0";
    }

    public JsonObject getDeviceJson() {
        // Base info is written only once, while status is rewritten on each call so the returned
        // object carries the current value.
        if (deviceJson.isEmpty()) {
            putBaseInfo();
        }
        putStatus();
        return deviceJson;
    }

    public int getDeviceIntProperty(String propName) {
        if (TextUtils.isEmpty(propName)) {
            PgLog.warn("SubDevice", "getDeviceIntProperty key is empty");
            // −4000 is the not-found marker that getDeviceStringProperty checks for.
            return -4000;
        }
        switch (propName) {
            case "trustLevel":
                return trustLevel;
            case "channelType":
                return channelType;
            case "status":
                return status;
            default:
                PgLog.warn("SubDevice", "getDeviceInfo: key not found, " + propName);
                return -4000;
        }
    }

    public String getDeviceStringProperty(String propName) {
        if (TextUtils.isEmpty(propName)) {
            PgLog.warn("SubDevice", "getDeviceIntProperty key is empty");
            return null;
        }
        switch (propName) {
            case "did":
                return deviceId;
            case "pid":
                return productId;
            case "vid":
                return vendorId;
            case "name":
                return name;
            case "deviceType":
                return deviceType;
            case "model":
                return model;
            case "firmwareVersion":
                return firmwareVersion;
            case "ddfVersion":
                return ddfVersion;
            case "uname":
                return accountName;
            case "uid":
                return uid;
            default:
                // Unknown string keys fall back to the int properties, returned as decimal text.
                // An int property holding exactly −4000 looks like a missing key and also yields
                // null.
                int result = getDeviceIntProperty(propName);
                if (result != -4000) {
                    return String.valueOf(result);
                }
                break;
        }
        return null;
    }

    public boolean isSameCard(SubDevice subDevice) {
        PgLog.debug("SubDevice", "device.showCard " + subDevice.isShowCard + "   " + isShowCard);
        PgLog.debug("SubDevice", "device.trustLevel " + subDevice.trustLevel + "   " + trustLevel);
        // Two devices show the same card when name, card visibility and trust level all match;
        // this.name must not be null.
        return this.name.equals(subDevice.name)
                && this.isShowCard == subDevice.isShowCard
                && this.trustLevel == subDevice.trustLevel;
    }

    /**
     * Writes no status; putStatus adds that separately.
     */
    public void putBaseInfo() {

        deviceJson.put("did", deviceId);
        deviceJson.put("pid", productId);
        deviceJson.put("vid", vendorId);
        deviceJson.put("ddfVersion", ddfVersion);
        deviceJson.put("name", name);
        deviceJson.put("model", model);
        deviceJson.put("deviceUrn", deviceUrn);
    }

    public void putStatus() {
        deviceJson.put("status", status);
    }

    @Override
    public String toString() {
        return "SubDevice{" +
                "status=" + status +
                ", uid='" + uid + '\'' +
                ", accountName='" + accountName + '\'' +
                ", trustLevel='" + trustLevel + '\'' +
                ", deviceId='" + deviceId + '\'' +
                ", productId='" + productId + '\'' +
                ", vendorId='" + vendorId + '\'' +
                ", deviceType='" + deviceType + '\'' +
                ", model='" + model + '\'' +
                ", name='" + name + '\'' +
                ", firmwareVersion='" + firmwareVersion + '\'' +
                ", ddfVersion='" + ddfVersion + '\'' +
                ", to='" + to + '\'' +
                ", deviceJson=" + deviceJson +
                ", isRemote=" + isRemote +
                ", isShowCard=" + isShowCard +
                ", channelType=" + channelType +
                '}';
    }
}
