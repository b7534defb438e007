/*
 * Carries a device's id, type, name and two integer bit fields across process boundaries as a
 * Parcelable. The Parcel constructor reads the five fields in the same order that writeToParcel
 * writes them. equals and hashCode cover all five fields. The hasMediumTypeBit helpers each test
 * one bit of mediumTypes.
 */
package com.xiaomi.continuity.networking;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

public class TrustedDeviceInfo implements Parcelable {

    public String deviceId;

    public int deviceType;

    public String deviceName;

    /**
     * Bit field tested by the hasMediumTypeBit helpers, not a single value.
     */
    public int mediumTypes;

    public int trustedTypes;

    public TrustedDeviceInfo() {
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getDeviceName() {
        return deviceName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public int getDeviceType() {
        return deviceType;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        TrustedDeviceInfo that = (TrustedDeviceInfo) o;
        return deviceType == that.deviceType && mediumTypes == that.mediumTypes
                && trustedTypes == that.trustedTypes && Objects.equals(deviceId,
                that.deviceId) && Objects.equals(deviceName, that.deviceName);
    }

    public int getMediumTypes() {
        return mediumTypes;
    }

    @Override
    public int hashCode() {
        // Hashes the same five fields that equals compares, so equal objects hash alike.
        return Objects.hash(deviceId, deviceType, deviceName, mediumTypes, trustedTypes);
    }

    public boolean hasMediumTypeBit2() {
        // Tests bit 1 (mask 2); for mediumTypes 162 (128+32+2), 162 & 2 = 2, so the result is
        // true.
        return (mediumTypes & 2)
                == 2;
    }

    public boolean hasMediumTypeBit32() {
        // Tests bit 5 (mask 0x20); for 162, 162 & 32 = 32, giving true, while for 2 it gives 0 and
        // false.
        return ((mediumTypes & 0x20)
                == 32);
    }

    public boolean hasMediumTypeBit128() {
        // Tests bit 7 (mask 0x80); for 162, 162 & 128 = 128, so all three helpers return true for
        // that value.
        return ((mediumTypes & 0x80)
                == 128);
    }

    @Override
    public String toString() {
        // Labels use m-prefixed names that differ from the actual field names.
        return "TrustedDeviceInfo" + "{" + "mDeviceId" + "=" + "'" + deviceId + "'" + ", "
                + "mDeviceType" + "=" + deviceType + ", " + "mDeviceName" + "=" + "'" + deviceName
                + "'" + ", " + "mMediumTypes" + "=" + mediumTypes + ", "
                + "mTrustedTypes" + "=" + trustedTypes + "}";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order is string, int, string, int, int; the Parcel constructor must read in exactly this
        // sequence or fields shift.
        dest.writeString(deviceId);
        dest.writeInt(deviceType);
        dest.writeString(deviceName);
        dest.writeInt(mediumTypes);
        dest.writeInt(trustedTypes);
    }

    public static final Creator<TrustedDeviceInfo> CREATOR = new Creator<TrustedDeviceInfo>() {
        @Override
        public TrustedDeviceInfo createFromParcel(Parcel source) {
            return new TrustedDeviceInfo(source);
        }

        @Override
        public TrustedDeviceInfo[] newArray(int size) {
            return new TrustedDeviceInfo[size];
        }
    };

    public TrustedDeviceInfo(Parcel parcel) {
        deviceId = parcel.readString();
        deviceType = parcel.readInt();
        deviceName = parcel.readString();
        mediumTypes = parcel.readInt();
        trustedTypes = parcel.readInt();
    }
}
