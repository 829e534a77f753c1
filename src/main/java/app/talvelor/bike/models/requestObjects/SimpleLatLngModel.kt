/*
 * Holds a latitude/longitude pair that Gson maps to JSON keys of the same names and that Android
 * can pass between components as a Parcel.
 */
package app.talvelor.bike.models.requestObjects

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class SimpleLatLngModel(
    @SerializedName("latitude")
    val latitude: Double,
    @SerializedName("longitude")
    val longitude: Double
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(latitude)
        parcel.writeDouble(longitude)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SimpleLatLngModel> {
            override fun createFromParcel(parcel: Parcel): SimpleLatLngModel {
                // The first double read is latitude and the second is longitude, mirroring
                // writeToParcel; changing the order on either side would silently swap the
                // coordinates.
                return SimpleLatLngModel(parcel.readDouble(), parcel.readDouble())
            }

            override fun newArray(size: Int): Array<SimpleLatLngModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
