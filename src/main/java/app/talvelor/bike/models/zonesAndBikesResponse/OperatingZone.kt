/*
 * Describes an operating zone as a circle, given by a centroid latitude and longitude plus a
 * radius in meters, and makes it parcelable. writeToParcel and createFromParcel both use the order
 * int, string, double, double, and any new field must keep the same position on both sides.
 */
package app.talvelor.bike.models.zonesAndBikesResponse

import android.os.Parcel
import android.os.Parcelable

data class OperatingZone(
    var radius_in_meters: Int,
    var oz_name: String?,
    var centroid_latitude: Double,
    var centroid_longitude: Double,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(radius_in_meters)
        parcel.writeString(oz_name)
        parcel.writeDouble(centroid_latitude)
        parcel.writeDouble(centroid_longitude)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<OperatingZone> {
            override fun createFromParcel(parcel: Parcel): OperatingZone {
                return OperatingZone(
                    parcel.readInt(),
                    parcel.readString(),
                    parcel.readDouble(),
                    parcel.readDouble(),
                )
            }

            // Returns an array of the requested size with every slot null, which the caller fills
            // in.
            override fun newArray(size: Int): Array<OperatingZone?> {
                return arrayOfNulls(size)
            }
        }
    }
}
