/*
 * Holds one payment card's details as eight strings and lets them travel as kotlinx serialization
 * data or as an Android Parcel. writeToParcel writes the fields in a fixed order, and CREATOR
 * reads them back in that same order, so the two must change together. equals and hashCode cover
 * all eight fields, while toString hides the card number and CVV.
 */
package com.payu.india.Model.PayURequest.PayUCards

import android.os.Parcel
import android.os.Parcelable
import com.payu.india.Interfaces.CommonParcelable
import kotlinx.serialization.Serializable

/**
 * Model class for Card detail
 */
@Serializable
class PayUCardDetail(
    var cardNumber: String = "",
    val bin: String = "",
    val expiry: String = "",
    val cvv: String = "",
    val issuingBank: String = "",
    var cardToken: String = "",
    var cardHash: String = "",
    var cardMask: String = ""
) : CommonParcelable() {

    /**
     * Prints fixed placeholders instead of cardNumber and cvv, whatever their length; every other
     * field appears exactly as stored.
     */
    override fun toString(): String {
        return "PayUCardDetail(cardNumber=****, " +
                "bin=$bin, " +
                "expiry=$expiry, " +
                "cvv=***, " +
                "issuingBank=$issuingBank, " +
                "cardToken=$cardToken, " +
                "cardHash=$cardHash, " +
                "cardMask=$cardMask)"
    }

    /**
     * Every field counts, including the mutable vars, so changing cardNumber, cardToken, cardHash
     * or cardMask alters equality for an existing instance.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PayUCardDetail) return false
        if (cardNumber != other.cardNumber) return false
        if (bin != other.bin) return false
        if (expiry != other.expiry) return false
        if (cvv != other.cvv) return false
        if (issuingBank != other.issuingBank) return false
        if (cardToken != other.cardToken) return false
        if (cardHash != other.cardHash) return false
        if (cardMask != other.cardMask) return false
        return true
    }

    /**
     * Folds the same eight fields as equals, in constructor order, with the multiplier 31, so
     * equal objects get equal hashes. Int overflow simply wraps.
     */
    override fun hashCode(): Int {
        var result = cardNumber.hashCode()
        result = 31 * result + bin.hashCode()
        result = 31 * result + expiry.hashCode()
        result = 31 * result + cvv.hashCode()
        result = 31 * result + issuingBank.hashCode()
        result = 31 * result + cardToken.hashCode()
        result = 31 * result + cardHash.hashCode()
        result = 31 * result + cardMask.hashCode()
        return result
    }

    /**
     * The write order must match the positional reads in createFromParcel; flags is not used.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(cardNumber)
        dest.writeString(bin)
        dest.writeString(expiry)
        dest.writeString(cvv)
        dest.writeString(issuingBank)
        dest.writeString(cardToken)
        dest.writeString(cardHash)
        dest.writeString(cardMask)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PayUCardDetail> = object : Parcelable.Creator<PayUCardDetail> {
            // Reads eight strings positionally into the constructor, and a null read becomes "".
            override fun createFromParcel(src: Parcel): PayUCardDetail {
                return PayUCardDetail(
                    src.readString() ?: "",
                    src.readString() ?: "",
                    src.readString() ?: "",
                    src.readString() ?: "",
                    src.readString() ?: "",
                    src.readString() ?: "",
                    src.readString() ?: "",
                    src.readString() ?: "",
                )
            }

            // Returns a null-filled array of the requested size.
            override fun newArray(size: Int): Array<PayUCardDetail?> {
                return arrayOfNulls(size)
            }
        }
    }

}
