/*
 * Holds one bike's data, with Gson mapping each snake_case JSON key to a property, and lets it
 * travel between Android components as a Parcelable. writeToParcel lays the fields down in
 * constructor order, and CREATOR.createFromParcel reads them back in that same order, so the two
 * must change together. The two nullable trailing fields carry a leading marker int so that null
 * survives the round trip.
 */
package app.talvelor.bike.models.ltrjouneyModel

import android.os.Parcel
import android.os.Parcelable
import app.talvelor.bike.customView.tooltip.CommonUtils
import com.google.gson.annotations.SerializedName

data class Bike(
    @SerializedName("battery_percentage")
    val batteryPercentage: Double,
    @SerializedName("bike_category")
    val bikeCategory: Int,
    @SerializedName("bike_group")
    val bikeGroup: Int,
    @SerializedName("bike_name")
    val bikeName: String?,
    @SerializedName("game_rank")
    val gameRank: Int,
    @SerializedName("inside_zone")
    val insideZone: Boolean,
    @SerializedName("is_yz")
    val isYz: Int,
    @SerializedName("last_sanitized_dt")
    val lastSanitizedDt: String?,
    @SerializedName("latitude")
    val latitude: String?,
    @SerializedName("longitude")
    val longitude: String?,
    @SerializedName("tag")
    val tag: String?,
    @SerializedName("tag_colour")
    val tagColour: String?,
    @SerializedName("zone_id")
    val zoneId: Int,
    @SerializedName("distance")
    val distance: Double,
    @SerializedName("is_selected")
    var is_selected: Int,
    @SerializedName("estimated_distance")
    var estimatedDistance: String?,
    @SerializedName("estimated_distance_range")
    var estimatedDistanceRange: String?,
    @SerializedName("display_dte_range")
    var displayDteRange: Int?,
    @SerializedName("has_extra_range")
    var hasExtraRange: Boolean? = false
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(batteryPercentage)
        parcel.writeInt(bikeCategory)
        parcel.writeInt(bikeGroup)
        parcel.writeString(bikeName)
        parcel.writeInt(gameRank)
        // The Boolean goes into the parcel as the int 1 or 0, and the reader treats any nonzero
        // value as true.
        parcel.writeInt(if (insideZone) 1 else 0)
        parcel.writeInt(isYz)
        parcel.writeString(lastSanitizedDt)
        parcel.writeString(latitude)
        parcel.writeString(longitude)
        parcel.writeString(tag)
        parcel.writeString(tagColour)
        parcel.writeInt(zoneId)
        parcel.writeDouble(distance)
        parcel.writeInt(is_selected)
        parcel.writeString(estimatedDistance)
        parcel.writeString(estimatedDistanceRange)
        // The property is copied to a local so the null check can smart-cast it, which a var
        // property does not allow.
        val displayDteRange = this.displayDteRange
        if (displayDteRange == null) {
            // A lone 0 marks null, and the reader then skips reading a value, so nothing else is
            // written for this field.
            parcel.writeInt(0)
        } else {
            // The reader treats any nonzero marker as present and then reads one more int as the
            // value.
            CommonUtils.writeInteger(parcel, 1, displayDteRange)
        }
        val hasExtraRange = this.hasExtraRange
        if (hasExtraRange == null) {
            parcel.writeInt(0)
        } else {
            // After a nonzero marker the reader reads one more int and maps nonzero to true, so a
            // marker followed by 0 comes back as false.
            CommonUtils.writeBoolean(parcel, 1, hasExtraRange)
        }
    }

    /**
     * Returns 0 because the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Bike> {
        /**
         * Reads must follow writeToParcel exactly; one read out of place shifts every later field.
         */
        override fun createFromParcel(parcel: Parcel): Bike {
            return Bike(
                parcel.readDouble(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readDouble(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0
            )
        }

        /**
         * Slots start as null for the framework to fill.
         */
        override fun newArray(size: Int): Array<Bike?> {
            return arrayOfNulls(size)
        }
    }
}
