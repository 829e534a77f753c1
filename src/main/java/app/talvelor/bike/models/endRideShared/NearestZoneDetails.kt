/*
 * Carries a zone's id, name, coordinates and distance, parsed from JSON and passed between Android
 * components as a Parcelable. The id and name use the parcel directly. Each nullable Double goes
 * through a presence marker so that null survives the round trip. createFromParcel reads back in
 * the same order as writeToParcel.
 */
package app.talvelor.bike.models.endRideShared

import android.os.Parcel
import android.os.Parcelable

import app.talvelor.bike.customView.tooltip.CommonUtils

import com.google.gson.annotations.SerializedName

data class NearestZoneDetails(
    @SerializedName("id")
    val id: Long,

    @SerializedName("yz_name")
    val yzName: String?,

    @SerializedName("latitude")
    val latitude: Double?,

    @SerializedName("longitude")
    val longitude: Double?,

    @SerializedName("distance")
    val distance: Double? = 0.0
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(yzName)
        // Example: with latitude null, only the int 0 is written. The reader sees 0, yields null,
        // and skips readDouble, so the next read lands on longitude's marker.
        if (latitude == null) {
            parcel.writeInt(0)
        } else {
            // createFromParcel expects a non-zero int followed by the double for a present value,
            // so this call must write the value in that shape.
            CommonUtils.writeDouble(parcel, 1, latitude)
        }
        if (longitude == null) {
            parcel.writeInt(0)
        } else {
            CommonUtils.writeDouble(parcel, 1, longitude)
        }
        if (distance == null) {
            parcel.writeInt(0)
        } else {
            CommonUtils.writeDouble(parcel, 1, distance)
        }
    }

    /**
     * Naming the companion object CREATOR gives the class the static CREATOR field that Parcelable
     * requires.
     */
    companion object CREATOR : Parcelable.Creator<NearestZoneDetails> {
        /**
         * For each coordinate and the distance, the marker is read first, and readDouble runs only
         * when the marker is non-zero.
         */
        override fun createFromParcel(parcel: Parcel): NearestZoneDetails {
            return NearestZoneDetails(
                parcel.readLong(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                if (parcel.readInt() == 0) null else parcel.readDouble()
            )
        }

        override fun newArray(size: Int): Array<NearestZoneDetails?> {
            return arrayOfNulls(size)
        }
    }
}
