/*
 * Parcelable description of a device identified by its token, with a name, icon, battery level, an
 * optional empty-state message and up to two action tiles. DeviceInfo and its nested Tile each
 * write their fields to a Parcel in a fixed order that the matching Parcel constructor reads back
 * in the same order, so each writer and reader pair must change together. Tile carries a version:
 * from version 2 on, its token travels inside a small JSON object with the version, and a sub-tile
 * list follows the progress value. The Tile reader recognises a plain token as version 1 and then
 * reads no sub-tiles. Equality for both types rests on the token, with DeviceInfo also comparing
 * callingUid.
 */
package com.mi.systemui.appflow;

import android.graphics.drawable.Icon;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.json.JSONObject;

public final class DeviceInfo implements Parcelable {
    public static final Parcelable.Creator<DeviceInfo> CREATOR = new Parcelable.Creator<DeviceInfo>() {
        @Override
        public DeviceInfo createFromParcel(Parcel parcel) {
            return new DeviceInfo(parcel);
        }

        @Override
        public DeviceInfo[] newArray(int size) {
            return new DeviceInfo[size];
        }
    };
    /**
     * Not parcelled, so a DeviceInfo read from a Parcel has 0 here even though equals and toString
     * use this value.
     */
    public int callingUid;
    /**
     * The range is only an annotation, and setBatteryLevel and the constructors store whatever
     * value they are given.
     */
    @IntRange(from = 0, to = 100)
    public int mBatteryLevel;
    public String mEmptyMsg;
    public Icon mIcon;
    public String mName;
    public boolean mShowBattery;
    /**
     * Capped at two entries only when set through setTiles, while the Parcel constructor and
     * direct field writes store the list uncapped.
     */
    public List<Tile> mTiles;
    public String mToken;

    /**
     * Tile writes these constant names to the parcel and resolves them with valueOf on read, so
     * sender and receiver must agree on the names.
     */
    public static enum TileState {
        NORMAL,
        LOADING,
        SELECTED
    }

    /**
     * Constant names travel through the parcel in the same way as TileState, so renaming one
     * breaks reading on the other side.
     */
    public static enum TileType {
        BUTTON,
        SEEKBAR,
        BUTTON_GROUP_31
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @IntRange(from = 0, to = 100)
    public int getBatteryLevel() {
        return this.mBatteryLevel;
    }

    public String getName() {
        return this.mName;
    }

    public List<Tile> getTiles() {
        return this.mTiles;
    }

    public String getToken() {
        return this.mToken;
    }

    @Override
    public int hashCode() {
        // Only the token is hashed, while equals also checks callingUid, so objects that differ
        // only in uid share a hash, which the hashCode contract allows.
        return Objects.hash(this.mToken);
    }

    public void setBatteryLevel(@IntRange(from = 0, to = 100) int batteryLevel) {
        this.mBatteryLevel = batteryLevel;
    }

    public void setEmptyMsg(String emptyMsg) {
        this.mEmptyMsg = emptyMsg;
    }

    public void setName(String name) {
        this.mName = name;
    }

    public void setShowBattery(boolean showBattery) {
        this.mShowBattery = showBattery;
    }

    // Keeps at most the first two tiles.
    public void setTiles(List<Tile> tiles) {
        // With three tiles, the first two are copied into a new ArrayList, so the caller's list is
        // no longer held. With two or fewer tiles, or null, the caller's own list is stored as is.
        this.mTiles = tiles;
        List<Tile> list = this.mTiles;
        if (list != null && list.size() > 2) {
            this.mTiles = new ArrayList<>(this.mTiles.subList(0, 2));
        }
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("DeviceInfo{mToken='");
        sb.append(this.mToken);
        sb.append('\'');
        sb.append(", mName='");
        sb.append(this.mName);
        sb.append('\'');
        sb.append(", mBatteryLevel=");
        sb.append(this.mBatteryLevel);
        sb.append(", mShowBattery=");
        sb.append(this.mShowBattery);
        sb.append(", mTiles.size=");
        List<Tile> list = this.mTiles;
        // A null list prints as "empty", while an empty list prints as 0.
        sb.append(list == null ? "empty" : Integer.valueOf(list.size()));
        sb.append(", mEmptyMsg=");
        sb.append(this.mEmptyMsg);
        sb.append(", mCallingUid=");
        sb.append(this.callingUid);
        sb.append('}');
        return sb.toString();
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The order here (token, icon, name, battery, showBattery, tiles, empty message) must
        // match DeviceInfo(Parcel) exactly.
        parcel.writeString(this.mToken);
        parcel.writeParcelable(this.mIcon, flags);
        parcel.writeString(this.mName);
        parcel.writeInt(this.mBatteryLevel);
        parcel.writeBoolean(this.mShowBattery);
        // A null list is written as a -1 count and comes back as null from createTypedArrayList.
        parcel.writeTypedList(this.mTiles);
        parcel.writeString(this.mEmptyMsg);
    }

