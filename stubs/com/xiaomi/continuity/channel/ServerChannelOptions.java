/*
 * Stands in for the continuity SDK's ServerChannelOptions (SDK internal, not in the tree): the
 * trust level a server channel registration asks of its peers.
 */
package com.xiaomi.continuity.channel;

import android.os.Parcel;
import android.os.Parcelable;

public class ServerChannelOptions implements Parcelable {
    private final int mTrustLevel;

    public ServerChannelOptions(int trustLevel) {
        mTrustLevel = trustLevel;
    }

    public int getTrustLevel() {
        return mTrustLevel;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(mTrustLevel);
    }
}
