/*
 * Models a saved quick-pay payment option that can be decoded from JSON through
 * kotlinx.serialization and passed between Android components as a Parcelable. Every property has
 * a default, so missing JSON keys become empty strings or false, except isPgUP, which defaults to
 * true. The Parcel constructor and writeToParcel must use the same field order. equals and
 * hashCode cover the same eight properties.
 */
package com.payu.india.Model.QuickPay

import android.os.Parcel
import android.os.Parcelable
import com.payu.india.Model.PaymentDetails
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonNames

@Serializable
@OptIn(ExperimentalSerializationApi::class)
class QuickPaySavedOption(
    @JsonNames("pgTitle")
    var pgTitle: String = "",
    @JsonNames("pgDetails")
    var pgDetails: String = "",
    @JsonNames("ibiboCode")
    var ibiboCode: String = "",
    @JsonNames("pgDisplay")
    var pgDisplay: Boolean = false,
    @JsonNames("pgUP")
    var isPgUP: Boolean = true,
    var paymentType: String = "",
    var userCredential: String = "",
    var tokenTxn: Boolean = false,
) : PaymentDetails() {

    /**
     * Starts from the all-default primary constructor, then reads five strings and three flag
     * bytes in the order writeToParcel writes them; a null string becomes "".
     */
    constructor(parcel: Parcel) : this() {
        pgTitle = parcel.readString() ?: ""
        pgDetails = parcel.readString() ?: ""
        ibiboCode = parcel.readString() ?: ""
        paymentType = parcel.readString() ?: ""
        userCredential = parcel.readString() ?: ""
        // Any non-zero byte reads as true, which matches the 1 or 0 written for each flag.
        pgDisplay = parcel.readByte() != 0.toByte()
        isPgUP = parcel.readByte() != 0.toByte()
        tokenTxn = parcel.readByte() != 0.toByte()
    }

    /**
     * Folds all eight properties with multiplier 31, so objects that equals treats as the same
     * always get the same hash.
     */
    override fun hashCode(): Int {
        var result = pgTitle.hashCode()
        result = 31 * result + pgDetails.hashCode()
        result = 31 * result + ibiboCode.hashCode()
        result = 31 * result + (if (pgDisplay) 1 else 0)
        result = 31 * result + (if (isPgUP) 1 else 0)
        result = 31 * result + paymentType.hashCode()
        result = 31 * result + userCredential.hashCode()
        result = 31 * result + (if (tokenTxn) 1 else 0)
        return result
    }

    override fun toString(): String {
        return "QuickPaySavedOption(pgTitle=$pgTitle, pgDetails=$pgDetails, ibiboCode=$ibiboCode, pgDisplay=$pgDisplay, isPgUP=$isPgUP, paymentType=$paymentType, userCredential=$userCredential, tokenTxn=$tokenTxn)"
    }

    /**
     * Writes the strings before the bytes; changing this order without changing the Parcel
     * constructor would shift every later field.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(pgTitle)
        parcel.writeString(pgDetails)
        parcel.writeString(ibiboCode)
        parcel.writeString(paymentType)
        parcel.writeString(userCredential)
        parcel.writeByte(if (pgDisplay) 1 else 0)
        parcel.writeByte(if (isPgUP) 1 else 0)
        parcel.writeByte(if (tokenTxn) 1 else 0)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<QuickPaySavedOption> = object : Parcelable.Creator<QuickPaySavedOption> {
            override fun createFromParcel(parcel: Parcel): QuickPaySavedOption {
                return QuickPaySavedOption(parcel)
            }

            // Each slot starts as null until the framework fills it.
            override fun newArray(size: Int): Array<QuickPaySavedOption?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is QuickPaySavedOption) return false
        return this.pgTitle == other.pgTitle &&
                this.pgDetails == other.pgDetails &&
                this.ibiboCode == other.ibiboCode &&
                this.pgDisplay == other.pgDisplay &&
                this.isPgUP == other.isPgUP &&
                this.paymentType == other.paymentType &&
                this.userCredential == other.userCredential &&
                this.tokenTxn == other.tokenTxn
    }

}
