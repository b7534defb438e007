/*
 * Stands in for the continuity SDK's ServiceName (SDK internal, not in the tree): a business
 * service's name and the package that owns it. Parcelled as name then package; equal names are
 * equal keys (server registrations, listener maps); toMergeString() is the form service queries
 * carry.
 */
package com.xiaomi.continuity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

public final class ServiceName implements Parcelable {
    private final String mName;
    private final String mPackageName;

    private ServiceName(String name, String packageName) {
        mName = name;
        mPackageName = packageName;
    }

    public String getPackageName() {
        return mPackageName;
    }

    /** "package/name", one string for both parts. */
    public String toMergeString() {
        return mPackageName + "/" + mName;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ServiceName)) return false;
        ServiceName that = (ServiceName) o;
        return Objects.equals(mName, that.mName) && Objects.equals(mPackageName, that.mPackageName);
    }

    @Override
    public int hashCode() {
        return Objects.hash(mName, mPackageName);
    }

    @Override
    public String toString() {
        return toMergeString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mName);
        dest.writeString(mPackageName);
    }

    public static final Creator<ServiceName> CREATOR = new Creator<ServiceName>() {
        @Override
        public ServiceName createFromParcel(Parcel in) {
            return new ServiceName(in.readString(), in.readString());
        }

        @Override
        public ServiceName[] newArray(int size) {
            return new ServiceName[size];
        }
    };

    public static final class Builder {
        private String mName;
        private String mPackageName;

        public Builder setName(String name) {
            mName = name;
            return this;
        }

        public Builder setPackageName(String packageName) {
            mPackageName = packageName;
            return this;
        }

        public ServiceName build() {
            return new ServiceName(Objects.requireNonNull(mName), Objects.requireNonNull(mPackageName));
        }
    }
}
