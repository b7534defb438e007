/*
 * Holds per-medium quality-of-service figures for one device and parcels them as a length-prefixed
 * block. The QoS data sits in a single Bundle, where each medium's own Bundle is stored under
 * KYE_HDR plus the medium number. addQosInfo and getQosInfo build that key the same way. Instances
 * are made only through Builder or CREATOR. toString walks the connect-medium value with
 * MediumIterator and prints each medium's entries.
 */
package com.xiaomi.continuity.netbus;

import utils.MediumIterator;
import parceling.ParcelVersions;
import logging.Logger;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import java.util.Set;

/**
 * set of information of device
 */
public final class DeviceQosInfo implements Parcelable {
    // key of QosInfo, group <MediumType, Bundle>
    private static final String KYE_HDR = "medium-";

    // qos info with key
    public static final String KEY_QOS_TRANS_RTT_AVG = "transfer.rtt.avg"; // avg rtt
    public static final String KEY_QOS_TRANS_RTT_JITTER = "transfer.jitter"; // rtt jitter
    public static final String KEY_QOS_TRANS_RTT_MAX = "transfer.rtt.max"; // Max rtt
    public static final String KEY_QOS_TRANS_RTT_MIN = "transfer.rtt.max"; // Min rtt
    public static final String KEY_QOS_TRANS_RTT_WEIGHT_RTT = "transfer.rtt.weight"; // weight rtt

    private String mDeviceId = "";
    private int mConnMediumTypes = 0; // ConnectMediumTypes
    /**
     * Non-null after the private no-argument constructor; after unparceling it holds whatever
     * readBundle returned.
     */
    private Bundle mQosInfoList = null;

    private DeviceQosInfo(@NonNull Parcel in) {
        // The version int from writeToParcel is read and discarded; it still has to be consumed so
        // the following fields line up.
        in.readInt();  //skip version

        mDeviceId = in.readString();
        mConnMediumTypes = in.readInt();
        mQosInfoList = in.readBundle();
    }

    private static final int VERSION = 0;

    public static final Creator<DeviceQosInfo> CREATOR = new Creator<DeviceQosInfo>() {
        @Override
        public DeviceQosInfo createFromParcel(Parcel in) {
            // This is the body length. The finally block moves the parcel to the end of the body
            // even if the constructor throws, so an enclosing reader resumes at the next item. For
            // example, a length of 40 read ending at offset 4 leaves the parcel at 44.
            int totalSize = in.readInt();
            int curPos = in.dataPosition();
            try {
                return new DeviceQosInfo(in);
            } finally {
                in.setDataPosition(curPos + totalSize);
            }
        }

        @Override
        public DeviceQosInfo[] newArray(int size) {
            return new DeviceQosInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        ParcelVersions.writeVersioned(dest,flags,(parcel,flag)->{
            dest.writeInt(VERSION);
            dest.writeString(mDeviceId);
            dest.writeInt(mConnMediumTypes);
            dest.writeBundle(mQosInfoList);
        });
    }

    public String getDeviceId() {
        return mDeviceId;
    }

    public int getConnectMediumTypes() {
        return mConnMediumTypes;
    }

    public Bundle getQosInfo(int mediumType) {
        // Medium type 64, for example, maps to the key "medium-64"; the result is null when no
        // Bundle was stored for that medium.
        String key = KYE_HDR + mediumType;
        return mQosInfoList.getBundle(key);

    }

    private String getQosInfoStr(int medium) {
        Bundle qosInfo = getQosInfo(medium);
        if (qosInfo == null) {
            // A medium with no stored Bundle prints as an empty string instead of failing.
            return "";
        }

        StringBuilder builder = new StringBuilder(64);
        builder.append("{");
        for (String key : qosInfo.keySet()) {
            builder.append(" ").append(key).append("=").append(qosInfo.get(key));
        }

        builder.append(" }");
        return builder.toString();
    }

    public void addQosInfo(int mediumType, Bundle qosInfo) {
        String key = KYE_HDR + mediumType;
        // Any earlier Bundle for the same medium is dropped, so the last call for a medium wins.
        mQosInfoList.remove(key);
        mQosInfoList.putBundle(key, qosInfo);
    }

    private DeviceQosInfo() {
        mQosInfoList = new Bundle();
    }

    @Override
    @NonNull
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("DeviceInfo").append("@").append(hashCode()).append("{");

        builder.append("mDeviceId=").append(mDeviceId);
        builder.append(" mConnMediumTypes=").append(mConnMediumTypes);
        // Each medium value passed to the lambda adds a " medium[n]=" entry with that medium's
        // key=value pairs, or nothing after the equals sign if no Bundle is stored.
        MediumIterator.forEachMedium(mConnMediumTypes, (mediumType) -> {
            int medium = mediumType.intValue();
            builder.append(" medium[").append(medium).append("]=").append(getQosInfoStr(medium));
            return 0;
        });
        builder.append("}");
        return builder.toString();
    }

    public static class Builder {
        private final DeviceQosInfo mQosInfo = new DeviceQosInfo();

        public DeviceQosInfo build() {
            // Returns the same instance on every call, so setter calls made after build also
            // change objects already returned.
            return mQosInfo;
        }

        public Builder setDeviceId(@NonNull String id) {
            mQosInfo.mDeviceId = id;
            return this;
        }

        public Builder setConnectMediumTypes(int mediumTypes) {
            mQosInfo.mConnMediumTypes = mediumTypes;
            return this;
        }

        public Builder setMediumQosInfo(int mediumType, @NonNull Bundle qosInfo) {
            mQosInfo.addQosInfo(mediumType, qosInfo);
            // The per-key dump is built only when debug logging is enabled, although it is written
            // with Logger.info.
            if (Logger.isDebugEnabled()) {

                Set<String> keys = qosInfo.keySet();

                StringBuilder builder = new StringBuilder();
                builder.append("setMediumQosInfo ").append("medium:").append(mediumType).append(" {");

                for (String key : keys) {
                    builder.append(key).append("=").append(qosInfo.get(key)).append("; ");
                }
                builder.append("}");
                Logger.info("DeviceQosInfo", builder.toString());
            }

            return this;
        }
    }
}
