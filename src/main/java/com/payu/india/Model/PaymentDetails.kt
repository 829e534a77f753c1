/*
 * Holds a payment option's bank fields, offers and verification modes, filled by kotlinx JSON
 * decoding or from an Android Parcel. writeToParcel and the parcel constructor move the same eight
 * values in the same order, and CREATOR rebuilds instances through that constructor, so any new
 * field must be written and read at matching positions.
 */
package com.payu.india.Model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonNames

@Serializable
open class PaymentDetails() :PaymentProductDetails() {

    /**
     * When decoding JSON, the key title is also accepted here; bank_id and pgId are mapped the
     * same way below.
     */
    @JsonNames("title")
    var bankName: String = ""

    @JsonNames("bank_id")
    var bankId: String = ""

    @JsonNames("pgId")
    var pgId: String = ""

    var bankCode: String = ""

    var additionalCharge: String = ""

    var isBankDown: Boolean = false

    var offerDetailsList: ArrayList<PayuOffer> = ArrayList<PayuOffer>()
    var verificationModeList: ArrayList<String> = ArrayList()

    @Suppress("UNCHECKED_CAST")
    constructor(parcel: Parcel) : this() {
        // Reads follow writeToParcel's exact order; a null string becomes empty.
        bankCode = parcel.readString() ?: ""
        bankName = parcel.readString() ?: ""
        bankId = parcel.readString() ?: ""
        pgId = parcel.readString() ?: ""
        additionalCharge = parcel.readString() ?: ""
        isBankDown = parcel.readByte() != 0.toByte()
        offerDetailsList = parcel.createTypedArrayList(PayuOffer.CREATOR)?.toMutableList() as ArrayList<PayuOffer>
        verificationModeList = parcel.createStringArrayList()?.toMutableList() as ArrayList<String>
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(bankCode)
        parcel.writeString(bankName)
        parcel.writeString(bankId)
        parcel.writeString(pgId)
        parcel.writeString(additionalCharge)
        // True is written as 1 and false as 0, matching the nonzero test when reading.
        parcel.writeByte(if (isBankDown) 1 else 0)
        parcel.writeTypedList(offerDetailsList)
        parcel.writeStringList(verificationModeList)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PaymentDetails> {
            override fun createFromParcel(parcel: Parcel): PaymentDetails {
                return PaymentDetails(parcel)
            }

            override fun newArray(size: Int): Array<PaymentDetails?> {
                return arrayOfNulls(size)
            }
        }
    }
}
