/*
 * Holds a description text, an image URL and a text color that Gson fills from the JSON keys named
 * in the annotations, and lets them travel between Android components as a Parcelable.
 * writeToParcel and createFromParcel must handle the three nullable strings in the same order,
 * because a parcel stores values by position and not by name.
 */
package app.talvelor.bike.models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Description(

    @SerializedName("description")
    val description: String?,
    @SerializedName("image_url")
    val imageUrl: String?,
    @SerializedName("text_color")
    val textColor: String?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(description)
        parcel.writeString(imageUrl)
        parcel.writeString(textColor)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion must be named CREATOR so that Android can find it when it rebuilds the object
     * from a parcel.
     */
    companion object CREATOR : Parcelable.Creator<Description> {
        override fun createFromParcel(parcel: Parcel): Description {
            return Description(
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<Description?> {
            return arrayOfNulls(size)
        }
    }
}
