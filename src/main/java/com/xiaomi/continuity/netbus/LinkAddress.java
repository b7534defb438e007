/*
 * Describes a link by its medium type and rebuilds the matching subclass from a Parcel. The base
 * class writes only the type int. CREATOR reads that int first and picks a subclass builder, whose
 * nested type then reads the remaining fields from the same Parcel.
 */
package com.xiaomi.continuity.netbus;

import android.os.Parcel;
import android.os.Parcelable;

public class LinkAddress implements Parcelable {

    public int mMediumType;

    public LinkAddress() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public int getMediumType() {
        return mMediumType;
    }

    @Override
    public String toString() {
        return "LinkAddress{" +
                "mMediumType=" + mMediumType +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(mMediumType);
    }

    /**
     * Mirrors the base writeToParcel: it reads one int and nothing else.
     */
    public LinkAddress(Parcel in) {
        mMediumType = in.readInt();
    }

    public static final Creator<LinkAddress> CREATOR = new Creator<LinkAddress>() {

        @Override
        public LinkAddress createFromParcel(Parcel in) {
            int mediumType = in.readInt();
            // Any value not listed in these cases gives null, and the bytes after the type are
            // left unread.
            switch (mediumType) {
                // IP based medium types
                case 64:
                case 128:
                case 256:
                case 512:
                case 8192:
                case 16384:
                    return new IpLinkAddress.Builder()
                            .setMediumType(mediumType)
                            .setIp(new IpLinkAddress.Ip(in))
                            .build();
                // P2P
                case 32:
                    // The P2p constructor reads mac, ssid, password, channel, ip and port in that
                    // order, matching P2p.writeToParcel.
                    return new P2pLinkAddress.Builder()
                            .setMediumType(mediumType)
                            .setP2p(new P2pLinkAddress.P2p(in))
                            .build();
                // Bluetooth
                case 1:
                    return new BtLinkAddress.Builder()
                            .setMediumType(mediumType)
                            .setBt(new BtLinkAddress.Bt(in))
                            .build();
                default:
                    return null;
            }
        }

        @Override
        public LinkAddress[] newArray(int size) {
            return new LinkAddress[size];
        }
    };
}
