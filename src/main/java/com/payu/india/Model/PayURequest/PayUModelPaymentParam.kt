/*
 * Holds the parameters of one payment-related request as a mutable value object that can be passed
 * between Android components as a Parcel and encoded with kotlinx.serialization. writeToParcel and
 * CREATOR.createFromParcel must keep the same field order. Strings are written and read by
 * position, while the two nested objects and the nullable Boolean are each preceded by an int
 * presence flag. equals, hashCode and toString each walk the same full field list, so a new
 * constructor parameter must be added to all five of these in matching order.
 */
package com.payu.india.Model.PayURequest

import android.os.Parcel
import android.os.Parcelable

import com.payu.india.Interfaces.CommonParcelable
import com.payu.india.Model.PayURequest.PayUCards.PayUCardDetail

import kotlinx.serialization.Serializable

@Serializable
class PayUModelPaymentParam @JvmOverloads constructor(
    var key: String? = null,
    val hash: String? = null,
    var environment: String = "Production",
    var cardDetail: PayUCardDetail? = null,
    val command: String? = null,
    val isSIInfo: Boolean? = null,
    var amount: String? = null,
    val userCredentials: String? = null,
    val networkToken: String? = null,
    val issuerToken: String? = null,
    val startTime: String? = null,
    val endTime: String? = null,
    val getCheckoutDetailsParam: PayUGetCheckoutDetailsParam? = null,
    val transactionID: String? = null,
    var phoneNumber: String? = null,
    val sodexoSourceId: String? = null,
    val currency: String = "",
    val var1: String? = null,
    var IFSC: String? = null,
    val subventionEligibility: String? = null,
    var userToken: String? = null,
    var offerKeys: ArrayList<String>? = null,
    var category: String? = null,
    var paymentCode: String? = null,
    var email: String? = null,
    val clientId: String? = null,
    var cardTokenType: String? = null,
    var vpa: String? = null,
    var requestId: String? = null,
    var event: String? = null,
    var source: String? = null,
    var payuId: String? = null,
    var uuid: String? = null,
    var otp: String? = null,
    var requestType: String? = null,
    var gaID: String? = null
) : CommonParcelable() {

    /**
     * Writes every field in constructor order so createFromParcel can rebuild the object by
     * reading by position. Adding, removing or reordering a write without the matching read shifts
     * every later value into the wrong field. writeString accepts null, so only the nested objects
     * and the Boolean need an explicit flag.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.key)
        dest.writeString(this.hash)
        dest.writeString(this.environment)
        // A 0 or 1 marker comes before the card details so the reader knows whether to call
        // PayUCardDetail.CREATOR. When the marker is 0, nothing else is written for this field.
        if (this.cardDetail == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The nested object is handed this same parcel, so its own layout is embedded at this
            // point and has to be read back here by its CREATOR.
            this.cardDetail?.writeToParcel(dest, flags)
        }
        dest.writeString(this.command)
        // Takes one or two ints: null writes a single 0, true writes 1 then 1, and false writes 1
        // then 0.
        val siInfo = this.isSIInfo
        if (siInfo == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (siInfo) 1 else 0)
        }
        dest.writeString(this.amount)
        dest.writeString(this.userCredentials)
        dest.writeString(this.networkToken)
        dest.writeString(this.issuerToken)
        dest.writeString(this.startTime)
        dest.writeString(this.endTime)
        // Uses the same presence-flag scheme as cardDetail. The read side tests readInt() != 0
        // instead of == 0, which picks the same branches.
        if (this.getCheckoutDetailsParam == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            this.getCheckoutDetailsParam.writeToParcel(dest, flags)
        }
        dest.writeString(this.transactionID)
        dest.writeString(this.phoneNumber)
        dest.writeString(this.sodexoSourceId)
        dest.writeString(this.currency)
        dest.writeString(this.var1)
        dest.writeString(this.IFSC)
        dest.writeString(this.subventionEligibility)
        dest.writeString(this.userToken)
        // A null list is written as length -1, which createStringArrayList turns back into null,
        // so no separate flag is needed. An empty list comes back empty.
        dest.writeStringList(this.offerKeys)
        dest.writeString(this.category)
        dest.writeString(this.paymentCode)
        dest.writeString(this.email)
        dest.writeString(this.clientId)
        dest.writeString(this.cardTokenType)
        dest.writeString(this.vpa)
        dest.writeString(this.requestId)
        dest.writeString(this.event)
        dest.writeString(this.source)
        dest.writeString(this.payuId)
        dest.writeString(this.uuid)
        dest.writeString(this.otp)
        dest.writeString(this.requestType)
        dest.writeString(this.gaID)
    }

    /**
     * Compares every constructor field and returns false at the first mismatch. offerKeys compares
     * list contents in order, and the two nested objects use their own equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        } else if (other != null && (this::class.java == other::class.java)) {
            other as PayUModelPaymentParam

            return when {
                key != other.key -> false
                hash != other.hash -> false
                environment != other.environment -> false
                cardDetail != other.cardDetail -> false
                command != other.command -> false
                isSIInfo != other.isSIInfo -> false
                amount != other.amount -> false
                userCredentials != other.userCredentials -> false
                networkToken != other.networkToken -> false
                issuerToken != other.issuerToken -> false
                startTime != other.startTime -> false
                endTime != other.endTime -> false
                getCheckoutDetailsParam != other.getCheckoutDetailsParam -> false
                transactionID != other.transactionID -> false
                phoneNumber != other.phoneNumber -> false
                sodexoSourceId != other.sodexoSourceId -> false
                currency != other.currency -> false
                var1 != other.var1 -> false
                IFSC != other.IFSC -> false
                subventionEligibility != other.subventionEligibility -> false
                userToken != other.userToken -> false
                offerKeys != other.offerKeys -> false
                category != other.category -> false
                paymentCode != other.paymentCode -> false
                email != other.email -> false
                clientId != other.clientId -> false
                cardTokenType != other.cardTokenType -> false
                vpa != other.vpa -> false
                requestId != other.requestId -> false
                event != other.event -> false
                source != other.source -> false
                payuId != other.payuId -> false
                uuid != other.uuid -> false
                otp != other.otp -> false
                requestType != other.requestType -> false
                gaID != other.gaID -> false
                else -> true
            }
        }
        return false
    }

    /**
     * Folds the same fields that equals compares, in the same order, as 31 * result + fieldHash. A
     * null field adds 0, and Int overflow simply wraps. For example, with key and hash both null,
     * result is still 0 before environment and equals environment.hashCode() right after it. Most
     * fields are var, so changing one alters the hash of an object already held in a HashSet or
     * used as a HashMap key.
     */
    override fun hashCode(): Int {
        var result = key?.hashCode() ?: 0
        result = 31 * result + (hash?.hashCode() ?: 0)
        result = 31 * result + environment.hashCode()
        result = 31 * result + (cardDetail?.hashCode() ?: 0)
        result = 31 * result + (command?.hashCode() ?: 0)
        result = 31 * result + (isSIInfo?.hashCode() ?: 0)
        result = 31 * result + (amount?.hashCode() ?: 0)
        result = 31 * result + (userCredentials?.hashCode() ?: 0)
        result = 31 * result + (networkToken?.hashCode() ?: 0)
        result = 31 * result + (issuerToken?.hashCode() ?: 0)
        result = 31 * result + (startTime?.hashCode() ?: 0)
        result = 31 * result + (endTime?.hashCode() ?: 0)
        result = 31 * result + (getCheckoutDetailsParam?.hashCode() ?: 0)
        result = 31 * result + (transactionID?.hashCode() ?: 0)
        result = 31 * result + (phoneNumber?.hashCode() ?: 0)
        result = 31 * result + (sodexoSourceId?.hashCode() ?: 0)
        result = 31 * result + currency.hashCode()
        result = 31 * result + (var1?.hashCode() ?: 0)
        result = 31 * result + (IFSC?.hashCode() ?: 0)
        result = 31 * result + (subventionEligibility?.hashCode() ?: 0)
        result = 31 * result + (userToken?.hashCode() ?: 0)
        result = 31 * result + (offerKeys?.hashCode() ?: 0)
        result = 31 * result + (category?.hashCode() ?: 0)
        result = 31 * result + (paymentCode?.hashCode() ?: 0)
        result = 31 * result + (email?.hashCode() ?: 0)
        result = 31 * result + (clientId?.hashCode() ?: 0)
        result = 31 * result + (cardTokenType?.hashCode() ?: 0)
        result = 31 * result + (vpa?.hashCode() ?: 0)
        result = 31 * result + (requestId?.hashCode() ?: 0)
        result = 31 * result + (event?.hashCode() ?: 0)
        result = 31 * result + (source?.hashCode() ?: 0)
        result = 31 * result + (payuId?.hashCode() ?: 0)
        result = 31 * result + (uuid?.hashCode() ?: 0)
        result = 31 * result + (otp?.hashCode() ?: 0)
        result = 31 * result + (requestType?.hashCode() ?: 0)
        result = 31 * result + (gaID?.hashCode() ?: 0)
        return result
    }

    /**
     * Prints field=value pairs in constructor order inside PayUModelPaymentParam(...). Null fields
     * print as null, and offerKeys prints through the list's own toString, such as [a, b].
     */
    override fun toString(): String {
        val sb = StringBuilder()
        sb.append("PayUModelPaymentParam(key=").append(this.key).append(", hash=").append(this.hash)
            .append(", environment=").append(this.environment).append(", cardDetail=")
        sb.append(this.cardDetail).append(", command=").append(this.command).append(", isSIInfo=")
            .append(this.isSIInfo).append(", amount=").append(this.amount)
        sb.append(", userCredentials=").append(this.userCredentials).append(", networkToken=")
            .append(this.networkToken).append(", issuerToken=")
        sb.append(this.issuerToken).append(", startTime=").append(this.startTime)
            .append(", endTime=").append(this.endTime).append(", getCheckoutDetailsParam=")
        sb.append(this.getCheckoutDetailsParam).append(", transactionID=")
            .append(this.transactionID).append(", phoneNumber=").append(this.phoneNumber)
        sb.append(", sodexoSourceId=").append(this.sodexoSourceId).append(", currency=")
            .append(this.currency).append(", var1=").append(this.var1).append(", IFSC=")
            .append(this.IFSC).append(", subventionEligibility=")
        sb.append(this.subventionEligibility).append(", userToken=").append(this.userToken)
            .append(", offerKeys=").append(this.offerKeys).append(", category=")
            .append(this.category).append(", paymentCode=")
        sb.append(this.paymentCode).append(", email=").append(this.email).append(", clientId=")
            .append(this.clientId).append(", cardTokenType=").append(this.cardTokenType)
            .append(", vpa=")
        sb.append(this.vpa).append(", requestId=").append(this.requestId).append(", event=")
            .append(this.event).append(", source=").append(this.source)
        sb.append(", ").append("payuId=").append(this.payuId).append(", uuid=").append(this.uuid)
            .append(", otp=")
        sb.append(this.otp).append(", requestType=").append(this.requestType).append(", gaID=")
            .append(this.gaID).append(')')
        return sb.toString()
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<PayUModelPaymentParam> = object : Parcelable.Creator<PayUModelPaymentParam> {

            override fun createFromParcel(parcel: Parcel): PayUModelPaymentParam {
                // Arguments are evaluated left to right, so each read lines up with the write in
                // the same position in writeToParcel. For isSIInfo, the nested if reads a second
                // int only when the flag is nonzero: 1, 0 gives false, 1, 1 gives true, and a lone
                // 0 gives null without consuming another int. The ?: fallbacks give environment
                // and currency their constructor defaults if a null string is read.
                return PayUModelPaymentParam(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString() ?: "Production",
                    if (parcel.readInt() == 0) null else PayUCardDetail.CREATOR.createFromParcel(parcel),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else if (parcel.readInt() == 0) false else true,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() != 0) PayUGetCheckoutDetailsParam.CREATOR.createFromParcel(
                        parcel
                    ) else null,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString() ?: "",
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.createStringArrayList(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
                )
            }

            // Returns an array of the requested size with every slot null, which the Parcelable
            // framework then fills.
            override fun newArray(size: Int) = arrayOfNulls<PayUModelPaymentParam?>(size)
        }
    }
}
