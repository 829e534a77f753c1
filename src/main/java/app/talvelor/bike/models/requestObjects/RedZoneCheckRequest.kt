/*
 * Holds lock, BLE, coordinate, journey and IMEI values for a red-zone check request, with Gson
 * names for JSON and Parcelable support for passing between Android components. Parcel fields are
 * read in the same order they are written, and each nullable coordinate is preceded by an int
 * marker.
 */
package app.talvelor.bike.models.requestObjects

import android.os.Parcel
import android.os.Parcelable

import app.talvelor.bike.customView.tooltip.CommonUtils

import com.google.gson.annotations.SerializedName

data class RedZoneCheckRequest(

    @field:SerializedName("lock")
    var lock: Int = 0,

    @field:SerializedName("ble")
    var ble: Int = 0,

    @field:SerializedName("latitude")
    var lat: Double? = null,

    @field:SerializedName("longitude")
    var long: Double? = null,

    @field:SerializedName("journey_id")
    var journeyId: String? = null,

    @field:SerializedName("imei")
    var imei: String? = null
) : BaseRequest(), Parcelable {
    /**
     * Any change to this read order must match writeToParcel, or every later field is misread.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        if (parcel.readInt() == 0) {
            null
        } else {
            parcel.readDouble()
        },
        if (parcel.readInt() == 0) {
            null
        } else {
            parcel.readDouble()
        },
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(lock)
        parcel.writeInt(ble)
        // The constructor expects a nonzero marker followed by the double, so the helper must
        // write that layout.
        if (lat == null) parcel.writeInt(0) else CommonUtils.writeDouble(parcel, 1, lat!!)
        if (long == null) parcel.writeInt(0) else CommonUtils.writeDouble(parcel, 1, long!!)
        parcel.writeString(journeyId)
        parcel.writeString(imei)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<RedZoneCheckRequest> {
            override fun createFromParcel(parcel: Parcel): RedZoneCheckRequest {
                return RedZoneCheckRequest(parcel)
            }

            override fun newArray(size: Int): Array<RedZoneCheckRequest?> = arrayOfNulls(size)
        }
    }
}
