/*
 * Describes an unlock attempt: a QR code, two time strings, a source and a position. Gson
 * serializes it to JSON under the annotated keys, and it writes itself to a Parcel in a fixed
 * order. Every field has a default, so an empty constructor call yields null strings and
 * coordinates of 0.0.
 */
package app.talvelor.bike.models.requestObjects

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class UnlockBikeRequest(
    @SerializedName("time")
    var time: String? = null,

    @SerializedName("bikeQrCode")
    var bikeQrCode: String? = null,

    @SerializedName("unlock_request_time_mob")
    var unlockRequestTimeMob: String? = null,

    @SerializedName("source")
    var source: String? = null,

    @SerializedName("latitude")
    var latitude: Double = 0.0,

    @SerializedName("longitude")
    var longitude: Double = 0.0

) : BaseRequest() {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.time)
        dest.writeString(this.bikeQrCode)
        dest.writeString(this.unlockRequestTimeMob)
        dest.writeString(this.source)
        dest.writeDouble(this.latitude)
        dest.writeDouble(this.longitude)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<UnlockBikeRequest> {
            override fun createFromParcel(parcel: Parcel): UnlockBikeRequest {
                // Arguments are positional, so the four strings and two doubles must be read in
                // the same order writeToParcel wrote them. Null strings come back as null because
                // writeString accepts null.
                return UnlockBikeRequest(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readDouble(),
                    parcel.readDouble()
                )
            }

            override fun newArray(size: Int): Array<UnlockBikeRequest?> {
                return arrayOfNulls(size)
            }
        }
    }

}
