/*
 * Describes a link address that may carry an IP string and a port, and moves it across Parcels. On
 * the wire it is the medium-type int, then the Ip's string and int, but only for the six listed
 * medium values. writeToParcel and the Parcel constructor hold identical lists, and both must
 * change together or reads fall out of step. Builder creates instances locally, and CREATOR
 * rebuilds them from a Parcel.
 */
package com.xiaomi.continuity.netbus;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import java.util.Objects;

public class IpLinkAddress extends LinkAddress {
    /**
     * Null unless one of the six IP-carrying medium types was read from a Parcel, or an Ip was set
     * through Builder.
     */
    private Ip mIp;
    public static final Creator<IpLinkAddress> CREATOR = new Creator<>() {
        @Override
        public IpLinkAddress createFromParcel(Parcel in) {
            return new IpLinkAddress(in);
        }

        @Override
        public IpLinkAddress[] newArray(int size) {
            return new IpLinkAddress[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public Ip getIp() {
        return mIp;
    }

    @Override
    public String toString() {
        return "IpLinkAddress{" +
                "mMediumType=" + mMediumType +
                ", mIp=" + mIp +
                '}';
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        dest.writeInt(mMediumType);
        // For these types an Ip must already be set, because mIp is dereferenced here. For
        // example, type 128 writes an int, a string and an int, while type 1 writes only the int.
        if (mMediumType == 64
                || mMediumType == 128
                || mMediumType == 256
                || mMediumType == 512
                || mMediumType == 8192
                || mMediumType == 16384) {
            mIp.writeToParcel(dest, flags);
        }
    }

    public IpLinkAddress(Parcel in) {
        // The same six values as in writeToParcel decide whether an Ip follows; for any other
        // type, mIp stays null.
        mMediumType = in.readInt();
        if (mMediumType == 64
                || mMediumType == 128
                || mMediumType == 256
                || mMediumType == 512
                || mMediumType == 8192
                || mMediumType == 16384) {
            mIp = new Ip(in);
        }
    }

    public static class Ip implements Parcelable {
        private final String mIp;
        private final int mPort;

        public static final Creator<Ip> CREATOR = new Creator<>() {
            @Override
            public Ip createFromParcel(Parcel in) {
                return new Ip(in);
            }

            @Override
            public Ip[] newArray(int size) {
                return new Ip[size];
            }
        };

        /**
         * Reads the string, then the int, matching the order in writeToParcel.
         */
        public Ip(Parcel in) {
            mIp = in.readString();
            mPort = in.readInt();
        }

        public Ip(String ip, int port) {
            mIp = ip;
            mPort = port;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public String getIp() {
            return mIp;
        }

        public int getPort() {
            return mPort;
        }

        @Override
        public String toString() {
            return "Ip{" +
                    "mIp='" + mIp + '\'' +
                    ", mPort=" + mPort +
                    '}';
        }

        @Override
        public void writeToParcel(@NonNull Parcel dest, int flags) {
            dest.writeString(mIp);
            dest.writeInt(mPort);
        }
    }

    private IpLinkAddress() {
    }

    public static class Builder {
        private final IpLinkAddress mLinkAddress = new IpLinkAddress();

        public IpLinkAddress build(){
            // build hands back the one object this Builder owns, so setters called afterwards
            // still change it.
            return mLinkAddress;
        }

        public Builder setMediumType(int mediumType){
            mLinkAddress.mMediumType = mediumType;
            return this;
        }

        public Builder setIp(@NonNull Ip mIp){
            // A null Ip throws NullPointerException here rather than later during parceling.
            Objects.requireNonNull(mIp);
            mLinkAddress.mIp = mIp;
            return this;
        }
    }
}
