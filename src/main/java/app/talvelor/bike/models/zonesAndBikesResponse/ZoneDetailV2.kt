/*
 * Holds one zone's details (position, counts, flags, three bike lists and per-bike fields) and
 * copies them through an Android Parcel by hand. writeToParcel writes every field in a fixed
 * order, and Creator.createFromParcel reads them back in exactly that order, so the two must
 * always change together. Nullable ints, the bike lists, zone_distance and has_extra_range are
 * each preceded by a 0/1 presence flag, using the private Parcel helpers at the end of the file.
 * The companion CREATOR is the static field Android looks up to rebuild instances.
 */
package app.talvelor.bike.models.zonesAndBikesResponse

import android.os.Parcel
import android.os.Parcelable
import app.talvelor.bike.models.newbikelocationresponse.ZoneDistanceV2

/**
 * The defaults (distance 0.0, empty lists, has_extra_range false) apply only to direct
 * construction; createFromParcel passes every argument, so a list written as null comes back null,
 * not empty.
 */
data class ZoneDetailV2(
    var id: Long,
    var description: String?,
    var move_count: Int?,
    var miracle_count: Int?,
    var miracle_1_count: Int?,
    var miracle_2_count: Int?,
    var miracle_2_5_count: Int?,
    var dex_count: Int?,
    var latitude: Double,
    var longitude: Double,
    var distance: Double = 0.0,
    var is_move_zone: Int,
    var is_miracle_zone: Int,
    var is_dex_zone: Int,
    var is_private: Int,
    var yz_photo_count: Int,
    var yz_photo_thumbnail: String?,
    var move_bikes: List<BikeDetail>? = ArrayList(),
    var miracle_bikes: List<BikeDetail>? = ArrayList(),
    var dex_bikes: List<BikeDetail>? = ArrayList(),
    var zone_distance: ZoneDistanceV2?,
    var bike_id: String?,
    var bike_group: Int,
    var game_rank: Int,
    var bike_category: Int,
    var last_sanitized_dt: Long,
    var is_yz: Int,
    var battery_percentage: Double,
    var estimated_distance: String?,
    var estimated_distance_range: String?,
    var display_dte_range: Int?,
    var show_sanitized_text: Boolean,
    var sanitized_text: String?,
    var sanitized_dt: String?,
    var has_extra_range: Boolean? = false
) : Parcelable {

    /**
     * Zero means the parcel carries no file descriptors or other special objects.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order is the wire format: inserting, removing or reordering a write shifts every
     * later read in createFromParcel.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeString(description)
        dest.writeNullableInt(move_count)
        dest.writeNullableInt(miracle_count)
        dest.writeNullableInt(miracle_1_count)
        dest.writeNullableInt(miracle_2_count)
        dest.writeNullableInt(miracle_2_5_count)
        dest.writeNullableInt(dex_count)
        dest.writeDouble(latitude)
        dest.writeDouble(longitude)
        dest.writeDouble(distance)
        dest.writeInt(is_move_zone)
        dest.writeInt(is_miracle_zone)
        dest.writeInt(is_dex_zone)
        dest.writeInt(is_private)
        dest.writeInt(yz_photo_count)
        dest.writeString(yz_photo_thumbnail)
        dest.writeBikeList(move_bikes, flags)
        dest.writeBikeList(miracle_bikes, flags)
        dest.writeBikeList(dex_bikes, flags)
        // Copying the var into a local lets Kotlin smart-cast it to non-null; the flag tells the
        // reader whether a ZoneDistanceV2 body follows.
        val zoneDistance = zone_distance
        if (zoneDistance == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            zoneDistance.writeToParcel(dest, flags)
        }
        dest.writeString(bike_id)
        dest.writeInt(bike_group)
        dest.writeInt(game_rank)
        dest.writeInt(bike_category)
        dest.writeLong(last_sanitized_dt)
        dest.writeInt(is_yz)
        dest.writeDouble(battery_percentage)
        dest.writeString(estimated_distance)
        dest.writeString(estimated_distance_range)
        dest.writeNullableInt(display_dte_range)
        // Parcel has no plain boolean writer used here, so true is 1 and false 0; the reader
        // treats any nonzero value as true.
        dest.writeInt(if (show_sanitized_text) 1 else 0)
        dest.writeString(sanitized_text)
        dest.writeString(sanitized_dt)
        // Three states are kept apart: null writes [0], true writes [1, 1], false writes [1, 0].
        val hasExtraRange = has_extra_range
        if (hasExtraRange == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (hasExtraRange) 1 else 0)
        }
    }

    class Creator: Parcelable.Creator<ZoneDetailV2> {
        override fun createFromParcel(source: Parcel): ZoneDetailV2 {
            // Kotlin evaluates named arguments in the order they are written, so these lines must
            // follow the write order, not the constructor's parameter order.
            return ZoneDetailV2(
                id = source.readLong(),
                description = source.readString(),
                move_count = source.readNullableInt(),
                miracle_count = source.readNullableInt(),
                miracle_1_count = source.readNullableInt(),
                miracle_2_count = source.readNullableInt(),
                miracle_2_5_count = source.readNullableInt(),
                dex_count = source.readNullableInt(),
                latitude = source.readDouble(),
                longitude = source.readDouble(),
                distance = source.readDouble(),
                is_move_zone = source.readInt(),
                is_miracle_zone = source.readInt(),
                is_dex_zone = source.readInt(),
                is_private = source.readInt(),
                yz_photo_count = source.readInt(),
                yz_photo_thumbnail = source.readString(),
                move_bikes = source.readBikeList(),
                miracle_bikes = source.readBikeList(),
                dex_bikes = source.readBikeList(),
                zone_distance = if (source.readInt() == 0) null else ZoneDistanceV2.CREATOR.createFromParcel(source),
                bike_id = source.readString(),
                bike_group = source.readInt(),
                game_rank = source.readInt(),
                bike_category = source.readInt(),
                last_sanitized_dt = source.readLong(),
                is_yz = source.readInt(),
                battery_percentage = source.readDouble(),
                estimated_distance = source.readString(),
                estimated_distance_range = source.readString(),
                display_dte_range = source.readNullableInt(),
                show_sanitized_text = source.readInt() != 0,
                sanitized_text = source.readString(),
                sanitized_dt = source.readString(),
                has_extra_range = if (source.readInt() == 0) null else source.readInt() != 0
            )
        }

        /**
         * Lets the framework allocate typed arrays when unparcelling arrays of this class.
         */
        override fun newArray(size: Int): Array<ZoneDetailV2?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ZoneDetailV2> = Creator()
    }
}

