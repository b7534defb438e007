/*
 * Stands in for the continuity SDK's ChannelFeatureInfo (SDK internal, not in the tree): one
 * channel feature and its status, as the connection service reports a change.
 */
package com.xiaomi.continuity.channel;

import android.os.Parcel;
import android.os.Parcelable;

public class ChannelFeatureInfo implements Parcelable {
    private final String mFeature;
    private final int mStatus;

    public ChannelFeatureInfo(String feature, int status) {
        mFeature = feature;
        mStatus = status;
    }

    @Override
    public String toString() {
        return "ChannelFeatureInfo{" + mFeature + "=" + mStatus + "}";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mFeature);
        dest.writeInt(mStatus);
    }

    public static final Creator<ChannelFeatureInfo> CREATOR = new Creator<ChannelFeatureInfo>() {
        @Override
        public ChannelFeatureInfo createFromParcel(Parcel in) {
            return new ChannelFeatureInfo(in.readString(), in.readInt());
        }

        @Override
        public ChannelFeatureInfo[] newArray(int size) {
            return new ChannelFeatureInfo[size];
        }
    };
}
