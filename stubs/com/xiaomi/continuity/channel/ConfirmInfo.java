/*
 * Stands in for the continuity SDK's ConfirmInfo (SDK internal, not in the tree): the V1 confirm
 * payload of a peer's channel request, the six base fields of ConfirmInfoV2.
 */
package com.xiaomi.continuity.channel;

import android.os.Parcel;
import android.os.Parcelable;

public class ConfirmInfo implements Parcelable {
    private final int mTrustLevel;
    private final String mComparisonNumber;
    private final String mAppPackage;
    private final String mAppSignature;
    private final int mDevicePlatformType;
    private final int mMediumType;

    public ConfirmInfo(int trustLevel, String comparisonNumber, String appPackage, String appSignature,
                       int devicePlatformType, int mediumType) {
        mTrustLevel = trustLevel;
        mComparisonNumber = comparisonNumber;
        mAppPackage = appPackage;
        mAppSignature = appSignature;
        mDevicePlatformType = devicePlatformType;
        mMediumType = mediumType;
    }

    public int getTrustLevel() {
        return mTrustLevel;
    }

    public String getComparisonNumber() {
        return mComparisonNumber;
    }

    public String getAppPackage() {
        return mAppPackage;
    }

    public String getAppSignature() {
        return mAppSignature;
    }

    public int getDevicePlatformType() {
        return mDevicePlatformType;
    }

    public int getMediumType() {
        return mMediumType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(mTrustLevel);
        dest.writeString(mComparisonNumber);
        dest.writeString(mAppPackage);
        dest.writeString(mAppSignature);
        dest.writeInt(mDevicePlatformType);
        dest.writeInt(mMediumType);
    }

    public static final Creator<ConfirmInfo> CREATOR = new Creator<ConfirmInfo>() {
        @Override
        public ConfirmInfo createFromParcel(Parcel in) {
            return new ConfirmInfo(in.readInt(), in.readString(), in.readString(), in.readString(),
                in.readInt(), in.readInt());
        }

        @Override
        public ConfirmInfo[] newArray(int size) {
            return new ConfirmInfo[size];
        }
    };
}
