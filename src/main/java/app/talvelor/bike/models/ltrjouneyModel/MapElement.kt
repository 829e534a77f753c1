/*
 * Carries a map element between Android components as a Parcel. writeToParcel and the private
 * Parcel constructor go through the fields in one fixed order. Nullable numbers pass through the
 * companion's read and write helpers, which put a presence int ahead of each value, while the two
 * non-null battery fields are written bare. Since the Parcel constructor is private, CREATOR is
 * the only way to rebuild an instance from outside.
 */
package app.talvelor.bike.models.ltrjouneyModel

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * One element of the journey map: a yulu zone ("yz"), a ymax battery station ("ymax"), a zone
 * shown for visibility only ("visbility_yz") or a stray bike shown by its title.
 */
data class MapElement(
    @SerializedName("id")
    val id: Int? = null,

    @SerializedName("type")
    val type: String? = null,

    @SerializedName("title")
    val title: String? = null,

    @SerializedName("latitude")
    val latitude: Double? = null,

    @SerializedName("longitude")
    val longitude: Double? = null,

    @SerializedName("distance")
    var distance: Double? = null,

    @SerializedName("zone_id")
    val zone_id: Int? = null,

    @SerializedName("zone_bike_count")
    val zone_bike_count: Int? = null,

    @SerializedName("is_zone_plus")
    val is_zone_plus: Int? = null,

    @SerializedName("zone_plus_open")
    val zonePlusOpen: Boolean? = null,

    @SerializedName("closing_time")
    val closing_time: String? = null,

    @SerializedName("bike_group")
    val bike_group: Int? = null,

    @SerializedName("bike_category")
    val bike_category: Int? = null,

    @SerializedName("is_miracle_zone")
    val is_miracle_zone: Int? = null,

    @SerializedName("is_express_zone")
    val is_express_zone: Int? = null,

    @SerializedName("is_dex_zone")
    val is_dex_zone: Int? = null,

    @SerializedName("ymax_battery_count")
    val ymax_battery_count: Int = 0,

    @SerializedName("ymax_is_active")
    val ymax_is_active: Int = 0,
) : Parcelable {

    /** A zone plus is open when the server says so; a missing flag counts as closed. */
    fun is_zone_plus_open(): Boolean = zonePlusOpen == true

    // The reads follow the order of writeToParcel; a null number is written as a 0 flag alone.
    private constructor(parcel: Parcel) : this(
        readInt(parcel),
        parcel.readString(),
        parcel.readString(),
        readDouble(parcel),
        readDouble(parcel),
        readDouble(parcel),
        readInt(parcel),
        readInt(parcel),
        readInt(parcel),
        if (parcel.readInt() == 0) null else parcel.readInt() == 1,
        parcel.readString(),
        readInt(parcel),
        readInt(parcel),
        readInt(parcel),
        readInt(parcel),
        readInt(parcel),
        parcel.readInt(),
        parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        writeInt(parcel, id)
        parcel.writeString(type)
        parcel.writeString(title)
        writeDouble(parcel, latitude)
        writeDouble(parcel, longitude)
        writeDouble(parcel, distance)
        writeInt(parcel, zone_id)
        writeInt(parcel, zone_bike_count)
        writeInt(parcel, is_zone_plus)
        // zonePlusOpen uses the same flag scheme by hand: null gives 0, true gives 1,1 and false
        // gives 1,0. The reader maps any second int other than 1 to false.
        if (zonePlusOpen == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(if (zonePlusOpen) 1 else 0)
        }
        parcel.writeString(closing_time)
        writeInt(parcel, bike_group)
        writeInt(parcel, bike_category)
        writeInt(parcel, is_miracle_zone)
        writeInt(parcel, is_express_zone)
        writeInt(parcel, is_dex_zone)
        // These two are non-null Ints with no flag, so each occupies one int and the reader takes
        // them with plain readInt calls.
        parcel.writeInt(ymax_battery_count)
        parcel.writeInt(ymax_is_active)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MapElement> = object : Parcelable.Creator<MapElement> {
            override fun createFromParcel(parcel: Parcel): MapElement = MapElement(parcel)
            override fun newArray(size: Int): Array<MapElement?> = arrayOfNulls(size)
        }

        /**
         * Returns null after consuming only the flag when it is 0; otherwise the following int is
         * the value.
         */
        private fun readInt(parcel: Parcel): Int? = if (parcel.readInt() == 0) null else parcel.readInt()

        /**
         * The flag is an int even before a double, so a present latitude of 12.9 takes one int (1)
         * and one double (12.9), and an absent one takes only the int 0.
         */
        private fun readDouble(parcel: Parcel): Double? = if (parcel.readInt() == 0) null else parcel.readDouble()

        private fun writeInt(parcel: Parcel, value: Int?) {
            if (value == null) parcel.writeInt(0) else {
                parcel.writeInt(1)
                parcel.writeInt(value)
            }
        }

        /**
         * Must stay paired with readDouble: after the flag, the value is written with writeDouble,
         * which is exactly what readDouble reads back.
         */
        private fun writeDouble(parcel: Parcel, value: Double?) {
            if (value == null) parcel.writeInt(0) else {
                parcel.writeInt(1)
                parcel.writeDouble(value)
            }
        }
    }
}
