/*
 * Carries popup content that Gson fills from JSON by the serialized keys and that Android can
 * flatten into a Parcel. The Parcel holds no field names, so writeToParcel and the Parcel
 * constructor must handle the six values in the same order and with the same types.
 */
package app.talvelor.bike.models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class WynnJourneyPopupModel(
    @SerializedName("icon_image") val iconImage: String,
    @SerializedName("title") val title: String,
    @SerializedName("cta_two_show") val ctaTwoShow: Boolean,
    @SerializedName("cta_two_text") val ctaTwoText: String,
    @SerializedName("cta_two_action") val ctaTwoAction: String,
    @SerializedName("cta_two_color") val ctaTwoColor: String
) : Parcelable {

    /**
     * Reads the values back in write order; each !! throws NullPointerException if a string is
     * read as null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(iconImage)
        parcel.writeString(title)
        // The boolean is written as 1 or 0, and the constructor maps any nonzero int back to true.
        parcel.writeInt(if (ctaTwoShow) 1 else 0)
        parcel.writeString(ctaTwoText)
        parcel.writeString(ctaTwoAction)
        parcel.writeString(ctaTwoColor)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<WynnJourneyPopupModel> {
        override fun createFromParcel(parcel: Parcel): WynnJourneyPopupModel {
            return WynnJourneyPopupModel(parcel)
        }

        /**
         * Android calls this to allocate a typed array, and every slot starts as null.
         */
        override fun newArray(size: Int): Array<WynnJourneyPopupModel?> {
            return arrayOfNulls(size)
        }
    }
}
