/*
 * Holds one card's number, balance, name, status code and message, and passes it between
 * components as a Parcelable while also being marked for kotlinx serialization. The Parcel
 * constructor and writeToParcel must agree on field order: cardNo, cardBalance, cardName, msg,
 * then status. This order differs from the primary constructor's parameter order. equals and
 * hashCode both cover all five fields, so equal objects hash alike.
 */
package com.payu.india.Model

import android.os.Parcel
import android.os.Parcelable
import com.payu.india.Interfaces.CommonParcelable
import kotlinx.serialization.Serializable

@Serializable
class SodexoCardInfo(
    var cardNo: String = "",
    var cardBalance: String = "-1",
    var cardName: String = "",
    var status: Int = -1,
    var msg: String = ""
) : CommonParcelable() {

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which the Android Parcelable machinery looks
         * up by name to rebuild instances.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<SodexoCardInfo> =
            object : Parcelable.Creator<SodexoCardInfo> {
                override fun createFromParcel(source: Parcel): SodexoCardInfo {
                    return SodexoCardInfo(source)
                }

                override fun newArray(size: Int): Array<SodexoCardInfo?> {
                    return arrayOfNulls(size)
                }
            }
    }

    /**
     * Starts from the primary constructor's defaults, then overwrites each field in the exact
     * order writeToParcel wrote them. A null string read falls back to the same default, so a
     * missing balance becomes "-1" rather than empty.
     */
    constructor(source: Parcel) : this() {
        cardNo = source.readString() ?: ""
        cardBalance = source.readString() ?: "-1"
        cardName = source.readString() ?: ""
        msg = source.readString() ?: ""
        status = source.readInt()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(cardNo)
        parcel.writeString(cardBalance)
        parcel.writeString(cardName)
        parcel.writeString(msg)
        parcel.writeInt(status)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is SodexoCardInfo) {
            return false
        }

        val cardNo: String = other.cardNo
        if (this.cardNo != cardNo) {
            return false
        }

        if (cardBalance != other.cardBalance) {
            return false
        }

        if (cardName != other.cardName) {
            return false
        }

        if (status != other.status) {
            return false
        }

        if (msg != other.msg) {
            return false
        }

        return true
    }

    override fun hashCode(): Int {
        var result: Int = cardNo.hashCode()
        result = result * 31 + cardBalance.hashCode()
        result = result * 31 + cardName.hashCode()
        // status is already an Int, so it is mixed in directly instead of through hashCode().
        result = result * 31 + status
        result = result * 31 + msg.hashCode()
        return result
    }

    override fun toString(): String {
        return "SodexoCardInfo(cardNo=$cardNo, cardBalance=$cardBalance, cardName=$cardName, status=$status, msg=$msg)"
    }
}
