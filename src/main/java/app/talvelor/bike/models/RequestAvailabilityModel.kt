/*
 * Carries an action id and a latitude/longitude pair as a request body. Gson serializes it to JSON
 * under the annotated names, and it is written to and rebuilt from an Android Parcel by hand.
 */
package app.talvelor.bike.models

import android.os.Parcel
import android.os.Parcelable

import app.talvelor.bike.models.requestObjects.BaseRequest

import com.google.gson.annotations.SerializedName

data class RequestAvailabilityModel(
    @SerializedName("action_id")
    var actionId: Int = 0,
    @SerializedName("latitude")
    var latitude: Double = 0.0,
    @SerializedName("longitude")
    var longitude: Double = 0.0,
) : BaseRequest() {
    /**
     * Writes the int first, then latitude, then longitude. createFromParcel reads in this same
     * order, so reordering either side would swap or shift the values.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(actionId)
        parcel.writeDouble(latitude)
        parcel.writeDouble(longitude)
    }

    companion object CREATOR : Parcelable.Creator<RequestAvailabilityModel> {
        override fun createFromParcel(parcel: Parcel): RequestAvailabilityModel {
            return RequestAvailabilityModel(
                parcel.readInt(),
                parcel.readDouble(),
                parcel.readDouble(),
            )
        }

        override fun newArray(size: Int): Array<RequestAvailabilityModel?> {
            return arrayOfNulls(size)
        }
    }
}
