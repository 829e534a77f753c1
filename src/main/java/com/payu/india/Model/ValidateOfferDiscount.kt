/*
 * Carries an offer key and offer type as a discount that can be decoded from JSON and passed
 * through a Parcel. When decoding JSON, the snake_case names offer_key and offer_type are also
 * accepted. The parcel format is the two strings in the order offerKey then offerType, and the
 * Parcel constructor and writeToParcel keep that order identical.
 */
package com.payu.india.Model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonNames

@Serializable
class ValidateOfferDiscount(
    @JsonNames("offer_key")
    var offerKey: String = "",
    @JsonNames("offer_type")
    var offerType: String = ""
) : Discount() {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ValidateOfferDiscount> {
            override fun createFromParcel(source: Parcel): ValidateOfferDiscount =
                ValidateOfferDiscount(source)

            override fun newArray(size: Int): Array<ValidateOfferDiscount?> = arrayOfNulls(size)
        }
    }

    /**
     * Named arguments are evaluated in the order written, so offerKey is read first, matching
     * writeToParcel, and a null string read becomes empty.
     */
    constructor(source: Parcel) : this(offerKey = source.readString() ?: "", offerType = source.readString() ?: "")

    override fun toString(): String {
        return "ValidateOfferDiscount(offerKey=$offerKey, offerType=$offerType)"
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(offerKey)
        dest.writeString(offerType)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ValidateOfferDiscount) {
            return false
        }

        val offerKey: String = other.offerKey
        if (this.offerKey != offerKey) {
            return false
        }

        if (this.offerType != other.offerType) {
            return false
        }

        return true
    }

    /**
     * For example, if offerKey hashes to 2 and offerType hashes to 5, the result is 2*31+5 = 67.
     */
    override fun hashCode(): Int {
        val value1: Int = offerKey.hashCode() * 31
        return offerType.hashCode() + value1
    }

}