// Nullable values are written as a presence flag (0/1) followed by the value.
private fun Parcel.writeNullableInt(value: Int?) {
    // For example 5 is written as [1, 5] and null as [0], so the reader can tell null from a real
    // 0.
    if (value == null) {
        writeInt(0)
    } else {
        writeInt(1)
        writeInt(value)
    }
}

private fun Parcel.readNullableInt(): Int? {
    // Consumes one int for null and two for a value, mirroring writeNullableInt.
    return if (readInt() == 0) null else readInt()
}

// Lists are written as a presence flag, the size, then each element.
private fun Parcel.writeBikeList(list: List<BikeDetail>?, flags: Int) {
    if (list == null) {
        writeInt(0)
    } else {
        writeInt(1)
        // The size goes before the elements so the reader knows how many to read; an empty list
        // writes [1, 0], distinct from null's [0].
        writeInt(list.size)
        for (bike in list) {
            bike.writeToParcel(this, flags)
        }
    }
}

private fun Parcel.readBikeList(): ArrayList<BikeDetail>? {
    if (readInt() == 0) {
        return null
    }
    val size = readInt()
    // Presizes the list from the stored count; a count of 0 gives an empty, non-null list.
    val list = ArrayList<BikeDetail>(size)
    for (index in 0 until size) {
        // BikeDetail.CREATOR must consume exactly the bytes BikeDetail.writeToParcel wrote, or
        // every following element and field is misread.
        list.add(BikeDetail.CREATOR.createFromParcel(this))
    }
    return list
}
