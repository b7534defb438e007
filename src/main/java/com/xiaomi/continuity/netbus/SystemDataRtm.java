/*
 * Parcelable wrapper for one int, mRtmSupportSyncSend, written as a versioned block with local
 * version 2. Instances come only from a Parcel, because the int constructor is private. CREATOR
 * reads the block size, the sender's version and the int, then moves to the end of the block.
 */
package com.xiaomi.continuity.netbus;

import android.os.Parcel;
import android.os.Parcelable;

import parceling.ParcelVersions;

public class SystemDataRtm implements Parcelable {

    private final int mRtmSupportSyncSend;

    private SystemDataRtm(int rtmSupportSyncSend) {
        mRtmSupportSyncSend = rtmSupportSyncSend;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public int getRtmSupportSyncSend() {
        return mRtmSupportSyncSend;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelVersions.writeVersioned(dest, flags, (d, f) -> {
            d.writeInt(localVer);
            d.writeInt(mRtmSupportSyncSend);
        });
    }

    public SystemDataRtm(Parcel in, int remoteVer) {
        mRtmSupportSyncSend = in.readInt();
    }

    private static final int localVer = 2;

    private static final int verAddSystemDataRtm = 2;

    public static final Creator<SystemDataRtm> CREATOR = new Creator<SystemDataRtm>() {

        @Override
        public SystemDataRtm createFromParcel(Parcel in) {
            int totalSize = in.readInt();
            int start = in.dataPosition();
            int remoteVer = in.readInt();
            SystemDataRtm systemDataRtm = new SystemDataRtm(in, remoteVer);
            // Moving to start + totalSize skips anything a newer writer added after the int, which
            // keeps later reads from the Parcel aligned.
            in.setDataPosition(start + totalSize);
            return systemDataRtm;
        }

        @Override
        public SystemDataRtm[] newArray(int size) {
            return new SystemDataRtm[size];
        }
    };

}
