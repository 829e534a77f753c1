/*
 * Holds the text, colours, icon and call-to-action of an intro popup, decoded from JSON by Gson
 * and passed between components as a Parcelable. All seven fields are nullable strings, written
 * and read back by position in constructor order.
 */
package app.talvelor.bike.lease.models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * titleColor is bound to the JSON key title_coulour exactly as spelled, so changing that key
 * string would stop Gson from filling it.
 */
data class IntroPopupData(
    @SerializedName("title") val title: String?,
    @SerializedName("subtitle") val subtitle: String?,
    @SerializedName("cta_text") val ctaText: String?,
    @SerializedName("cta_action") var ctaAction: String?,
    @SerializedName("title_coulour") var titleColor: String?,
    @SerializedName("subtitle_colour") var subtitleColor: String?,
    @SerializedName("icon_image") var iconImage: String?
):Parcelable{

    /**
     * writeString accepts null, so the strings need no presence flags, unlike the Int and Boolean
     * fields in the other models.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(subtitle)
        parcel.writeString(ctaText)
        parcel.writeString(ctaAction)
        parcel.writeString(titleColor)
        parcel.writeString(subtitleColor)
        parcel.writeString(iconImage)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<IntroPopupData> {
        override fun createFromParcel(parcel: Parcel): IntroPopupData {
            // The seven reads fill the constructor in the writer's order; adding a field means
            // adding it at the same place in both methods.
            return IntroPopupData(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<IntroPopupData?> {
            return arrayOfNulls(size)
        }
    }
}
