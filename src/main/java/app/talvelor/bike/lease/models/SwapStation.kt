/*
 * Models a battery swap station with location, opening hours, distance, battery count and display
 * texts, and makes it Parcelable. writeToParcel and the Parcel constructor walk the fields in one
 * fixed order. Non-null Ints are written bare. Each nullable Double or Long gets a presence marker
 * first, so the reader knows whether a number follows. CREATOR is the platform's entry point for
 * rebuilding instances and arrays of them.
 */
package app.talvelor.bike.lease.models

import android.os.Parcel
import android.os.Parcelable

data class SwapStation(
    val id: Int,
    var station_name: String?,
    var latitude: Double?,
    var longitude: Double?,
    var start_hr: Long?,
    var end_hr: Long?,
    var distance: Double?,
    var is_active: Int,
    var battery_count: Int,
    var title: String?,
    var subtitle: String?,
    var swap_charge: String?,
    var percentage_range: String?,
    var not_available_title: String?,
    var not_available_description: String?

):Parcelable {
    // Nullable numbers are preceded by a marker int: 0 for null, 1 for a value.
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        if (parcel.readInt() == 0) null else parcel.readLong(),
        if (parcel.readInt() == 0) null else parcel.readLong(),
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    /**
     * Every write here must line up one-to-one with a read in the Parcel constructor; adding,
     * removing or reordering a field on only one side shifts all later reads. For example,
     * latitude 12.5 writes 1 then 12.5, while a null latitude writes only 0, and the reader then
     * skips readDouble.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(station_name)
        // Copying the var into a local val lets Kotlin smart-cast it to non-null. Kotlin does not
        // smart-cast a mutable property, so writeDouble(latitude) would not compile on the
        // property itself.
        val latitude = latitude
        if (latitude == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(latitude)
        }
        val longitude = longitude
        if (longitude == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(longitude)
        }
        val start_hr = start_hr
        if (start_hr == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(start_hr)
        }
        val end_hr = end_hr
        if (end_hr == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(end_hr)
        }
        val distance = distance
        if (distance == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(distance)
        }
        // is_active and battery_count are non-null Ints, so they carry no marker.
        parcel.writeInt(is_active)
        parcel.writeInt(battery_count)
        parcel.writeString(title)
        parcel.writeString(subtitle)
        parcel.writeString(swap_charge)
        parcel.writeString(percentage_range)
        parcel.writeString(not_available_title)
        parcel.writeString(not_available_description)
    }

    /**
     * Zero means the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SwapStation> {
        override fun createFromParcel(parcel: Parcel): SwapStation {
            return SwapStation(parcel)
        }

        /**
         * Returns an all-null array for the platform to fill.
         */
        override fun newArray(size: Int): Array<SwapStation?> {
            return arrayOfNulls(size)
        }
    }
}
