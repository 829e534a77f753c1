/*
 * Zone holds one map zone with its bike lists, counts and display text, and it can cross process
 * boundaries as a Parcelable. writeToParcel writes the fields in a fixed order, and
 * Creator.createFromParcel reads them back in that same order, so the two must always change
 * together. Each of the three bike lists is stored as a count followed by that many BikeDetail
 * records, which are written by each BikeDetail itself and read back through BikeDetail.CREATOR.
 * The last field, display_dte_range, is written after a presence flag so that a null value
 * survives the round trip.
 */
package app.talvelor.bike.models.newHomePage.mapsAndZone

import android.os.Parcel
import android.os.Parcelable
import app.talvelor.bike.models.zonesAndBikesResponse.BikeDetail

/**
 * The show_tag default of false only applies to callers using named arguments, because Creator
 * passes every value by position.
 */
data class Zone(
    val battery_percentage : Double,
    val bike_category : Int,
    val bike_id : String,
    val capsules : List<String>,
    val current_distance : Double,
    val description : String,
    val distance : Double,
    val estimated_distance : String,
    val game_rank : Int,
    var id : Int,
    val is_miracle_zone : Int,
    val is_dex_zone : Int,
    val is_move_zone : Int,
    val is_private : Int,
    val is_yz : Int,
    val last_sanitized_dt : Long,
    val latitude : Double,
    val longitude : Double,
    val miracle_bikes : ArrayList<BikeDetail>,
    val miracle_count : Int,
    val move_bikes : ArrayList<BikeDetail>,
    val dex_bikes : ArrayList<BikeDetail>,
    val move_count : Int,
    val miracle_1_count : Int,
    val miracle_2_count : Int,
    val miracle_2_5_count : Int,
    val dex_count : Int,
    val bike_group : Int,
    val sanitized_dt : String,
    val sanitized_text : String,
    val show_sanitized_text : Boolean,
    var show_tag : Boolean = false,
    var tag : String?,
    var tag_color : String?,
    val yz_photo_count : Int,
    val yz_photo_thumbnail : String?,
    val zone_accuracy_radius : Double,
    val text: String,
    val text_color: String?,
    var estimated_distance_range : String?,
    var display_dte_range: Int?
) : Parcelable {

    /**
     * A Parcel stores no field names, so swapping two writes here without swapping the matching
     * reads in createFromParcel shifts every later value.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(battery_percentage)
        parcel.writeInt(bike_category)
        parcel.writeString(bike_id)
        parcel.writeStringList(capsules)
        parcel.writeDouble(current_distance)
        parcel.writeString(description)
        parcel.writeDouble(distance)
        parcel.writeString(estimated_distance)
        parcel.writeInt(game_rank)
        parcel.writeInt(id)
        parcel.writeInt(is_miracle_zone)
        parcel.writeInt(is_dex_zone)
        parcel.writeInt(is_move_zone)
        parcel.writeInt(is_private)
        parcel.writeInt(is_yz)
        parcel.writeLong(last_sanitized_dt)
        parcel.writeDouble(latitude)
        parcel.writeDouble(longitude)
        // The size comes first so the reader knows how many BikeDetail records to consume; for
        // example, two miracle bikes write 2 and then two records.
        parcel.writeInt(miracle_bikes.size)
        miracle_bikes.forEach { it.writeToParcel(parcel, flags) }
        // miracle_count sits between the miracle and move lists here and also in the constructor,
        // so the read order still lines up.
        parcel.writeInt(miracle_count)
        parcel.writeInt(move_bikes.size)
        move_bikes.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeInt(dex_bikes.size)
        dex_bikes.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeInt(move_count)
        parcel.writeInt(miracle_1_count)
        parcel.writeInt(miracle_2_count)
        parcel.writeInt(miracle_2_5_count)
        parcel.writeInt(dex_count)
        parcel.writeInt(bike_group)
        parcel.writeString(sanitized_dt)
        parcel.writeString(sanitized_text)
        // Booleans go in as 1 or 0, and the reader treats any nonzero int as true.
        parcel.writeInt(if (show_sanitized_text) 1 else 0)
        parcel.writeInt(if (show_tag)1 else 0)
        // tag and tag_color may be null; writeString accepts null, and readString returns it as
        // null.
        parcel.writeString(tag)
        parcel.writeString(tag_color)
        parcel.writeInt(yz_photo_count)
        parcel.writeString(yz_photo_thumbnail)
        parcel.writeDouble(zone_accuracy_radius)
        parcel.writeString(text)
        parcel.writeString(text_color)
        parcel.writeString(estimated_distance_range)
        // Presence flag first, then the value when present
        val displayDteRange = display_dte_range
        // For example, null writes a single 0, while 5 writes 1 and then 5.
        if (displayDteRange == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(displayDteRange)
        }
    }

    /**
     * Returning 0 reports that the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Fields declared non-null are read with !!, so a null string or list in those positions
     * throws NullPointerException instead of building a Zone.
     */
    class Creator : Parcelable.Creator<Zone> {
        override fun createFromParcel(parcel: Parcel): Zone {
            return Zone(
                parcel.readDouble(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.createStringArrayList()!!,
                parcel.readDouble(),
                parcel.readString()!!,
                parcel.readDouble(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readLong(),
                parcel.readDouble(),
                parcel.readDouble(),
                ArrayList<BikeDetail>().apply {
                    // The leading int gives the record count, so a count of 0 yields an empty list
                    // and nothing further is read for it.
                    repeat(parcel.readInt()) {
                        add(BikeDetail.CREATOR.createFromParcel(parcel))
                    }
                },
                parcel.readInt(),
                ArrayList<BikeDetail>().apply {
                    repeat(parcel.readInt()) {
                        add(BikeDetail.CREATOR.createFromParcel(parcel))
                    }
                },
                ArrayList<BikeDetail>().apply {
                    repeat(parcel.readInt()) {
                        add(BikeDetail.CREATOR.createFromParcel(parcel))
                    }
                },
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt()!= 0,
                parcel.readInt()!= 0,
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readDouble(),
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) {
                    // A flag of 0 means the value was null when written, so no second int follows.
                    null
                } else {
                    parcel.readInt()
                }
            )
        }

        /**
         * Parcel uses this to allocate typed arrays when reading several Zones; every slot starts
         * as null.
         */
        override fun newArray(size: Int): Array<Zone?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Zone> = Creator()
    }
}
