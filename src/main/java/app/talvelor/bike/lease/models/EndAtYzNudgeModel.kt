/*
 * Describes a nudge with six nullable strings that Gson fills from the JSON keys in the
 * SerializedName annotations, and which can be passed between Android components as a Parcelable.
 * A Parcel holds no field names, so writeToParcel and CREATOR must use the same field order.
 */
package app.talvelor.bike.lease.models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class EndAtYzNudgeModel(
    @SerializedName("title") val title: String?,
    @SerializedName("sub_title") val subtitle: String?,
    @SerializedName("img_url") val imageUrl: String?,
    @SerializedName("bg_color") var bgColor: String?,
    @SerializedName("stroke_color") var strokeColor: String?,
    @SerializedName("action") val clickAction: String?
) : Parcelable {

    /**
     * Writes the strings in constructor order. Adding or reordering a field needs the same change
     * in createFromParcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(subtitle)
        parcel.writeString(imageUrl)
        parcel.writeString(bgColor)
        parcel.writeString(strokeColor)
        parcel.writeString(clickAction)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<EndAtYzNudgeModel> {
        override fun createFromParcel(parcel: Parcel): EndAtYzNudgeModel {
            // Reads by position: the first string becomes title and the sixth becomes clickAction,
            // matching the write order.
            return EndAtYzNudgeModel(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<EndAtYzNudgeModel?> {
            return arrayOfNulls(size)
        }
    }
}
