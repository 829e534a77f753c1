/*
 * Holds six offer fields that kotlinx.serialization can decode from JSON and that Android can pass
 * through a Parcel. The Parcel constructor reads the fields back in the order writeToParcel writes
 * them, and CREATOR rebuilds instances through that constructor. Equality and hashing cover all
 * six fields.
 */
package com.payu.india.Model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonNames

@OptIn(ExperimentalSerializationApi::class)
@Serializable
class ValidateOfferInfo : OfferInformation {

    /**
     * Each alias repeats the property's own name, so JSON keys match the property names; a missing
     * key keeps the default shown.
     */
    @JsonNames("discountType")
    var discountType: String = ""
    @JsonNames("offerPercentage")
    var offerPercentage: String = ""
    @JsonNames("maxDiscountPerTxn")
    var maxDiscountPerTxn: Double = 0.0
    @JsonNames("status")
    var status: String = ""
    @JsonNames("isNce")
    var isNce: Boolean = false
    @JsonNames("disallowTransactionInvalidOffer")
    var disallowTransactionInvalidOffer: Boolean = false

    constructor()

    /**
     * Must read fields in exactly the order writeToParcel writes them; reordering either side
     * shifts every later value. A null string read back becomes "".
     */
    constructor(parcel: Parcel) : this() {
        discountType = parcel.readString() ?: ""
        offerPercentage = parcel.readString() ?: ""
        maxDiscountPerTxn = parcel.readDouble()
        status = parcel.readString() ?: ""
        // Booleans travel as one byte, and any nonzero byte reads as true.
        isNce = parcel.readByte() != 0.toByte()
        disallowTransactionInvalidOffer = parcel.readByte() != 0.toByte()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ValidateOfferInfo) return false
        if (discountType != other.discountType) return false
        if (offerPercentage != other.offerPercentage) return false
        // compareTo treats NaN as equal to NaN and 0.0 as different from -0.0, which keeps equals
        // consistent with Double.hashCode used below.
        if (maxDiscountPerTxn.compareTo(other.maxDiscountPerTxn) != 0) return false
        if (status != other.status) return false
        if (isNce != other.isNce) return false
        if (disallowTransactionInvalidOffer != other.disallowTransactionInvalidOffer) return false
        return true
    }

    override fun hashCode(): Int {
        var result = discountType.hashCode()
        result = 31 * result + offerPercentage.hashCode()
        result = 31 * result + maxDiscountPerTxn.hashCode()
        result = 31 * result + status.hashCode()
        // Booleans add 1 or 0, so with both flags true each step adds 1 after multiplying by 31.
        result = 31 * result + (if (isNce) 1 else 0)
        result = 31 * result + (if (disallowTransactionInvalidOffer) 1 else 0)
        return result
    }

    override fun toString(): String {
        return "ValidateOfferInfo(discountType=$discountType, offerPercentage=$offerPercentage" +
                ", maxDiscountPerTxn=$maxDiscountPerTxn, status=$status," +
                " isNce=$isNce, disallowTransactionInvalidOffer=$disallowTransactionInvalidOffer)"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(discountType)
        parcel.writeString(offerPercentage)
        parcel.writeDouble(maxDiscountPerTxn)
        parcel.writeString(status)
        parcel.writeByte(if (isNce) 1 else 0)
        parcel.writeByte(if (disallowTransactionInvalidOffer) 1 else 0)
    }

    override fun describeContents(): Int {
        // Zero means the parcel carries no file descriptors.
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ValidateOfferInfo> = object : Parcelable.Creator<ValidateOfferInfo> {
            override fun createFromParcel(parcel: Parcel): ValidateOfferInfo {
                return ValidateOfferInfo(parcel)
            }

            // Returns an all-null array that the Parcel machinery fills.
            override fun newArray(size: Int): Array<ValidateOfferInfo?> {
                return arrayOfNulls(size)
            }
        }
    }
}
