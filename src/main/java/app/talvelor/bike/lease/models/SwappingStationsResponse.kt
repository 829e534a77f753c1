/*
 * Wraps an optional list of Zone charging stations and an introductory text, and makes the pair
 * Parcelable. The list is flattened as a marker, a count and then each Zone, written by the Zone
 * itself and read back through Zone.CREATOR. After that comes the text string.
 */
package app.talvelor.bike.lease.models

import android.os.Parcel
import android.os.Parcelable

import app.talvelor.bike.models.ltrjouneyModel.Zone

import java.util.ArrayList

data class SwappingStationsResponse(
    val charging_stations: List<Zone>?,
    var introductory_text: String?) : Parcelable {

    // The list is preceded by a marker int (0 for null, 1 otherwise) and its size.
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else {
            // The count is read before allocating, so the capacity matches. For example, a stream
            // of 1, 2, zoneA, zoneB, text yields a two-item list.
            val size = parcel.readInt()
            val list = ArrayList<Zone>(size)
            repeat(size) { list.add(Zone.CREATOR.createFromParcel(parcel)) }
            list
        },
        parcel.readString()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val charging_stations = charging_stations
        if (charging_stations == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(charging_stations.size)
            for (zone in charging_stations) {
                // Each Zone writes itself with no marker of its own, so Zone.CREATOR must consume
                // exactly what this writes.
                zone.writeToParcel(parcel, flags)
            }
        }
        // The text goes last, so the reader reaches it only after every zone.
        parcel.writeString(introductory_text)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SwappingStationsResponse> {
        override fun createFromParcel(parcel: Parcel): SwappingStationsResponse {
            return SwappingStationsResponse(parcel)
        }

        override fun newArray(size: Int): Array<SwappingStationsResponse?> {
            return arrayOfNulls(size)
        }
    }
}
