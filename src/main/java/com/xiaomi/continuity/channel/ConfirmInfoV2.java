/*
 * Carries a channel's confirmation details across a Parcel in a versioned layout, so older and
 * newer peers can exchange it. writeToParcel writes the version, then the base fields, the system
 * data bytes and the SystemDataRtm parcelable. The CREATOR reads a byte count and the version, and
 * the Parcel constructor reads only the fields that version includes. The reader then jumps past
 * the whole payload. toConfirmInfo and the ConfirmInfo constructor convert to and from the older
 * type, which has no user data and neither system-data field.
 */
package com.xiaomi.continuity.channel;

import android.os.Parcel;
import android.os.Parcelable;

import com.xiaomi.continuity.netbus.SystemDataRtm;

import parceling.ParcelVersions;

public class ConfirmInfoV2 implements Parcelable {

    /**
     * Version this side writes; readers compare it with the two thresholds below to decide which
     * trailing fields are present.
     */
    private static final int localVer = 2;

    private static final int verAddSystemData = 1;

    private static final int verAddSystemDataRtm = 2;

    public static final Creator<ConfirmInfoV2> CREATOR = new Creator<ConfirmInfoV2>() {
        @Override
        public ConfirmInfoV2 createFromParcel(Parcel source) {
            // The payload must start with its byte length, counted from the position just after
            // this int. The end is therefore pos + nByte even when a newer writer added fields
            // this reader does not parse.
            final int nByte = source.readInt();
            final int pos = source.dataPosition();
            int parcelVer = source.readInt();

            // Reads only the fields the sender's version covers; a version 1 parcel fills
            // mSystemData but leaves mSysDataRtm null.
            ConfirmInfoV2 info = new ConfirmInfoV2(source, parcelVer);

            // 设置偏移量，使偏移量为源偏移+字节长度，跳过本端不认识的多余字段
            source.setDataPosition(pos + nByte);
            return info;
        }
        @Override
        public ConfirmInfoV2[] newArray(int size) {
            return new ConfirmInfoV2[size];
        }
    };

    // all versions
    private int mTrustLevel;
    private String mComparisonNumber;
    private String mAppPackage;
    private String mAppSignature;
    private int mDevicePlatformType;
    private int mMediumType;
    private String mUserData;

    // ver >= verAddSystemData
    private byte[] mSystemData;

    // ver >= verAddSystemDataRtm
    private SystemDataRtm mSysDataRtm;


    public ConfirmInfoV2() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getAppPackage() {
        return mAppPackage;
    }

    public String getAppSignature() {
        return mAppSignature;
    }

    public String getComparisonNumber() {
        return mComparisonNumber;
    }

    public int getDevicePlatformType() {
        return mDevicePlatformType;
    }

    public int getMediumType() {
        return mMediumType;
    }

    public int getTrustLevel() {
        return mTrustLevel;
    }

    public String getUserData() {
        return mUserData;
    }

    public void setUserData(String userData) {
        mUserData = userData;
    }

    /**
     * Drops mUserData, mSystemData and mSysDataRtm, which ConfirmInfo cannot hold.
     */
    public ConfirmInfo toConfirmInfo() {
        return new ConfirmInfo(
            mTrustLevel,
            mComparisonNumber,
            mAppPackage,
            mAppSignature,
            mDevicePlatformType,
            mMediumType
        );
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelVersions.writeVersioned(dest, flags, (out, writeFlags) -> {
            // Reading is positional, so the order here must match the Parcel constructor exactly.
            // New fields go at the end with a version bump so older readers can skip them.
            dest.writeInt(localVer);
            dest.writeInt(mTrustLevel);
            dest.writeString(mComparisonNumber);
            dest.writeString(mAppPackage);
            dest.writeString(mAppSignature);
            dest.writeInt(mDevicePlatformType);
            dest.writeInt(mMediumType);
            dest.writeString(mUserData);
            // ver >= verAddSystemData
            dest.writeByteArray(mSystemData);
            // ver >= verAddSystemDataRtm
            dest.writeParcelable(mSysDataRtm, writeFlags);
        });
    }

    public ConfirmInfoV2(
        int trustLevel,
        String number,
        String appPackage,
        String appSignature,
        int devicePlatformType,
        int mediumType,
        String userData,
        byte[] systemData
    ){
        // Leaves the SystemDataRtm field null, so writeToParcel writes it as a null parcelable.
        this(trustLevel, number, appPackage, appSignature, devicePlatformType, mediumType, userData, systemData, null);
    }

    public ConfirmInfoV2(
        int trustLevel,
        String number,
        String appPackage,
        String appSignature,
        int devicePlatformType,
        int mediumType,
        String userData,
        byte[] systemData,
        SystemDataRtm sysDataRtm
    ){
        mTrustLevel = trustLevel;
        mComparisonNumber = number;
        mAppPackage = appPackage;
        mAppSignature = appSignature;
        mDevicePlatformType = devicePlatformType;
        mMediumType = mediumType;
        mUserData = userData;

        mSystemData = systemData;
        mSysDataRtm = sysDataRtm;
    }

    /**
     * Expects the parcel positioned just after the version int; version 0 reads only the seven
     * base fields.
     */
    public ConfirmInfoV2(Parcel source, int version) {
        mTrustLevel = source.readInt();
        mComparisonNumber = source.readString();
        mAppPackage = source.readString();
        mAppSignature = source.readString();
        mDevicePlatformType = source.readInt();
        mMediumType = source.readInt();
        mUserData = source.readString();

        // ver >= verAddSystemData
        if (version >= verAddSystemData) {
            mSystemData = source.createByteArray();
        }

        // ver >= verAddSystemDataRtm
        if (version >= verAddSystemDataRtm) {
            mSysDataRtm = source.readParcelable(SystemDataRtm.class.getClassLoader());
        }
    }

    /**
     * Copies the six shared fields and leaves user data and both system-data fields null. A round
     * trip through toConfirmInfo therefore keeps everything the older type holds.
     */
    public ConfirmInfoV2(ConfirmInfo confirmInfo) {
        this(
            confirmInfo.getTrustLevel(),
            confirmInfo.getComparisonNumber(),
            confirmInfo.getAppPackage(),
            confirmInfo.getAppSignature(),
            confirmInfo.getDevicePlatformType(),
            confirmInfo.getMediumType(),
            null,
            null,
            null
        );
    }
}
