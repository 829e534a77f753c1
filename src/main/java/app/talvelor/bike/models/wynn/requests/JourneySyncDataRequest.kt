/*
 * Bundles a list of WynnJourney records with a location and a reservation id, for Gson
 * serialization under the annotated names and for passing through a Parcel. The parcel holds a
 * count, then each journey, then latitude, longitude and reservation id; reading must follow that
 * order.
 */
package app.talvelor.bike.models.wynn.requests

import android.os.Parcel
import android.os.Parcelable

import app.talvelor.bike.models.WynnJourney
import app.talvelor.bike.models.requestObjects.BaseRequest

import com.google.gson.annotations.SerializedName

data class JourneySyncDataRequest(
    @SerializedName("journey_sync_data")
    var journey_sync_data: List<WynnJourney>,

    @SerializedName("latitude")
    var latitude: Double,

    @SerializedName("longitude")
    var longitude: Double,

    @SerializedName("reservation_id")
    var reservation_id: String
) : BaseRequest() {

    /**
     * Each journey writes its own fields straight into this parcel, so the count written first
     * tells the reader how many journey records come before the coordinates.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(journey_sync_data.size)
        for (journey in journey_sync_data) {
            journey.writeToParcel(parcel, flags)
        }
        parcel.writeDouble(latitude)
        parcel.writeDouble(longitude)
        parcel.writeString(reservation_id)
    }

    companion object CREATOR : Parcelable.Creator<JourneySyncDataRequest> {
        override fun createFromParcel(parcel: Parcel): JourneySyncDataRequest {
            val size = parcel.readInt()
            // Capacity comes from the count. An empty list writes 0, so the loop reads no journeys
            // and goes straight to the coordinates.
            val list = ArrayList<WynnJourney>(size)
            for (i in 0 until size) {
                list.add(WynnJourney.CREATOR.createFromParcel(parcel))
            }
            // The !! throws if the parcel gives back a null string for reservation_id.
            return JourneySyncDataRequest(
                list,
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<JourneySyncDataRequest?> {
            return arrayOfNulls(size)
        }
    }
}
