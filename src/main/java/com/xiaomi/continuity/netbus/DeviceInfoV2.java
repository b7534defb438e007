/*
 * Wraps a DeviceInfo together with a screen-state int and parcels them as one length-prefixed
 * block. Writing hands the framing to ParcelVersions.writeVersioned and puts a version int, the
 * DeviceInfo fields and the screen state inside it. Reading expects a leading length, then reads
 * the version and body, then jumps to the end of the block. That jump lets a reader pass over
 * trailing fields that a longer writer appended. Most getters forward to the wrapped DeviceInfo.
 */
package com.xiaomi.continuity.netbus;

import parceling.ParcelVersions;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import java.util.Objects;

/**
 * set of information of device
 */
public final class DeviceInfoV2 implements Parcelable {
    /**
     * Version value written at the start of the body.
     */
    private static final int mLocalVer = 0;

    private DeviceInfo mDeviceInfo;
    private int mScreenState;

    private DeviceInfoV2() {
        mDeviceInfo = new DeviceInfo();
    }

    public DeviceInfoV2(@NonNull DeviceInfo deviceInfo) {
        // Rejecting null here lets every forwarding getter dereference mDeviceInfo without checks.
        Objects.requireNonNull(deviceInfo);
        mDeviceInfo = deviceInfo;
    }

    public static final Creator<DeviceInfoV2> CREATOR = new Creator<DeviceInfoV2>() {
        @Override
        public DeviceInfoV2 createFromParcel(Parcel in) {
            // The leading int is the body length, counted from the position just after it. For
            // example, if the length is read at offset 8 with value 60, curPos is 12 and the
            // parcel ends at 72, no matter how much the constructor consumed.
            int totalSize = in.readInt();
            int curPos = in.dataPosition();
            int version = in.readInt();

            // The body order read here must match the lambda in writeToParcel: version, then the
            // DeviceInfo fields, then the screen state.
            DeviceInfoV2 info = new DeviceInfoV2(in, version);
            in.setDataPosition(curPos + totalSize);
            return info;
        }

        @Override
        public DeviceInfoV2[] newArray(int size) {
            return new DeviceInfoV2[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        ParcelVersions.writeVersioned(dest,flags,(parcel,flag)->{
            dest.writeInt(mLocalVer);
            mDeviceInfo.writeToParcel(dest, flags);
            dest.writeInt(mScreenState);
        });
    }

    public String getDeviceId() {
        return mDeviceInfo.getDeviceId();
    }

    public String getUidHash() {
        return mDeviceInfo.getUidHash();
    }

    public String getDeviceName() {
        return mDeviceInfo.getDeviceName();
    }

    public int getDeviceType() {
        return mDeviceInfo.getDeviceType();
    }


    public int getGroupId() {
        return mDeviceInfo.getGroupId();
    }

    public long getNoGroupId() {
        return mDeviceInfo.getNoGroupId();
    }

    public int getDiscoveryMediumTypes() {
        return mDeviceInfo.getDiscoveryMediumTypes();
    }

    public int getConnectMediumTypes() {
        return mDeviceInfo.getConnectMediumTypes();
    }

    public boolean getIsCutOff() {
        return mDeviceInfo.getIsCutOff();
    }

    public int getCapability() {
        return mDeviceInfo.getCapability();
    }

    public int getScreenState() {
        return mScreenState;
    }

    public DeviceInfo getDeviceInfo() {
        return mDeviceInfo;
    }

    @Override
    @NonNull
    public String toString() {
        // Unlike DeviceInfo.toString, this string includes the group ids, printed in hex, and adds
        // the screen state.
        return "DeviceInfo{" +
                "mDeviceType=" + mDeviceInfo.getDeviceType() +
                ", mDeviceName='" + mDeviceInfo.getDeviceName() + '\'' +
                ", mDeviceId='" + mDeviceInfo.getDeviceId() + '\'' +
                ", mUidHash=" + mDeviceInfo.getUidHash() +
                ", mGroupId=" + Integer.toHexString(mDeviceInfo.getGroupId()) +
                ", mNoGroupId=" + Long.toHexString(mDeviceInfo.getNoGroupId()) +
                ", mDiscMediumTypes=" + Integer.toHexString(mDeviceInfo.getDiscoveryMediumTypes()) +
                ", mConnMediumTypes=" + Integer.toHexString(mDeviceInfo.getConnectMediumTypes()) +
                ", mIsCutOff=" + mDeviceInfo.getIsCutOff() +
                ", mCapability=" + mDeviceInfo.getCapability() +
                ", mScreenState=" + mScreenState +
                '}';
    }

    private DeviceInfoV2(@NonNull Parcel in, int ver) {
        mDeviceInfo = new DeviceInfo(in);
        mScreenState = in.readInt();
    }
}
