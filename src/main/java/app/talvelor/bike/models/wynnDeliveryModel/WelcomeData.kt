/*
 * Holds the text, action and colour strings for a welcome call-to-action. Gson fills it from JSON
 * using the serialized names, and it travels between Android components as a Parcelable.
 * writeToParcel and the Parcel constructor must handle the six fields in the same order, because a
 * Parcel stores no field names.
 */
package app.talvelor.bike.models.wynnDeliveryModel

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class WelcomeData(
    @SerializedName("title")
    var title: String?,
    @SerializedName("sub_title")
    var subTitle: String?,
    @SerializedName("cta_text")
    var ctaText: String?,
    @SerializedName("cta_action")
    var ctaAction: String?,
    @SerializedName("cta_bg_color")
    var ctaBgColor: String?,
    @SerializedName("cta_text_color")
    var ctaTextColor: String?
) : Parcelable {
    /**
     * Reads each field back by position. readString returns null where writeString wrote null, so
     * every nullable field survives the round trip.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(subTitle)
        parcel.writeString(ctaText)
        parcel.writeString(ctaAction)
        parcel.writeString(ctaBgColor)
        parcel.writeString(ctaTextColor)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<WelcomeData> {
        override fun createFromParcel(parcel: Parcel): WelcomeData {
            return WelcomeData(parcel)
        }

        override fun newArray(size: Int): Array<WelcomeData?> {
            return arrayOfNulls(size)
        }
    }
}