    public static final class Tile implements Parcelable {
        public static final Parcelable.Creator<Tile> CREATOR = new Parcelable.Creator<Tile>() {
            @Override
            public Tile createFromParcel(Parcel parcel) {
                return new Tile(parcel);
            }

            @Override
            public Tile[] newArray(int size) {
                return new Tile[size];
            }
        };
        /**
         * Not parcelled; in the code here, only toString reads it, to print the owning device's
         * token.
         */
        public DeviceInfo mDeviceInfo;
        public Icon mIcon;
        @IntRange(from = 0, to = 100)
        public int mProgress;
        public List<Tile> mSubTiles;
        public TileState mState = TileState.NORMAL;
        public TileType mType = TileType.BUTTON;
        public String mTitle;
        public String mToken;
        /**
         * Defaults to 2 for tiles built in code. The Parcel constructor resets it from the token
         * JSON or to 1, and writeToParcel uses it to choose the token format and whether sub-tiles
         * follow.
         */
        public int mVersion = 2;

        public Tile(@NonNull String token, TileType type, String title) {
            this.mToken = token;
            this.mType = type;
            this.mTitle = title;
        }

        public Tile(@NonNull String token, TileType type, String title, Icon icon) {
            this(token, type, title);
            this.mIcon = icon;
        }

        /**
         * Builds a grouping tile whose title stays null and whose sub-tiles pass through
         * setSubTiles and its cap of three.
         */
        public Tile(String token, TileType type, List<Tile> tiles) {
            this.mToken = token;
            this.mType = type;
            setSubTiles(tiles);
        }

        // A token that is not version JSON is read as a plain version 1 token.
        public Tile(Parcel parcel) {
            String rawToken = parcel.readString();
            try {
                // For example, the raw string {"v":2,"t":"abc"} gives version 2 and token abc. A
                // plain string such as abc fails to parse, and the catch sets the token to an
                // empty string.
                JSONObject json = new JSONObject(rawToken);
                this.mVersion = json.optInt("v");
                this.mToken = json.optString("t");
            } catch (Exception e) {
                this.mToken = "";
            }
            // This catches both a parse failure and JSON without a "t" key, since optString then
            // returns an empty string. In either case the whole raw string becomes the token at
            // version 1.
            if (TextUtils.isEmpty(this.mToken)) {
                this.mToken = rawToken;
                this.mVersion = 1;
            }
            String typeName = parcel.readString();
            // An unknown or null name leaves mType at its field default BUTTON and only logs a
            // warning, and the same holds for mState below with NORMAL.
            try {
                this.mType = TileType.valueOf(typeName);
            } catch (Exception e) {
                Log.w("Tile", "createFromParcel error type = " + typeName);
            }
            this.mTitle = parcel.readString();
            this.mIcon = parcel.readParcelable(Icon.class.getClassLoader());
            String stateName = parcel.readString();
            try {
                this.mState = TileState.valueOf(stateName);
            } catch (Exception e) {
                Log.w("Tile", "createFromParcel error state = " + stateName);
            }
            this.mProgress = parcel.readInt();
            // Sub-tiles are present in the parcel only when the sender's version was 2 or more,
            // which mirrors the last step of writeToParcel.
            if (this.mVersion >= 2) {
                this.mSubTiles = parcel.createTypedArrayList(CREATOR);
            }
        }

        @IntRange(from = 0, to = 100)
        public int getProgress() {
            return this.mProgress;
        }

        public TileState getState() {
            return this.mState;
        }

