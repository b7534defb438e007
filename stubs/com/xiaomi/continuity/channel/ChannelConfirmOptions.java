/*
 * Stands in for the continuity SDK's ChannelConfirmOptions (SDK internal, not in the tree): what
 * an app's confirm of a peer's channel carries besides the result code - the tag it confirms with.
 */
package com.xiaomi.continuity.channel;

import android.os.Parcel;
import android.os.Parcelable;

public class ChannelConfirmOptions implements Parcelable {
    private final String mUserData;

    public ChannelConfirmOptions(String userData) {
        mUserData = userData;
    }

    public String getUserData() {
        return mUserData;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mUserData);
    }
}
