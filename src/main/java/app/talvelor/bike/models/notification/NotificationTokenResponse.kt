/*
 * Response model for a notification: a title, a subtitle, an id taken from JSON key ymax_id and an
 * optional bike name from bike_name. It is parcelable, so it can travel between Android
 * components.
 */
package app.talvelor.bike.models.notification

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class NotificationTokenResponse(
    val title: String,

    val subtitle: String,

    @SerializedName("ymax_id")
    val ymaxId: Int,

    @SerializedName("bike_name")
    val bikeName: String?
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NotificationTokenResponse> = Creator()
    }

    class Creator : Parcelable.Creator<NotificationTokenResponse> {
        override fun createFromParcel(parcel: Parcel): NotificationTokenResponse {
            return NotificationTokenResponse(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<NotificationTokenResponse?> {
            return arrayOfNulls(size)
        }
    }

    override fun toString(): String {
        return "NotificationTokenResponse(title=$title, subtitle=$subtitle, ymaxId=$ymaxId, bikeName=$bikeName)"
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            writeString(title)
            writeString(subtitle)
            writeInt(ymaxId)
            writeString(bikeName)
        }
    }
}
