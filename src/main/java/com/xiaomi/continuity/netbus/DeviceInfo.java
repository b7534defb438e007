/*
 * Carries identity, grouping and medium data about one device as a Parcelable value. The Parcel
 * constructor and writeToParcel walk the same nine fields in the same order. A field added to one
 * side must be added at the same position on the other, or every later read shifts. Fields are
 * assigned only by the Parcel constructor; the no-argument constructor leaves Java defaults, and
 * the getters expose the fields read-only.
 */
package com.xiaomi.continuity.netbus;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

/**
 * set of information of device
 */
public final class DeviceInfo implements Parcelable {
    private int mDeviceType;
    private String mDeviceName;
    private String mDeviceId;
    private String mUidHash;
    private int mGroupId;
    private long mNoGroupId;
    /**
     * Printed in hex by toString, as is mConnMediumTypes.
     */
    private int mDiscMediumTypes;
    private int mConnMediumTypes;
    private boolean mIsCutOff;
    private int mCapability;

    public DeviceInfo() {
    }

    public DeviceInfo(@NonNull Parcel in) {
        mDeviceType = in.readInt();
        mDeviceName = in.readString();
        mDeviceId = in.readString();
        mUidHash = in.readString();
        mGroupId = in.readInt();
        mNoGroupId = in.readLong();
        mDiscMediumTypes = in.readInt();
        mConnMediumTypes = in.readInt();
        // The boolean travels as one byte: any nonzero byte reads as true, matching the 1 or 0
        // written in writeToParcel.
        mIsCutOff = in.readByte() != 0;
    }

    public static final Creator<DeviceInfo> CREATOR = new Creator<DeviceInfo>() {
        @Override
        public DeviceInfo createFromParcel(Parcel in) {
            return new DeviceInfo(in);
        }

        @Override
        public DeviceInfo[] newArray(int size) {
            return new DeviceInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        dest.writeInt(mDeviceType);
        dest.writeString(mDeviceName);
        dest.writeString(mDeviceId);
        dest.writeString(mUidHash);
        dest.writeInt(mGroupId);
        dest.writeLong(mNoGroupId);
        dest.writeInt(mDiscMediumTypes);
        dest.writeInt(mConnMediumTypes);
        dest.writeByte((byte) (mIsCutOff ? 1 : 0));
    }

    public String getDeviceId() {
        return mDeviceId;
    }

    public String getUidHash() {
        return mUidHash;
    }

    public String getDeviceName() {
        return mDeviceName;
    }

    public int getDeviceType() {
        return mDeviceType;
    }


    public int getGroupId() {
        return mGroupId;
    }

    public long getNoGroupId() {
        return mNoGroupId;
    }

    public int getDiscoveryMediumTypes() {
        return mDiscMediumTypes;
    }

    public int getConnectMediumTypes() {
        return mConnMediumTypes;
    }

    public boolean getIsCutOff() {
        return mIsCutOff;
    }

    public int getCapability() {
        return mCapability;
    }

    @Override
    @NonNull
    public String toString() {
        // Medium-type values are printed in hex, so a value of 320 appears as 140; mGroupId and
        // mNoGroupId are left out of this string.
        return "DeviceInfo{" +
                "mDeviceType=" + mDeviceType +
                ", mDeviceName='" + mDeviceName + '\'' +
                ", mDeviceId='" + mDeviceId + '\'' +
                ", mUidHash=" + mUidHash +
                ", mDiscMediumTypes=" + Integer.toHexString(mDiscMediumTypes) +
                ", mConnMediumTypes=" + Integer.toHexString(mConnMediumTypes) +
                ", mIsCutOff=" + mIsCutOff +
                ", mCapability=" + mCapability +
                '}';
    }
}
