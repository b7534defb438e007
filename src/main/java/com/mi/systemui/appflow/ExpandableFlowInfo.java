/*
 * Extends FlowInfo with a list of expandable items and the token of the selected item. Parcelling
 * appends these two fields after everything FlowInfo writes, and the Parcel constructor reads the
 * base part first through super(parcel), so the base and subclass orders must stay aligned. Each
 * ExpandItem is a token, an icon and a title, and its equality and hash use the token and title
 * only.
 */
package com.mi.systemui.appflow;

import android.graphics.drawable.Icon;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.List;
import java.util.Objects;

public class ExpandableFlowInfo extends FlowInfo implements Parcelable {
    /**
     * This hides FlowInfo.CREATOR. readParcelable picks a creator by the class name that
     * writeParcelable recorded, so an ExpandableFlowInfo is rebuilt with this one.
     */
    public static final Parcelable.Creator<ExpandableFlowInfo> CREATOR = new Parcelable.Creator<ExpandableFlowInfo>() {
        @Override
        public ExpandableFlowInfo createFromParcel(Parcel parcel) {
            return new ExpandableFlowInfo(parcel);
        }

        @Override
        public ExpandableFlowInfo[] newArray(int size) {
            return new ExpandableFlowInfo[size];
        }
    };
    public List<ExpandItem> mExpandItems;
    public String mSelectedToken;

    public static class ExpandItem implements Parcelable {
        public static final Parcelable.Creator<ExpandItem> CREATOR = new Parcelable.Creator<ExpandItem>() {
            @Override
            public ExpandItem createFromParcel(Parcel parcel) {
                return new ExpandItem(parcel);
            }

            @Override
            public ExpandItem[] newArray(int size) {
                return new ExpandItem[size];
            }
        };
        /**
         * These final fields are set only by the Parcel constructor, so an item can only come from
         * a parcel.
         */
        public final Icon mIcon;
        public final String mTitle;
        public final String mToken;

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public int hashCode() {
            // The icon is left out so that the hash agrees with equals, which also ignores it.
            return Objects.hash(this.mToken, this.mTitle);
        }

        @Override
        public String toString() {
            StringBuilder sb = new StringBuilder();
            sb.append("ExpandItem{mToken='");
            sb.append(this.mToken);
            sb.append('\'');
            sb.append(", mIcon=");
            sb.append(this.mIcon);
            sb.append(", mTitle='");
            sb.append(this.mTitle);
            sb.append('\'');
            sb.append('}');
            return sb.toString();
        }

        public ExpandItem(Parcel parcel) {
            // Fields are read in the order writeToParcel writes them: token, icon, title.
            this.mToken = parcel.readString();
            this.mIcon = parcel.readParcelable(Icon.class.getClassLoader());
            this.mTitle = parcel.readString();
        }

        @Override
        public void writeToParcel(Parcel parcel, int flags) {
            parcel.writeString(this.mToken);
            parcel.writeParcelable(this.mIcon, flags);
            parcel.writeString(this.mTitle);
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (obj == null || getClass() != obj.getClass()) {
                return false;
            }
            ExpandItem expandItem = (ExpandItem) obj;
            if (!Objects.equals(this.mToken, expandItem.mToken) || !Objects.equals(this.mTitle, expandItem.mTitle)) {
                return false;
            }
            return true;
        }
    }

    /**
     * hashCode is inherited from FlowInfo and stays consistent, because equal objects here already
     * match on the intent and flags it hashes.
     */
    @Override
    public boolean equals(Object obj) {
        // FlowInfo.equals already requires the exact same class, so the instanceof test always
        // holds when reached. TextUtils.equals treats two null selected tokens as equal.
        if (!super.equals(obj) || !(obj instanceof ExpandableFlowInfo)) {
            return false;
        }
        ExpandableFlowInfo expandableFlowInfo = (ExpandableFlowInfo) obj;
        if (!TextUtils.equals(this.mSelectedToken, expandableFlowInfo.mSelectedToken) || !Objects.equals(this.mExpandItems, expandableFlowInfo.mExpandItems)) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("ExpandableFlowInfo{");
        sb.append("mSelectedToken='");
        sb.append(this.mSelectedToken);
        sb.append('\'');
        sb.append(", mExpandItems=");
        sb.append(this.mExpandItems);
        sb.append(", super=");
        sb.append(super.toString());
        sb.append('}');
        return sb.toString();
    }

    public ExpandableFlowInfo(Parcel parcel) {
        super(parcel);
        // The selected token and items are read only after the base fields have been consumed by
        // super(parcel).
        this.mSelectedToken = parcel.readString();
        this.mExpandItems = parcel.createTypedArrayList(ExpandItem.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The base fields must be written first, because the Parcel constructor reads them first
        // through super(parcel).
        super.writeToParcel(parcel, flags);
        parcel.writeString(this.mSelectedToken);
        parcel.writeTypedList(this.mExpandItems);
    }
}