        public String getTitle() {
            return this.mTitle;
        }

        public String getToken() {
            return this.mToken;
        }

        @Override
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
            Tile tile = (Tile) obj;
            // Only the token is compared, so two tiles with the same token but different titles,
            // states or progress are equal.
            return Objects.equals(this.mToken, tile.mToken);
        }

        @Override
        public int hashCode() {
            return Objects.hash(this.mToken);
        }

        public void setProgress(@IntRange(from = 0, to = 100) int progress) {
            this.mProgress = progress;
        }

        // Keeps at most the first three sub-tiles.
        public void setSubTiles(List<Tile> list) {
            this.mSubTiles = list;
            List<Tile> subTiles = this.mSubTiles;
            if (subTiles != null && subTiles.size() > 3) {
                // A list of four or more is copied into a new ArrayList of its first three
                // entries, so the caller's list is no longer held.
                this.mSubTiles = new ArrayList<>(this.mSubTiles.subList(0, 3));
            }
        }

        @Override
        public String toString() {
            StringBuilder sb = new StringBuilder();
            sb.append("Tile{mVersion=");
            sb.append(this.mVersion);
            sb.append(", mToken='");
            sb.append(this.mToken);
            sb.append('\'');
            sb.append(", mType=");
            sb.append(this.mType);
            sb.append(", mTitle='");
            sb.append(this.mTitle);
            sb.append('\'');
            sb.append(", mState=");
            sb.append(this.mState);
            sb.append(", mProgress=");
            sb.append(this.mProgress);
            sb.append(", mDeviceToken=");
            DeviceInfo deviceInfo = this.mDeviceInfo;
            // Only the owning device's token is printed, not the whole DeviceInfo.
            sb.append(deviceInfo == null ? "null" : deviceInfo.getToken());
            sb.append(", mSubTiles=");
            sb.append(this.mSubTiles);
            sb.append('}');
            return sb.toString();
        }

        // From version 2 on, the token is written as JSON together with the version.
        @Override
        public void writeToParcel(Parcel parcel, int flags) {
            String token = this.mToken;
            if (this.mVersion >= 2) {
                try {
                    JSONObject json = new JSONObject();
                    json.put("v", this.mVersion);
                    json.put("t", this.mToken);
                    // For version 2 and token abc, the string written is {"v":2,"t":"abc"}, which
                    // the Parcel constructor splits back into version and token.
                    token = json.toString();
                } catch (Exception ignored) {
                }
            }
            parcel.writeString(token);
            // The order here (token, type name, title, icon, state name, progress, then sub-tiles
            // for version 2 or more) must match Tile(Parcel).
            parcel.writeString(this.mType.name());
            parcel.writeString(this.mTitle);
            parcel.writeParcelable(this.mIcon, flags);
            parcel.writeString(this.mState.name());
            parcel.writeInt(this.mProgress);
            if (this.mVersion >= 2) {
                parcel.writeTypedList(this.mSubTiles);
            }
        }
    }

    /**
     * A device built here shows its battery by default and has no tiles until setTiles is called.
     */
    public DeviceInfo(@NonNull String token, String name, Icon icon, @IntRange(from = 0, to = 100) int batteryLevel) {
        this.mToken = token;
        this.mName = name;
        this.mIcon = icon;
        this.mBatteryLevel = batteryLevel;
        this.mShowBattery = true;
    }

    /**
     * Fields are read in the order writeToParcel writes them, and callingUid is not restored.
     */
    public DeviceInfo(Parcel parcel) {
        this.mToken = parcel.readString();
        this.mIcon = parcel.readParcelable(Icon.class.getClassLoader());
        this.mName = parcel.readString();
        this.mBatteryLevel = parcel.readInt();
        this.mShowBattery = parcel.readBoolean();
        this.mTiles = parcel.createTypedArrayList(Tile.CREATOR);
        this.mEmptyMsg = parcel.readString();
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        DeviceInfo deviceInfo = (DeviceInfo) obj;
        // Two devices with the same token are still unequal if their callingUid values differ.
        if (!Objects.equals(this.mToken, deviceInfo.mToken) || this.callingUid != deviceInfo.callingUid) {
            return false;
        }
        return true;
    }
}
