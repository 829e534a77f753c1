/*
 * Describes a bike and zone lookup request, with Gson key names for the JSON body and Parcelable
 * support so it can travel between Android components. writeToParcel flattens the fields into a
 * fixed sequence, and the companion CREATOR rebuilds an instance by reading that same sequence
 * back. The two methods must stay in step whenever a field is added or reordered.
 */
package app.talvelor.bike.models.ltrjouneyModel

import android.os.Parcel
import android.os.Parcelable

import app.talvelor.bike.models.requestObjects.BaseRequest

import com.google.gson.annotations.SerializedName

/**
 * Only latitude and longitude lack defaults, so every caller must supply a position. bikeName is
 * an Int sent under the key bike_group.
 */
data class LtrBikesAndZoneRequestModel(
    @SerializedName("bike_category") val bikeCategory : Int= 0,
    @SerializedName("bike_group") val bikeName : Int = 0,
    @SerializedName("latitude") val latitude : Double,
    @SerializedName("longitude") val longitude : Double,
    @SerializedName("showMapItems") val showMapItems : Boolean= true,
    @SerializedName("show_zones") val show_zones : Boolean= false,
    @SerializedName("show_visibility_zones") val showVisibilityZones : Boolean= true,
    @SerializedName("first_time_load") val firstTimeLoad : Boolean= false,

    ): BaseRequest(), Parcelable {

    /**
     * The write order must match the positional argument order in createFromParcel, or values land
     * in the wrong fields.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(bikeCategory)
        parcel.writeInt(bikeName)
        parcel.writeDouble(latitude)
        parcel.writeDouble(longitude)
        // Booleans are stored as ints, 1 for true and 0 for false.
        parcel.writeInt(if (showMapItems) 1 else 0)
        parcel.writeInt(if (show_zones) 1 else 0)
        parcel.writeInt(if (showVisibilityZones) 1 else 0)
        parcel.writeInt(if (firstTimeLoad) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<LtrBikesAndZoneRequestModel> {
        override fun createFromParcel(parcel: Parcel): LtrBikesAndZoneRequestModel {
            // Reads in the write order; any nonzero int becomes true.
            return LtrBikesAndZoneRequestModel(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<LtrBikesAndZoneRequestModel?> {
            return arrayOfNulls(size)
        }
    }
}
