/*
 * Holds temperature values, a description, two yes/no flags and a code string, filled from JSON by
 * Gson using the SerializedName keys and passed between Android components as a Parcelable.
 * writeToParcel and CREATOR.createFromParcel must handle the fields in the same order, because a
 * Parcel has no field names. Nullable numbers and booleans get an int presence flag before the
 * value. Strings go through writeString and readString with no flag.
 */
package app.talvelor.bike.models.wynn.homePage

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class WeatherDetails(
    @SerializedName("temp_c")
    var temp_c: Double?,
    @SerializedName("temp_f")
    var temp_f: Double?,
    @SerializedName("temp_description")
    var tempDescription: String?,
    @SerializedName("is_day")
    var isDay: Boolean?,
    @SerializedName("to_show")
    var toShow: Boolean?,
    @SerializedName("weather_code")
    var weatherCode: String?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The flag 0 means null and nothing more is written for this field. The flag 1 is followed
        // by the value, so a temp_c of 21.5 writes 1 and then 21.5.
        if (temp_c == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(temp_c as Double)
        }
        if (temp_f == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(temp_f as Double)
        }
        parcel.writeString(tempDescription)
        // The boolean is stored as an int after the flag. So isDay=false writes 1 then 0, while
        // null writes only 0, which keeps false and null apart on reading.
        if (isDay == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isDay as Boolean) 1 else 0)
        }
        if (toShow == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (toShow as Boolean) 1 else 0)
        }
        // weatherCode is written last to match the final readString in createFromParcel. A new
        // field must go at the same position in both methods.
        parcel.writeString(weatherCode)
    }

    /**
     * Returning 0 declares that the flattened data holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WeatherDetails> = object : Parcelable.Creator<WeatherDetails> {
            override fun createFromParcel(parcel: Parcel): WeatherDetails {
                // Nullable values are prefixed with a presence flag (0 = null)
                return WeatherDetails(
                    if (parcel.readInt() != 0) parcel.readDouble() else null,
                    if (parcel.readInt() != 0) parcel.readDouble() else null,
                    parcel.readString(),
                    if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
                    if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<WeatherDetails?> {
                return arrayOfNulls(size)
            }
        }
    }
}
