/*
 * Holds one destination and its zone as Gson reads them from JSON keys, and carries that data
 * between Android components as a Parcelable. writeToParcel and CREATOR.createFromParcel work as a
 * pair: they write and read the same nine values in the same order, so any field that is added or
 * reordered must be changed in both.
 */
package app.talvelor.bike.models.destinationSearch

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class DestinationDetailsModel(
    @SerializedName("destination_id")
    val destinationID : Long,
    @SerializedName("destination_latitude")
    val destinationLatitude : Double,
    @SerializedName("destination_longitude")
    val destinationLongitude : Double,
    @SerializedName("destination_zone_id")
    val destinationZoneId : Long,
    @SerializedName("destination_zone_latitude")
    val destinationZoneLatitude : Double,
    @SerializedName("destination_zone_longitude")
    val destinationZoneLongitude : Double,
    @SerializedName("destination_zone_name")
    val destinationZoneName : String?,
    @SerializedName("is_private")
    val isPrivate : Int,
    var destinationReachTime: Double,
) :Parcelable{
    companion object{
        @JvmField
        val CREATOR: Parcelable.Creator<DestinationDetailsModel> = object : Parcelable.Creator<DestinationDetailsModel> {
            override fun createFromParcel(parcel: Parcel): DestinationDetailsModel {
                // Arguments are read in constructor order, which matches the write order in
                // writeToParcel; reading a Long where a Double was written would misread the data
                // without raising an error.
                return DestinationDetailsModel(
                    parcel.readLong(),
                    parcel.readDouble(),
                    parcel.readDouble(),
                    parcel.readLong(),
                    parcel.readDouble(),
                    parcel.readDouble(),
                    parcel.readString(),
                    parcel.readInt(),
                    parcel.readDouble()
                )
            }

            override fun newArray(size: Int): Array<DestinationDetailsModel?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
       return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(destinationID)
        dest.writeDouble(destinationLatitude)
        dest.writeDouble(destinationLongitude)
        dest.writeLong(destinationZoneId)
        dest.writeDouble(destinationZoneLatitude)
        dest.writeDouble(destinationZoneLongitude)
        // writeString accepts null and readString returns it as null, which matches the nullable
        // destinationZoneName.
        dest.writeString(destinationZoneName)
        dest.writeInt(isPrivate)
        dest.writeDouble(destinationReachTime)
    }

}
