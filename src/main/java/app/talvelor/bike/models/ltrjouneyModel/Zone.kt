/*
 * Zone is a Gson-mapped record for a zone or swap station, made Parcelable so it can be passed
 * between Android components. The Parcel constructor and writeToParcel form one fixed sequence:
 * each value is written and read at the same position, so adding, removing or reordering a
 * property means changing both in step. The nullable show_tag and the nested
 * activeTokenDetailsResponse come last, each preceded by an int presence marker. The CREATOR
 * companion rebuilds instances through the Parcel constructor.
 */
package app.talvelor.bike.models.ltrjouneyModel

import android.os.Parcel
import android.os.Parcelable
import app.talvelor.bike.customView.tooltip.CommonUtils
import app.talvelor.bike.models.wynn.responses.ActiveTokenDetailsResponse
import com.google.gson.annotations.SerializedName

/**
 * Gson sets these properties by their SerializedName keys. Because several parameters have no
 * default, there is no no-arg constructor, so Gson does not run this constructor and a missing key
 * leaves the JVM zero value (0, null or false) rather than the -1 or false written here; those
 * defaults only apply when Kotlin code calls the constructor.
 */
data class Zone(

    @SerializedName("battery_percentage")
    val batteryPercentage: Double = 0.0,

    @SerializedName("bike_category")
    val bikeCategory: Int = -1,

    @SerializedName("bike_count")
    val bikeCount: Int = -1,

    @SerializedName("bike_name")
    val bikeName: String?,

    @SerializedName("description")
    val description: String?,

    @SerializedName("estimated_distance")
    val estimatedDistance: Int = -1,

    @SerializedName("game_rank")
    val gameRank: Int = -1,

    @SerializedName("id")
    val id: Int = -1,

    @SerializedName("inside_zone")
    val insideZone: Boolean = false,

    @SerializedName("is_private")
    val isPrivate: Int = -1,

    @SerializedName("is_zone_plus")
    val is_zone_plus: Int = -1,

    @SerializedName("is_yz")
    val isYz: Int = -1,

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

    @SerializedName("zone_accuracy_radius")
    val zoneAccuracyRadius: Int = -1,

    @SerializedName("zone_id")
    val zoneId: Int = -1,

    @SerializedName("is_swap_station")
    var isSwapStation: Int = -1,

    @SerializedName("station_name")
    var station_name: String?,

    @SerializedName("start_hr")
    var start_hr: Long,

    @SerializedName("end_hr")
    var end_hr: Long,

    @SerializedName("distance")
    var distance: Double,

    @SerializedName("is_active")
    var is_active: Int,

    @SerializedName("is_open")
    var is_open: Int,

    @SerializedName("battery_count")
    var battery_count: Int,

    @SerializedName("battery_count_text")
    var battery_count_text: String?,

    @SerializedName("battery_count_text_colour")
    var battery_count_text_colour: String?,

    @SerializedName("title")
    var title: String?,

    @SerializedName("subtitle")
    var subtitle: String?,

    @SerializedName("swap_charge")
    var swap_charge: String?,

    @SerializedName("percentage_range")
    var percentage_range: String?,

    @SerializedName("not_available_title")
    var not_available_title: String?,

    @SerializedName("not_available_description")
    var not_available_description: String?,

    @SerializedName("tag_background_color")
    var tag_background_color: String?,

    @SerializedName("tag_name")
    val tag_name: String?,

    @SerializedName("show_tag")
    val show_tag: Boolean?,

    var activeTokenDetailsResponse: ActiveTokenDetailsResponse? = null

    ) : Parcelable {
    // Reads are positional: the Nth read feeds the Nth constructor parameter, so one mismatched
    // type or count shifts every later value. For the last two parameters, a leading 0 means null
    // and nothing more is read; for example, a null activeTokenDetailsResponse leaves only a
    // single 0 int on the parcel.
    constructor(parcel: Parcel) : this( // Here you of course read each property back the order you wrote them
        parcel.readDouble(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt() != 0,
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readLong(),
        parcel.readLong(),
        parcel.readDouble(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else (parcel.readInt() != 0),
        if (parcel.readInt() == 0) null else ActiveTokenDetailsResponse.CREATOR.createFromParcel(parcel)
    )

    // Writes must follow the Parcel constructor's order exactly, with matching types (Double, Int,
    // String, Long), or the reader will misalign.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(batteryPercentage)
        parcel.writeInt(bikeCategory)
        parcel.writeInt(bikeCount)
        parcel.writeString(bikeName)
        parcel.writeString(description)
        parcel.writeInt(estimatedDistance)
        parcel.writeInt(gameRank)
        parcel.writeInt(id)
        // A Boolean is stored as an int because the reader turns it back into a Boolean with
        // readInt() != 0, so 1 becomes true and 0 becomes false.
        parcel.writeInt(if (insideZone) 1 else 0)
        parcel.writeInt(isPrivate)
        parcel.writeInt(is_zone_plus)
        parcel.writeInt(isYz)
        parcel.writeString(lastSanitizedDt)
        parcel.writeString(latitude)
        parcel.writeString(longitude)
        parcel.writeString(tag)
        parcel.writeString(tagColour)
        parcel.writeInt(zoneAccuracyRadius)
        parcel.writeInt(zoneId)
        parcel.writeInt(isSwapStation)
        parcel.writeString(station_name)
        parcel.writeLong(start_hr)
        parcel.writeLong(end_hr)
        parcel.writeDouble(distance)
        parcel.writeInt(is_active)
        parcel.writeInt(is_open)
        parcel.writeInt(battery_count)
        parcel.writeString(battery_count_text)
        parcel.writeString(battery_count_text_colour)
        parcel.writeString(title)
        parcel.writeString(subtitle)
        parcel.writeString(swap_charge)
        parcel.writeString(percentage_range)
        parcel.writeString(not_available_title)
        parcel.writeString(not_available_description)
        parcel.writeString(tag_background_color)
        parcel.writeString(tag_name)
        // The reader first reads a marker int, where 0 means null, and then, if the marker is not
        // 0, reads a second int as the value. So whatever CommonUtils.writeBoolean writes for a
        // non-null value must match that marker-then-int shape.
        if (show_tag == null) {
            parcel.writeInt(0)
        } else {
            CommonUtils.writeBoolean(parcel, 1, show_tag)
        }
        if (activeTokenDetailsResponse == null) {
            parcel.writeInt(0)
        } else {
            // Marker 1 tells the reader to hand the rest of the parcel to
            // ActiveTokenDetailsResponse.CREATOR.
            parcel.writeInt(1)
            // The nested object writes its own fields inline after the marker, which is why it
            // must stay the final item in the parcel.
            activeTokenDetailsResponse!!.writeToParcel(parcel, flags)
        }
    }

    // Returning 0 declares that the parcel carries no file descriptors.
    override fun describeContents(): Int {
        return 0
    }

    // Android finds the creator through a static field named CREATOR, and naming the companion
    // object CREATOR exposes it as that field.
    companion object CREATOR : Parcelable.Creator<Zone> {
        override fun createFromParcel(parcel: Parcel): Zone {
            return Zone(parcel)
        }

        /**
         * Android fills the returned array itself, so every slot starts as null.
         */
        override fun newArray(size: Int): Array<Zone?> {
            return arrayOfNulls(size)
        }
    }
}
