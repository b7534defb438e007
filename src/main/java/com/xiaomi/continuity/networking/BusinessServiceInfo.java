/*
 * Holds a service name, a package name and raw data bytes as an Android Parcelable value.
 * writeToParcel and the Parcel constructor must use the same field order (string, string, byte
 * array) so that an object written on one side is rebuilt with the same values on the other.
 * equals and hashCode both go through the same null-or-empty rule for the data, so a null array
 * and a zero-length array make equal objects.
 */
package com.xiaomi.continuity.networking;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;
import java.util.Objects;

public class BusinessServiceInfo implements Parcelable {

    public String serviceName;
    public String packageName;
    public byte[] serviceData;

    public BusinessServiceInfo() {
    }

    // Null and empty arrays count as equal.
    public static boolean bytesEqual(byte[] before, byte[]after) {
        if (before == after) {
            return true;
        }
        if ((before == null || before.length == 0) && (after == null || after.length == 0)) {
            return true;
        }
        // Reached only when at least one side has bytes; Arrays.equals then checks length and each
        // byte, so null against {1} gives false.
        return java.util.Arrays.equals(before, after);
    }

    public byte[] getServiceData() {
        return serviceData;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getServiceName() {
        return serviceName;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        BusinessServiceInfo that = (BusinessServiceInfo) o;
        return Objects.equals(serviceName, that.serviceName) &&
                Objects.equals(packageName, that.packageName) &&
                bytesEqual(serviceData, that.serviceData) ;

    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    @Override
    public int hashCode() {
        int result = Objects.hash(serviceName, packageName);
        // Null or empty data adds 0, matching bytesEqual, so two objects equal under equals also
        // get the same hash, e.g. null and new byte[0] hash alike.
        result = 31 * result + ((serviceData == null || serviceData.length == 0) ? 0 : Arrays.hashCode(serviceData));
        return result;
    }

    public void setServiceData(byte[] data) {
        this.serviceData = data;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    @Override
    public String toString() {
        return "BusinessServiceInfo" + "{" + "serviceName" + "=" + "'" + serviceName + "'" + ", "
                + "packageName" + "=" + "'"
                + packageName + "'" + ", " + "serviceData" + "=" + java.util.Arrays.toString(
                serviceData) + "}";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(serviceName);
        dest.writeString(packageName);
        // The array may be null; createByteArray in the Parcel constructor reads it back as null.
        dest.writeByteArray(serviceData);
    }

    /**
     * Android uses this creator to rebuild instances and typed arrays when unparcelling.
     */
    public static final Creator<BusinessServiceInfo> CREATOR = new Creator<BusinessServiceInfo>() {
        @Override
        public BusinessServiceInfo createFromParcel(Parcel source) {
            return new BusinessServiceInfo(source);
        }

        @Override
        public BusinessServiceInfo[] newArray(int size) {
            return new BusinessServiceInfo[size];
        }
    };

    public BusinessServiceInfo(Parcel parcel) {
        serviceName = parcel.readString();
        packageName = parcel.readString();
        // Must stay third, after the two strings, to match writeToParcel.
        serviceData = parcel.createByteArray();
    }

}
