/*
 * Names a bike, a command string and a journey id for a server command request. Gson serializes it
 * to JSON, and it is copied through a Parcel as three strings in a fixed order.
 */
package app.talvelor.bike.models

import android.os.Parcel
import android.os.Parcelable

import app.talvelor.bike.models.requestObjects.BaseRequest

import com.google.gson.annotations.SerializedName

data class ServerCommandRequest(
    @SerializedName("bike_name") val bikeName: String,
    @SerializedName("command") val command: String,
    @SerializedName("journey_id") val journeyId: String,
) : BaseRequest() {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(bikeName)
        parcel.writeString(command)
        parcel.writeString(journeyId)
    }

    companion object CREATOR : Parcelable.Creator<ServerCommandRequest> {
        override fun createFromParcel(parcel: Parcel): ServerCommandRequest {
            return ServerCommandRequest(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<ServerCommandRequest?> {
            return arrayOfNulls(size)
        }
    }
}
