/*
 * Describes a link address whose payload is a Bt holding a MAC string, and moves it across
 * Parcels. On the wire it is the medium-type int, followed by the Bt's string only when the type
 * is 1. The Parcel constructor reads in the same order that writeToParcel writes, so the two must
 * change together. Instances come from CREATOR when unparceling or from Builder when built
 * locally.
 */
package com.xiaomi.continuity.netbus;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import java.util.Objects;

public class BtLinkAddress extends LinkAddress {
    /**
     * Null unless the medium type is 1 and a Bt was read from the Parcel or set through Builder.
     */
    private Bt mBt;

    public static final Creator<BtLinkAddress> CREATOR = new Creator<>() {
        @Override
        public BtLinkAddress createFromParcel(Parcel in) {
            return new BtLinkAddress(in);
        }

        @Override
        public BtLinkAddress[] newArray(int size) {
            return new BtLinkAddress[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public Bt getBt() {
        return mBt;
    }

    @Override
    public String toString() {
        return "BtLinkAddress{" +
                "mMediumType=" + mMediumType +
                ", mBt=" + mBt +
                '}';
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        dest.writeInt(mMediumType);
        // With medium type 1, a Bt must already be set, because mBt is dereferenced here; any
        // other type writes just the int.
        if (mMediumType == 1) {
            mBt.writeToParcel(dest, flags);
        }
    }

    public BtLinkAddress(Parcel in) {
        mMediumType = in.readInt();
        // The order matches writeToParcel; for any type other than 1, mBt stays null.
        if (mMediumType == 1) {
            mBt = new Bt(in);
        }
    }

    public static class Bt implements Parcelable {
        private final String mMac;

        public static final Creator<Bt> CREATOR = new Creator<>() {
            @Override
            public Bt createFromParcel(Parcel in) {
                return new Bt(in);
            }

            @Override
            public Bt[] newArray(int size) {
                return new Bt[size];
            }
        };

        public Bt(Parcel in) {
            mMac = in.readString();
        }

        public Bt(String mac) {
            mMac = mac;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public String getMac() {
            return mMac;
        }

        @Override
        public String toString() {
            return "Bt{" +
                    "mMac='" + mMac + '\'' +
                    '}';
        }

        @Override
        public void writeToParcel(@NonNull Parcel dest, int flags) {
            dest.writeString(mMac);
        }
    }

    private BtLinkAddress() {
    }

    public static class Builder {
        /**
         * build returns this same object each time, so setters called after build change an
         * address that was already handed out.
         */
        public final BtLinkAddress address = new BtLinkAddress();

        public BtLinkAddress build(){
            return address;
        }

        public BtLinkAddress.Builder setMediumType(int mediumType){
            address.mMediumType = mediumType;
            return this;
        }

        public BtLinkAddress.Builder setBt(Bt bt) {
            // A null Bt throws NullPointerException here rather than later during parceling.
            Objects.requireNonNull(bt);
            address.mBt = bt;
            return this;
        }
    }
}
