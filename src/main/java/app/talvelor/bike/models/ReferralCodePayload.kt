/*
 * Holds a latitude and longitude that Gson maps to JSON keys, and copies both to and from a Parcel
 * as two doubles.
 */
package app.talvelor.bike.models

import android.os.Parcel
import android.os.Parcelable
import app.talvelor.bike.models.requestObjects.BaseRequest
import com.google.gson.annotations.SerializedName

data class ReferralCodePayload(
    @SerializedName("latitude")
    var latitude: Double = 0.0,
    @SerializedName("longitude")
    var longitude: Double = 0.0,
) : BaseRequest() {
    /**
     * Both are non-null doubles, so no presence flags are needed; latitude must come first to
     * match the read order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(latitude)
        parcel.writeDouble(longitude)
    }
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ReferralCodePayload> =
            object : Parcelable.Creator<ReferralCodePayload> {
                // The first double read becomes latitude and the second becomes longitude.
                override fun createFromParcel(parcel: Parcel): ReferralCodePayload {
                    return ReferralCodePayload(
                        parcel.readDouble(),
                        parcel.readDouble())
                }
                override fun newArray(size: Int): Array<ReferralCodePayload?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
