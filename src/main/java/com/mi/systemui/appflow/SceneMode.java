/*
 * A scene entry with token, title, subtitle, selection state and icon that is passed between
 * processes as a Parcelable. Equality and hashing use only the token and calling uid, and the uid
 * is not written to the parcel, so every copy built from a parcel has uid 0.
 */
package com.mi.systemui.appflow;

import android.graphics.drawable.Icon;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.Objects;

public class SceneMode implements Parcelable {
    public static final Parcelable.Creator<SceneMode> CREATOR = new Parcelable.Creator<SceneMode>() {

        @Override // android.os.Parcelable.Creator
        public SceneMode createFromParcel(Parcel parcel) {
            return new SceneMode(parcel);
        }

        @Override // android.os.Parcelable.Creator
        public SceneMode[] newArray(int size) {
            return new SceneMode[size];
        }
    };
    /**
     * Compared along with the token, so equal tokens from different uids count as distinct in sets
     * and maps.
     */
    public int callingUid;
    public Icon icon;
    /**
     * NORMAL is also the fallback when the parcelled state name is missing or unknown.
     */
    public SceneState state = SceneState.NORMAL;
    public String subTitle;
    public String title;
    public String token;

    public enum SceneState {
        NORMAL,
        SELECTED
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; changing one order without the
     * other shifts every later field.
     */
    public SceneMode(Parcel parcel) {
        this.token = parcel.readString();
        this.title = parcel.readString();
        this.subTitle = parcel.readString();
        try {
            // valueOf throws for a null or unrecognised name; the exception is swallowed and state
            // keeps its NORMAL default.
            this.state = SceneState.valueOf(parcel.readString());
        } catch (Exception e) {
        }
        this.icon = parcel.readParcelable(Icon.class.getClassLoader());
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.token);
        parcel.writeString(this.title);
        parcel.writeString(this.subTitle);
        // A null state is written as "NORMAL", so the reader gets NORMAL rather than a failed
        // lookup.
        parcel.writeString((this.state == null ? SceneState.NORMAL : this.state).toString());
        parcel.writeParcelable(this.icon, flags);
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        SceneMode sceneMode = (SceneMode) obj;
        if (this.callingUid != sceneMode.callingUid || !TextUtils.equals(this.token, sceneMode.token)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Hashes the same two fields equals compares, so equal objects get equal hash codes.
        return Objects.hash(this.token, Integer.valueOf(this.callingUid));
    }

    @Override
    public String toString() {
        return "SceneMode{mToken='" + this.token + "', mTitle='" + this.title + "', mSubTitle='" + this.subTitle + "', mState=" + this.state + ", mCallingUid=" + this.callingUid + '}';
    }
}
