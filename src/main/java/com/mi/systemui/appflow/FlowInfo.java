/*
 * Parcelable entry describing an app action: package, component, PendingIntent, two icons, a title
 * and two flags. writeToParcel and the Parcel constructor handle the same eight values in the same
 * order, and ExpandableFlowInfo appends its own fields after them. callingUid and the icon
 * drawable are not parcelled, so a received copy has uid 0 and no drawable. Equality compares the
 * two flags, the uid, the intent, the component and the package, while hashCode uses only the
 * intent and flags.
 */
package com.mi.systemui.appflow;

import android.app.PendingIntent;
import android.content.ComponentName;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.Icon;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Log;

import java.util.Objects;

public class FlowInfo implements Parcelable {
    public static final Parcelable.Creator<FlowInfo> CREATOR = new Parcelable.Creator<FlowInfo>() {
        @Override
        public FlowInfo createFromParcel(Parcel parcel) {
            return new FlowInfo(parcel);
        }

        @Override
        public FlowInfo[] newArray(int size) {
            return new FlowInfo[size];
        }
    };
    /**
     * Not parcelled, yet compared in equals, so an unparcelled copy equals the original only if
     * the original's uid was also 0.
     */
    public int callingUid;
    public ComponentName mComponentName;
    public boolean mDirectTrigger;
    /**
     * Not parcelled; in the code here, it is only described by toString.
     */
    public Drawable mIconDrawable;
    public PendingIntent mPendingIntent;
    public String mPkg;
    public String mTitle;
    public Icon pathIcon;
    /**
     * Parcelled and restored, but not used by equals, hashCode or toString.
     */
    public Icon pathIconActive;
    public boolean requestDismissKeyguard;

    @Override
    public int describeContents() {
        return 0;
    }

    public PendingIntent getAction() {
        return this.mPendingIntent;
    }

    public ComponentName getComponentName() {
        return this.mComponentName;
    }

    public String getPkg() {
        return this.mPkg;
    }

    @Override
    public int hashCode() {
        // Hashes a subset of the fields equals compares, so equal objects always share a hash.
        return Objects.hash(this.mPendingIntent, this.requestDismissKeyguard, this.mDirectTrigger);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // Labels differ from field names: mAction prints mPendingIntent, mIcon prints pathIcon and
        // mDismissAfterClick prints requestDismissKeyguard.
        sb.append("FlowItem{mPkg=");
        sb.append(this.mPkg);
        sb.append(", mComponentName=");
        sb.append(this.mComponentName);
        sb.append(", mAction=");
        sb.append(this.mPendingIntent);
        sb.append(", mIcon=");
        sb.append(this.pathIcon);
        sb.append(", mIconDrawable=");
        sb.append(describeDrawable(this.mIconDrawable));
        sb.append(", mTitle='");
        sb.append(this.mTitle);
        sb.append('\'');
        sb.append(", mDismissAfterClick=");
        sb.append(this.requestDismissKeyguard);
        sb.append(", mDirectTrigger=");
        sb.append(this.mDirectTrigger);
        sb.append(", mCallingUid=");
        sb.append(this.callingUid);
        sb.append('}');
        return sb.toString();
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.mPkg);
        parcel.writeParcelable(this.mComponentName, flags);
        parcel.writeParcelable(this.mPendingIntent, flags);
        parcel.writeParcelable(this.pathIcon, flags);
        parcel.writeParcelable(this.pathIconActive, flags);
        parcel.writeString(this.mTitle);
        // Booleans travel as one byte each, 1 or 0, and the reader treats any non-zero byte as
        // true.
        parcel.writeByte(this.requestDismissKeyguard ? (byte) 1 : 0);
        parcel.writeByte(this.mDirectTrigger ? (byte) 1 : 0);
    }

    // For bitmap drawables the bitmap's allocation size is appended.
    public static String describeDrawable(Drawable drawable) {
        if (drawable == null) {
            return "null";
        }
        // For drawables other than BitmapDrawable, the result is just the drawable's own toString.
        String description = drawable.toString();
        try {
            if (drawable instanceof BitmapDrawable) {
                StringBuilder sb = new StringBuilder();
                sb.append(description);
                sb.append(":");
                Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
                // A bitmap drawable without a bitmap yields the drawable text followed by ":null".
                sb.append(bitmap != null ? Integer.valueOf(bitmap.getAllocationByteCount()) : "null");
                description = sb.toString();
            }
        } catch (Exception e) {
            Log.e("FlowInfo", "printDrawable", e);
        }
        return description;
    }

    /**
     * Fields are read in the order writeToParcel writes them, and callingUid and mIconDrawable are
     * left unset.
     */
    public FlowInfo(Parcel parcel) {
        this.mPkg = parcel.readString();
        this.mComponentName = parcel.readParcelable(ComponentName.class.getClassLoader());
        this.mPendingIntent = parcel.readParcelable(PendingIntent.class.getClassLoader());
        this.pathIcon = parcel.readParcelable(Icon.class.getClassLoader());
        this.pathIconActive = parcel.readParcelable(Icon.class.getClassLoader());
        this.mTitle = parcel.readString();
        this.requestDismissKeyguard = parcel.readByte() != 0;
        this.mDirectTrigger = parcel.readByte() != 0;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        FlowInfo flowInfo = (FlowInfo) obj;
        // The other object's intent, component and package are read through its getters, which
        // return the same fields.
        if (this.requestDismissKeyguard != flowInfo.requestDismissKeyguard || this.mDirectTrigger != flowInfo.mDirectTrigger || this.callingUid != flowInfo.callingUid || !Objects.equals(this.mPendingIntent, flowInfo.getAction()) || !Objects.equals(this.mComponentName, flowInfo.getComponentName()) || !TextUtils.equals(this.mPkg, flowInfo.getPkg())) {
            return false;
        }
        return true;
    }
}
