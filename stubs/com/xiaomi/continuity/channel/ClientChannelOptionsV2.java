/*
 * Stands in for the continuity SDK's ClientChannelOptionsV2 (SDK internal, not in the tree): how
 * an app asks for a channel - medium, trust level, timeout, optional values and the user data the
 * peer sees in its confirm.
 */
package com.xiaomi.continuity.channel;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public class ClientChannelOptionsV2 implements Parcelable {
    private int mConnectMediumType;
    private int mTrustLevel;
    private int mTimeout;
    private Bundle mOptionalValues;
    private String mUserData;

    public void setConnectMediumType(int connectMediumType) {
        mConnectMediumType = connectMediumType;
    }

    public void setTrustLevel(int trustLevel) {
        mTrustLevel = trustLevel;
    }

    public int getTrustLevel() {
        return mTrustLevel;
    }

    public void setTimeout(int timeout) {
        mTimeout = timeout;
    }

    public void setOptionalValues(Bundle optionalValues) {
        mOptionalValues = optionalValues;
    }

    public void setUserData(String userData) {
        mUserData = userData;
    }

    public String getUserData() {
        return mUserData;
    }

    /** The V1 form drops the user data. */
    public ClientChannelOptions toClientChannelOptions() {
        return new ClientChannelOptions(mConnectMediumType, mTrustLevel, mTimeout, mOptionalValues);
    }

    @Override
    public String toString() {
        return "ClientChannelOptionsV2{medium=" + mConnectMediumType + ", trustLevel=" + mTrustLevel
            + ", timeout=" + mTimeout + "}";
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
        dest.writeString(mUserData);
    }
}
