/*
 * Carries a session id, message type and provider type across process boundaries as a Parcelable
 * data class.
 */
package com.xiaomi.mis.gatewaycommon.routing.model

import android.os.Parcel
import android.os.Parcelable

data class RoutingOperationConfig(
    val sessionId: String,
    val msgType: Int,
    val providerType: Int
) : Parcelable {
    override fun toString(): String {
        return "RoutingOperationConfig(sessionId=$sessionId, msgType=$msgType, providerType=$providerType)"
    }

    /**
     * Reads the fields in the same order that writeToParcel writes them; a null session id string
     * is replaced by an empty string.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
        parcel.readInt(),
        parcel.readInt()) {
    }

    /**
     * The order here must match the Parcel constructor, otherwise values are read into the wrong
     * properties.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(sessionId)
        parcel.writeInt(msgType)
        parcel.writeInt(providerType)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RoutingOperationConfig> {
        override fun createFromParcel(parcel: Parcel): RoutingOperationConfig {
            return RoutingOperationConfig(parcel)
        }

        override fun newArray(size: Int): Array<RoutingOperationConfig?> {
            return arrayOfNulls(size)
        }
    }
}
