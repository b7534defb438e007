/*
 * Stands in for the continuity SDK's ChannelInfo (SDK internal, not in the tree): what the
 * connection service tells about a channel it created - its id and the channel's transport key,
 * which the bridge wipes once the listener has seen it.
 */
package com.xiaomi.continuity.channel;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public class ChannelInfo implements Parcelable {
    private final int mChannelId;
    private final byte[] mTransKey;

    public ChannelInfo(int channelId, byte[] transKey) {
        mChannelId = channelId;
        mTransKey = transKey;
    }

    public int getChannelId() {
        return mChannelId;
    }

    public void WipeTransKey() {
        if (mTransKey != null) {
            Arrays.fill(mTransKey, (byte) 0);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(mChannelId);
        dest.writeByteArray(mTransKey);
    }

    public static final Creator<ChannelInfo> CREATOR = new Creator<ChannelInfo>() {
        @Override
        public ChannelInfo createFromParcel(Parcel in) {
            return new ChannelInfo(in.readInt(), in.createByteArray());
        }

        @Override
        public ChannelInfo[] newArray(int size) {
            return new ChannelInfo[size];
        }
    };
}
