/*
 * Stands in for the continuity SDK's ClientChannelOptions (SDK internal, not in the tree): the V1
 * create options sent to connection services without user-data support.
 */
package com.xiaomi.continuity.channel;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public class ClientChannelOptions implements Parcelable {
    private final int mConnectMediumType;
    private final int mTrustLevel;
    private final int mTimeout;
    private final Bundle mOptionalValues;

    public ClientChannelOptions(int connectMediumType, int trustLevel, int timeout, Bundle optionalValues) {
        mConnectMediumType = connectMediumType;
        mTrustLevel = trustLevel;
        mTimeout = timeout;
        mOptionalValues = optionalValues;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(mConnectMediumType);
        dest.writeInt(mTrustLevel);
        dest.writeInt(mTimeout);
        dest.writeBundle(mOptionalValues);
    }
}
