/*
 * Parcelable carrying one message id inside a versioned, size-prefixed block. writeToParcel hands
 * the writing to ParcelVersions.writeVersioned. CREATOR reads a size, a version and the id, then
 * jumps past the block.
 */
package com.xiaomi.continuity.netbus;

import android.os.Parcel;
import android.os.Parcelable;

import parceling.ParcelVersions;

public class PayloadInfo implements Parcelable {

    private int mMsgId;

    public PayloadInfo() {
        this.mMsgId = 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public int getMsgId() {
        return mMsgId;
    }

    @Override
    public String toString() {
        return "PayloadInfo{" +
                "mMsgId=" + mMsgId +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelVersions.writeVersioned(dest, flags, (d, f) -> {
            dest.writeInt(localVer);
            dest.writeInt(mMsgId);
        });
    }

    public PayloadInfo(Parcel in, int remoteVer) {
        mMsgId = in.readInt();
    }

    private static final int localVer = 0;

    public static final Creator<PayloadInfo> CREATOR = new Creator<PayloadInfo>() {

        @Override
        public PayloadInfo createFromParcel(Parcel in) {
            int totalSize = in.readInt();
            int start = in.dataPosition();
            int remoteVer = in.readInt();
            PayloadInfo payloadInfo = new PayloadInfo(in, remoteVer);
            // Skipping to start + totalSize drops any fields a newer writer appended. With a size
            // of 8 starting at position p, the version and id are read and the position lands at p
            // + 8.
            in.setDataPosition(start + totalSize);
            return payloadInfo;
        }

        @Override
        public PayloadInfo[] newArray(int size) {
            return new PayloadInfo[size];
        }
    };

    public static class Builder {

        private final PayloadInfo mInfo;

        public Builder() {
            this.mInfo = new PayloadInfo();
        }

        public Builder setMsgId(int msgId) {
            mInfo.mMsgId = msgId;
            return this;
        }

        /**
         * Returns the builder's single instance, so later setMsgId calls still change it.
         */
        public PayloadInfo build() {
            return mInfo;
        }
    }
}
