/*
 * Carries an offer's type string as a serializable, Parcelable subclass of OfferInformation.
 * writeToParcel and the parcel constructor exchange only that one string. Equality and hashing
 * both depend only on it.
 */
package com.payu.india.Model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonNames

@Serializable
class FetchOfferInfo: OfferInformation {
    @JsonNames("type")
    var type = ""

    /**
     * The Parcel constructor delegates here first, so type starts as the empty default before the
     * parcel value overwrites it.
     */
    constructor()
    constructor(parcel: Parcel) : this() {
        // orEmpty keeps type non-null when the parcel holds a null string.
        type = parcel.readString().orEmpty()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun toString() = "FetchOfferInfo(type=$type)"

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<FetchOfferInfo> {
            override fun createFromParcel(parcel: Parcel): FetchOfferInfo {
                return FetchOfferInfo(parcel)
            }

            override fun newArray(size: Int): Array<FetchOfferInfo?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if(other !is FetchOfferInfo) return false
        if (type != other.type) return false
        return true
    }

    override fun hashCode(): Int {
        return type.hashCode()
    }


}
