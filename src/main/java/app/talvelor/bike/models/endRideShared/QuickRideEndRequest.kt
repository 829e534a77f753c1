/*
 * Holds the fields of a quick ride-end request. Gson turns it into JSON using the SerializedName
 * keys, and it travels between Android components as a Parcelable. A Parcel stores no field names,
 * so writeToParcel and CREATOR.createFromParcel must handle the fields in exactly the same order.
 * The nullable coordinates are written with a leading int flag so that a null value survives the
 * round trip.
 */
package app.talvelor.bike.models.endRideShared

import android.os.Parcel
import android.os.Parcelable

import app.talvelor.bike.models.requestObjects.BaseRequest

import com.google.gson.annotations.SerializedName

/**
 * Callers must always pass journeyId and time because they have no defaults; every other field
 * falls back to the default shown.
 */
data class QuickRideEndRequest(

    @SerializedName(value = "bike_lat") var bikeLat: Double? = 0.0,
    @SerializedName(value = "bike_long") var bikeLong: Double? = 0.0,
    @SerializedName(value = "rssi_val") var rssiVal: Int = -1000,
    @SerializedName(value = "is_locked") var isLocked: Int = -1,
    @SerializedName(value = "bike_name") var bikeName: String? = null,
    @SerializedName(value = "attempt") var attempt: Int = 0,
    @SerializedName(value = "journey_id") var journeyId: String?,
    @SerializedName(value = "time") var time: String?,
    @SerializedName(value = "ble_connection") var bleConnection: Boolean = false,
    @SerializedName(value = "pay_and_end") var payAndEnd: Boolean = false
) : BaseRequest() {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A present latitude is written as a 1 flag followed by the double, and null is written as
        // a lone 0. For bikeLat = 12.5 the parcel gets 1 and then 12.5. createFromParcel reads the
        // flag first and reads the double only when the flag is nonzero.
        bikeLat?.let {
            parcel.writeInt(1)
            parcel.writeDouble(it)
        } ?: run {
            parcel.writeInt(0)
        }
        bikeLong?.let {
            parcel.writeInt(1)
            parcel.writeDouble(it)
        } ?: run {
            parcel.writeInt(0)
        }
        parcel.writeInt(rssiVal)
        parcel.writeInt(isLocked)
        parcel.writeString(bikeName)
        parcel.writeInt(attempt)
        parcel.writeString(journeyId)
        parcel.writeString(time)
        // Booleans are stored as 1 or 0, and the reader treats any nonzero int as true.
        parcel.writeInt(if (bleConnection) 1 else 0)
        parcel.writeInt(if (payAndEnd) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<QuickRideEndRequest> {
            override fun createFromParcel(parcel: Parcel): QuickRideEndRequest {
                // The arguments are positional and follow the constructor order, which matches the
                // write order above; swapping any two on either side shifts every later read onto
                // the wrong field.
                return QuickRideEndRequest(
                    if (parcel.readInt() == 0) null else parcel.readDouble(),
                    if (parcel.readInt() == 0) null else parcel.readDouble(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readString(),
                    parcel.readInt(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt() != 0,
                    parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<QuickRideEndRequest?> {
                return arrayOfNulls(size)
            }
        }
    }
}
