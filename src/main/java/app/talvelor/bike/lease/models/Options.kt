/*
 * Describes one option with a code, icon and title, which Gson fills from JSON through the
 * annotated keys, and passes it between components as a Parcelable.
 */
package app.talvelor.bike.lease.models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Options(
    @SerializedName("option_code")
    val optionCode: String?,
    @SerializedName("option_icon")
    val optionIcon: String?,
    @SerializedName("option_title")
    val optionTitle: String?
):Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The three strings are written in declaration order, and createFromParcel reads them back
        // in that same order; swapping either side would quietly mix up the fields.
        parcel.writeString(optionCode)
        parcel.writeString(optionIcon)
        parcel.writeString(optionTitle)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Options> {
        override fun createFromParcel(parcel: Parcel): Options {
            return Options(
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<Options?> {
            return arrayOfNulls(size)
        }
    }

}
