/*
 * Carries a latitude and longitude as a BaseRequest, and can be passed between Android components
 * as a Parcelable.
 */
package app.talvelor.bike.models.destinationSearch

import android.os.Parcel
import android.os.Parcelable

import app.talvelor.bike.models.requestObjects.BaseRequest

import com.google.gson.annotations.SerializedName

data class RecentSearchRequest(
    @SerializedName("latitude")
    val latitude: Double,
    @SerializedName("longitude")
    val longitude: Double
) : BaseRequest(), Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<RecentSearchRequest> {
            override fun createFromParcel(parcel: Parcel): RecentSearchRequest {
                val latitude = parcel.readDouble()
                val longitude = parcel.readDouble()
                return RecentSearchRequest(latitude, longitude)
            }

            override fun newArray(size: Int): Array<RecentSearchRequest?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Latitude is written before longitude, and createFromParcel reads them in that same order, so
     * changing the order on one side only would swap the coordinates.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(latitude)
        parcel.writeDouble(longitude)
    }
}
