/*
 * Holds the reply to a quick ride end: zone membership and id, optional nearest-zone and popup
 * details, bill info, an outstanding balance and three optional flags. Gson fills it from JSON,
 * and it is passed on as a Parcelable. Each nullable field is written as an int presence flag, and
 * its value follows only when it is present. Nested objects are written through their own
 * writeToParcel and read back through their CREATOR, so their layouts must stay in step with this
 * one.
 */
package app.talvelor.bike.models.endRideShared

import android.os.Parcel
import android.os.Parcelable

import app.talvelor.bike.models.responseobjects.EndRideResponseV2

import com.google.gson.annotations.SerializedName

/**
 * The JSON key for payAndEndPenaltyText is pay_and_end_confirm_text, and nearestZoneDetails uses a
 * camelCase key, so renaming either property leaves the key unchanged.
 */
data class QuickRideEndResponse(
    @SerializedName(value = "inside_zone") val insideZone: Boolean,
    @SerializedName(value = "zone_id") val zoneId: Int,
    @SerializedName(value = "zone_name") val zoneName: String?,
    @SerializedName(value = "pay_and_end_confirm_text") val payAndEndPenaltyText: String?,
    @SerializedName(value = "nearestZoneDetails") val nearestZoneDetails: NearestZoneDetails?,
    @SerializedName(value = "popup_details") val popupDetails: EndRideNotAllowedPopupDetails?,
    @SerializedName(value = "bill_info") val billInfo: EndRideResponseV2?,
    @SerializedName(value = "outstanding_balance") val outstandingBalance: Double?,
    @SerializedName(value = "show_pay_now") val showPayNow: Boolean?,
    @SerializedName(value = "show_feedback") val showFeedback: Boolean?,
    @SerializedName(value = "show_yulu_coins") val showYuluCoins: Boolean?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (insideZone) 1 else 0)
        parcel.writeInt(zoneId)
        parcel.writeString(zoneName)
        parcel.writeString(payAndEndPenaltyText)
        // Each nested object is written inline into the same parcel straight after its flag, using
        // the same flags value. On the read side its CREATOR must consume exactly those bytes
        // before the next field is read.
        nearestZoneDetails?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)
        popupDetails?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)
        billInfo?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)
        outstandingBalance?.let {
            parcel.writeInt(1)
            parcel.writeDouble(it)
        } ?: parcel.writeInt(0)
        // A nullable Boolean takes two ints, a presence flag and then 1 or 0, so it keeps all
        // three states. For showPayNow = false the parcel gets 1 then 0, and for null it gets just
        // 0.
        showPayNow?.let {
            parcel.writeInt(1)
            parcel.writeInt(if (it) 1 else 0)
        } ?: parcel.writeInt(0)
        showFeedback?.let {
            parcel.writeInt(1)
            parcel.writeInt(if (it) 1 else 0)
        } ?: parcel.writeInt(0)
        showYuluCoins?.let {
            parcel.writeInt(1)
            parcel.writeInt(if (it) 1 else 0)
        } ?: parcel.writeInt(0)
    }

    /**
     * Returning 0 declares that the parcel carries no special contents such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<QuickRideEndResponse> {
            override fun createFromParcel(parcel: Parcel): QuickRideEndResponse {
                // takeIf { it != 0 } turns a zero flag into null and skips reading the value; a
                // nonzero flag lets let read the value next. Kotlin evaluates the arguments left
                // to right, so the reads follow the write order.
                return QuickRideEndResponse(
                    parcel.readInt() != 0,
                    parcel.readInt(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt().takeIf { it != 0 }?.let { NearestZoneDetails.CREATOR.createFromParcel(parcel) },
                    parcel.readInt().takeIf { it != 0 }?.let { EndRideNotAllowedPopupDetails.CREATOR.createFromParcel(parcel) },
                    parcel.readInt().takeIf { it != 0 }?.let { EndRideResponseV2.CREATOR.createFromParcel(parcel) },
                    parcel.readInt().takeIf { it != 0 }?.let { parcel.readDouble() },
                    parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() != 0 },
                    parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() != 0 },
                    parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() != 0 }
                )
            }

            override fun newArray(size: Int): Array<QuickRideEndResponse?> {
                return arrayOfNulls(size)
            }
        }
    }
}
