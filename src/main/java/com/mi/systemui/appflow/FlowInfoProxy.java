/*
 * Carries one FlowInfo through a Parcel. writeParcelable records the concrete class name and
 * readParcelable looks up that class's CREATOR, so an ExpandableFlowInfo placed here comes back as
 * an ExpandableFlowInfo. The FlowInfo class loader is used to resolve the class.
 */
package com.mi.systemui.appflow;

import android.os.Parcel;
import android.os.Parcelable;

public final class FlowInfoProxy implements Parcelable {
    public static final Parcelable.Creator<FlowInfoProxy> CREATOR = new Parcelable.Creator<FlowInfoProxy>() {
        @Override
        public FlowInfoProxy createFromParcel(Parcel parcel) {
            return new FlowInfoProxy(parcel);
        }

        @Override
        public FlowInfoProxy[] newArray(int size) {
            return new FlowInfoProxy[size];
        }
    };
    /**
     * May be null: writeParcelable then writes a null marker, and readParcelable returns null.
     */
    public FlowInfo mFlowInfo;

    @Override
    public int describeContents() {
        return 0;
    }

    public FlowInfo getFlowInfo() {
        return this.mFlowInfo;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("FlowInfoProxy{mFlowInfo=");
        sb.append(this.mFlowInfo);
        sb.append('}');
        return sb.toString();
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeParcelable(this.mFlowInfo, flags);
    }

    public FlowInfoProxy(Parcel parcel) {
        this.mFlowInfo = parcel.readParcelable(FlowInfo.class.getClassLoader());
    }
}
