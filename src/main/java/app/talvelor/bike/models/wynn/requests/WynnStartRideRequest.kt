/*
 * Request body bundling optional journey data, coordinates and a reservation id, serialised by
 * Gson under the annotated keys and passed between Android components as a Parcelable. Each
 * nullable field except reservationId is written after an int presence flag, and createFromParcel
 * reads the fields in the same order that writeToParcel writes them.
 */
package app.talvelor.bike.models.wynn.requests

import android.os.Parcel
import android.os.Parcelable
import app.talvelor.bike.customView.tooltip.CommonUtils
import app.talvelor.bike.models.WynnJourney
import app.talvelor.bike.models.requestObjects.BaseRequest
import com.google.gson.annotations.SerializedName

data class WynnStartRideRequest(
    @SerializedName("journey_data")
    var journey_data: WynnJourney?,
    @SerializedName("latitude")
    val latitude: Double?,
    @SerializedName("longitude")
    val longitude: Double?,
    @SerializedName("reservation_id")
    val reservationId: String?,
) : BaseRequest() {
    companion object CREATOR : Parcelable.Creator<WynnStartRideRequest> {
        override fun createFromParcel(parcel: Parcel): WynnStartRideRequest {
            // The read order must match writeToParcel: journey, latitude, longitude,
            // reservationId. A 0 flag yields null without consuming any value.
            return WynnStartRideRequest(
                if (parcel.readInt() == 0) null else WynnJourney.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                if (parcel.readInt() !=0) parcel.readDouble() else null,
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<WynnStartRideRequest?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (journey_data == null) {
            parcel.writeInt(0)
        } else {
            // The 1 flag tells createFromParcel to rebuild the journey through WynnJourney.CREATOR
            // from the data that follows.
            parcel.writeInt(1)
            journey_data!!.writeToParcel(parcel, flags)
        }
        if (latitude == null){
            parcel.writeInt(0)
        }else{
            CommonUtils.writeDouble(parcel, 1, latitude)
        }
        if (longitude == null){
            parcel.writeInt(0)
        }else{
            CommonUtils.writeDouble(parcel, 1, longitude)
        }
        parcel.writeString(reservationId)
    }

}
