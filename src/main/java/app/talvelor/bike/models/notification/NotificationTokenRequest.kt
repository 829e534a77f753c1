/*
 * Request body carrying a latitude, a longitude and a reservation id that Gson sends under the key
 * reservation_id. It can also be passed between Android components as a Parcel.
 */
package app.talvelor.bike.models.notification

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class NotificationTokenRequest(
    val latitude: Double,

    val longitude: Double,

    @SerializedName("reservation_id")
    val reservationId: Int,
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NotificationTokenRequest> = Creator()
    }

    class Creator : Parcelable.Creator<NotificationTokenRequest> {
        override fun createFromParcel(parcel: Parcel): NotificationTokenRequest {
            // Arguments are read by position, so their order must match writeToParcel: latitude,
            // longitude, then reservationId.
            return NotificationTokenRequest(
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<NotificationTokenRequest?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Gives the same form a data class would generate, listing all three fields.
     */
    override fun toString(): String {
        return "NotificationTokenRequest(latitude=$latitude, longitude=$longitude, reservationId=$reservationId)"
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            writeDouble(latitude)
            writeDouble(longitude)
            writeInt(reservationId)
        }
    }
}
