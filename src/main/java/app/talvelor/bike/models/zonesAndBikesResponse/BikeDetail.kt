/*
 * Carries one bike's position, battery level, range estimates and sanitization details, and
 * flattens them into an Android Parcel so the object can be passed between components.
 * writeToParcel writes each field in constructor order, and CREATOR.createFromParcel reads them
 * back in exactly that order. Parcel stores no field names, so adding, removing or reordering a
 * field on only one side shifts every later read. Nullable non-String fields carry a presence
 * flag, while Strings rely on Parcel's own null handling.
 */
package app.talvelor.bike.models.zonesAndBikesResponse

import android.os.Parcel
import android.os.Parcelable

data class BikeDetail(
    var bike_id: String?,
    var bike_name: String?,
    var game_rank: Int = 0,
    var latitude: Double,
    var longitude: Double,
    var bike_category: Int,
    var bike_group: Int,
    var last_sanitized_dt: Long = 0L,
    var battery_percentage: Double,
    var estimated_distance: String?,
    var show_sanitized_text: Boolean = false,
    var sanitized_text: String?,
    var sanitized_dt: String?,
    var estimated_distance_range: String?,
    var display_dte_range: Int?,
    var has_extra_range: Boolean? = false,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(bike_id)
        parcel.writeString(bike_name)
        parcel.writeInt(game_rank)
        parcel.writeDouble(latitude)
        parcel.writeDouble(longitude)
        parcel.writeInt(bike_category)
        parcel.writeInt(bike_group)
        parcel.writeLong(last_sanitized_dt)
        parcel.writeDouble(battery_percentage)
        parcel.writeString(estimated_distance)
        // Booleans go out as 1 or 0, and the reader treats any nonzero int as true.
        parcel.writeInt(if (show_sanitized_text) 1 else 0)
        parcel.writeString(sanitized_text)
        parcel.writeString(sanitized_dt)
        parcel.writeString(estimated_distance_range)
        // Nullable values are written as a presence flag followed by the value
        val displayDteRange = display_dte_range
        // For example, 25 writes the ints 1 then 25, while null writes only 0, so the reader must
        // test the flag before it reads a second int.
        if (displayDteRange == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(displayDteRange)
        }
        val hasExtraRange = has_extra_range
        if (hasExtraRange == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // A present false writes 1 then 0, which reads back as false rather than null, because
            // only the first int decides nullness.
            parcel.writeInt(if (hasExtraRange) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<BikeDetail> {
            // Every constructor argument is passed by position, so the default values declared for
            // game_rank, last_sanitized_dt and show_sanitized_text never apply here.
            override fun createFromParcel(parcel: Parcel): BikeDetail {
                return BikeDetail(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt(),
                    parcel.readDouble(),
                    parcel.readDouble(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readLong(),
                    parcel.readDouble(),
                    parcel.readString(),
                    parcel.readInt() != 0,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() != 0) parcel.readInt() != 0 else null
                )
            }

            override fun newArray(size: Int): Array<BikeDetail?> {
                return arrayOfNulls(size)
            }
        }
    }
}
