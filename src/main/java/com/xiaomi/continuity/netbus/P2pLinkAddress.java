/*
 * Link address for the peer-to-peer medium, carrying mac, ssid, password, channel, ip and port in
 * the nested P2p value. The type int always leads in the Parcel, and the P2p fields follow only
 * when the type is 32, both when writing and when reading. Instances come from Builder or from a
 * Parcel, because the no-argument constructor is private.
 */
package com.xiaomi.continuity.netbus;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

public class P2pLinkAddress extends LinkAddress {

    private P2pLinkAddress() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    private P2p mP2p;

    public P2p getP2p() {
        return mP2p;
    }

    @Override
    public String toString() {
        return "P2pLinkAddress{" +
                "mMediumType=" + mMediumType +
                ", mP2p=" + mP2p +
                '}';
    }

    /**
     * When the type is 32, a P2p must have been set, since its fields are written unconditionally
     * in that case. For any other type, only the type int is written.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(mMediumType);
        if (mMediumType == 32) {
            mP2p.writeToParcel(dest, flags);
        }
    }

    /**
     * Reads what writeToParcel wrote: the type, then a P2p only for type 32, leaving mP2p null
     * otherwise.
     */
    public P2pLinkAddress(Parcel in) {
        mMediumType = in.readInt();
        if (mMediumType == 32) {
            mP2p = new P2p(in);
        }
    }

    public static final Creator<P2pLinkAddress> CREATOR = new Creator<P2pLinkAddress>() {
        @Override
        public P2pLinkAddress createFromParcel(Parcel in) {
            return new P2pLinkAddress(in);
        }

        @Override
        public P2pLinkAddress[] newArray(int size) {
            return new P2pLinkAddress[size];
        }
    };

    /**
     * Immutable set of connection fields. The Parcel constructor and writeToParcel must keep the
     * same order (mac, ssid, pwd, channel, ip, port), or every later field is read from the wrong
     * bytes.
     */
    public static class P2p implements Parcelable {
        private final String mMac;
        private final String mSsid;
        private final String mPwd;
        private final int mChannel;
        private final String mIp;
        private final int mPort;

        public P2p(Parcel in) {
            mMac = in.readString();
            mSsid = in.readString();
            mPwd = in.readString();
            mChannel = in.readInt();
            mIp = in.readString();
            mPort = in.readInt();
        }

        public static final Creator<P2p> CREATOR = new Creator<P2p>() {
            @Override
            public P2p createFromParcel(Parcel in) {
                return new P2p(in);
            }

            @Override
            public P2p[] newArray(int size) {
                return new P2p[size];
            }
        };

        public int describeContents() {
            return 0;
        }

        public int getChannel() {
            return mChannel;
        }

        public String getIp() {
            return mIp;
        }

        public String getMac() {
            return mMac;
        }

        public int getPort() {
            return mPort;
        }

        public String getPwd() {
            return mPwd;
        }

        public String getSsid() {
            return mSsid;
        }

        @Override
        public String toString() {
            return "P2p{" +
                    "mMac='" + mMac + '\'' +
                    ", mSsid='" + mSsid + '\'' +
                    ", mPsw='" + mPwd + '\'' +
                    ", mChannel=" + mChannel +
                    ", mIp='" + mIp + '\'' +
                    ", mPort=" + mPort +
                    '}';
        }

        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(mMac);
            dest.writeString(mSsid);
            dest.writeString(mPwd);
            dest.writeInt(mChannel);
            dest.writeString(mIp);
            dest.writeInt(mPort);
        }

        public P2p(String mac, String ssid, String pwd, int channel, String ip, int port) {
            this.mMac = mac;
            this.mSsid = ssid;
            this.mPwd = pwd;
            this.mChannel = channel;
            this.mIp = ip;
            this.mPort = port;
        }
    }

    /**
     * build returns the same object on each call without copying it, so setter calls after build
     * change an address already handed out.
     */
    public static class Builder {
        public final P2pLinkAddress address;

        public Builder() {
            this.address = new P2pLinkAddress();
        }

        public Builder setP2p(P2p p2p) {
            // Null is rejected with NullPointerException. setMediumType checks nothing, so the
            // caller must pair type 32 with a call to setP2p.
            Objects.requireNonNull(p2p);
            address.mP2p = p2p;
            return this;
        }

        public Builder setMediumType(int mediumType) {
            address.mMediumType = mediumType;
            return this;
        }

        public P2pLinkAddress build() {
            return address;
        }
    }
}
