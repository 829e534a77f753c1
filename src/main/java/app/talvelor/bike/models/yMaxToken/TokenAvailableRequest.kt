/*
 * Holds the location, bike and option values for a token availability query. It extends
 * BaseRequest and flattens itself into a Parcel, which the Parcel constructor reads back.
 */
package app.talvelor.bike.models.yMaxToken

import android.os.Parcel
import android.os.Parcelable

import app.talvelor.bike.models.requestObjects.BaseRequest

data class TokenAvailableRequest(
    val ymax_id: Int,
    val latitude: Double,
    val longitude: Double,
    val bike_name: String?,
    val get_info_enabled: Boolean = true,
    val dte : String? = null
) : BaseRequest() ,Parcelable{
    /**
     * Must read the six values in exactly the order writeToParcel writes them. If latitude and
     * longitude were swapped here, each coordinate would come back in the other field.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readString(),
        parcel.readInt() != 0,
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(ymax_id)
        parcel.writeDouble(latitude)
        parcel.writeDouble(longitude)
        // bike_name and dte may be null, and writeString and readString carry null through
        // unchanged.
        parcel.writeString(bike_name)
        parcel.writeInt(if (get_info_enabled) 1 else 0)
        parcel.writeString(dte)
    }

    companion object CREATOR : Parcelable.Creator<TokenAvailableRequest> {
        override fun createFromParcel(parcel: Parcel): TokenAvailableRequest {
            return TokenAvailableRequest(parcel)
        }

        override fun newArray(size: Int): Array<TokenAvailableRequest?> {
            return arrayOfNulls(size)
        }
    }
}
