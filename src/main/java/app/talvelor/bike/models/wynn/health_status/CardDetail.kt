/*
 * Models one card's details, with Gson field names mapping the JSON keys, and lets Android pass it
 * between components as a Parcelable. writeToParcel and the Parcel constructor must handle the
 * same fields in the same order. The nullable list and nullable Booleans go through the private
 * helpers below, which put a presence flag before the value.
 */
package app.talvelor.bike.models.wynn.health_status

import android.os.Parcel
import android.os.Parcelable

import app.talvelor.bike.models.wynn.homePage.WynnActiveHomeCard

import com.google.gson.annotations.SerializedName

data class CardDetail(
    @SerializedName("bike_name") val bikeName: String?,
    @SerializedName("home_card_array") val homeCardArray: ArrayList<WynnActiveHomeCard>?,
    @SerializedName("reservation_id") val reservationId: Int,
    @SerializedName("service_id") val serviceId: Int,
    @SerializedName("is_rnm_required") val isRnmRequired: Boolean?,
    @SerializedName("is_terminal_reset_required") val isTerminalResetRequired: Boolean?,
    @SerializedName("is_hazardous_fault") val isHazardousFault: Boolean?,
    @SerializedName("is_unlock_enabled") val isUnlockEnabled: Boolean?,
    @SerializedName("qr_pin") val qrPin: Int,
    @SerializedName("state") val state: String?,
    @SerializedName("is_access_popup_enabled") val isAccessPopupEnabled: Boolean,
) : Parcelable {
    /**
     * Reads fields in the exact order writeToParcel writes them. Changing the order or adding a
     * field on one side only shifts every later read out of step.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readHomeCardList(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readBooleanValue(),
        parcel.readBooleanValue(),
        parcel.readBooleanValue(),
        parcel.readBooleanValue(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readInt() != 0
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(bikeName)
        val homeCardArray = homeCardArray
        if (homeCardArray == null) {
            // A lone 0 flag means null, so readHomeCardList returns without reading a size.
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The size tells the reader how many cards to rebuild. An empty list writes 1 then 0
            // and comes back empty, not null.
            parcel.writeInt(homeCardArray.size)
            for (card in homeCardArray) {
                // Each card writes itself here and is read back through
                // WynnActiveHomeCard.CREATOR, so those two must match.
                card.writeToParcel(parcel, flags)
            }
        }
        parcel.writeInt(reservationId)
        parcel.writeInt(serviceId)
        parcel.writeBooleanValue(isRnmRequired)
        parcel.writeBooleanValue(isTerminalResetRequired)
        parcel.writeBooleanValue(isHazardousFault)
        parcel.writeBooleanValue(isUnlockEnabled)
        parcel.writeInt(qrPin)
        parcel.writeString(state)
        // This non-null Boolean gets no presence flag, just 1 or 0, which the constructor reads
        // back as readInt() != 0.
        parcel.writeInt(if (isAccessPopupEnabled) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up the companion named CREATOR to rebuild instances and arrays.
     */
    companion object CREATOR : Parcelable.Creator<CardDetail> {
        override fun createFromParcel(parcel: Parcel): CardDetail {
            return CardDetail(parcel)
        }

        override fun newArray(size: Int): Array<CardDetail?> {
            return arrayOfNulls(size)
        }
    }
}

// A nullable list is stored as a presence flag, then the size, then each element.
private fun Parcel.readHomeCardList(): ArrayList<WynnActiveHomeCard>? {
    if (readInt() == 0) {
        return null
    }
    val size = readInt()
    val list = ArrayList<WynnActiveHomeCard>(size)
    for (index in 0 until size) {
        list.add(WynnActiveHomeCard.CREATOR.createFromParcel(this))
    }
    return list
}

// A nullable Boolean is stored as a presence flag followed by the value.
private fun Parcel.readBooleanValue(): Boolean? {
    return if (readInt() == 0) null else readInt() != 0
}

/**
 * For example, false writes 1 then 0, while null writes only a single 0.
 */
private fun Parcel.writeBooleanValue(value: Boolean?) {
    if (value == null) {
        writeInt(0)
    } else {
        writeInt(1)
        writeInt(if (value) 1 else 0)
    }
}
