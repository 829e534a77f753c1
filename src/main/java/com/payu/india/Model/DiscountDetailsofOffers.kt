/*
 * Holds an offer's discount percentage, kept as text, and its maximum discount amount. It can be
 * decoded with kotlinx.serialization and passed between Android components as a Parcelable. The
 * parcel constructor and writeToParcel must handle the two fields in the same order: the string
 * first, then the double.
 */
package com.payu.india.Model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonNames

@Serializable
class DiscountDetailsofOffers() : Discount() {
    @JsonNames("discountPercentage")
    var discountPercentage = ""
    @JsonNames("maxDiscount")
    var maxDiscount = 0.0

    constructor(parcel:Parcel) : this() {
        // A null string in the parcel becomes an empty string, which matches the field's default,
        // so the property is never null.
        discountPercentage = parcel.readString().orEmpty()
        maxDiscount = parcel.readDouble()
    }

    /**
     * Writes only these two fields, string then double. Reordering or adding a field here needs
     * the same change in the Parcel constructor.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(discountPercentage)
        parcel.writeDouble(maxDiscount)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<DiscountDetailsofOffers> {
            override fun createFromParcel(parcel: Parcel): DiscountDetailsofOffers {
                return DiscountDetailsofOffers(parcel)
            }

            override fun newArray(size: Int): Array<DiscountDetailsofOffers?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Compares the same two fields that hashCode combines, so equal objects hash alike.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if(other !is DiscountDetailsofOffers) return false
        if (discountPercentage != other.discountPercentage) return false
        if (maxDiscount != other.maxDiscount) return false
        return true
    }

    override fun hashCode(): Int {
        var result = discountPercentage.hashCode()
        result = 31 * result + maxDiscount.hashCode()
        return result
    }

    override fun toString(): String {
        return "DiscountDetailsofOffers(discountPercentage=$discountPercentage, maxDiscount=$maxDiscount)"
    }


}
