/*
 * Builds a lease booking request from a bike category, group and plan id plus a position. Gson
 * uses the snake_case keys for JSON, and the class writes itself to a Parcel.
 */
package app.talvelor.bike.models.requestObjects

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * The three ids default to 0, but latitude and longitude have no default and must always be
 * passed.
 */
data class WynnBookLeaseRequest(
    @SerializedName("bike_category")
    var bikeCategory: Int = 0,

    @SerializedName("bike_group")
    var bikeGroup: Int = 0,

    @SerializedName("plan_id")
    var planId: Int = 0,

    @SerializedName("latitude")
    var latitude: Double,

    @SerializedName("longitude")
    var longitude: Double
) : BaseRequest() {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(this.bikeCategory)
        dest.writeInt(this.bikeGroup)
        dest.writeInt(this.planId)
        dest.writeDouble(latitude)
        dest.writeDouble(longitude)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<WynnBookLeaseRequest> {
            override fun createFromParcel(parcel: Parcel): WynnBookLeaseRequest {
                // Values are read back as three ints and then two doubles, the same order
                // writeToParcel uses.
                return WynnBookLeaseRequest(
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readDouble(),
                    parcel.readDouble()
                )
            }

            override fun newArray(size: Int): Array<WynnBookLeaseRequest?> {
                return arrayOfNulls(size)
            }
        }
    }

}
