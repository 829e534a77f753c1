/*
 * Holds a popup's title, subtitle and call-to-action text, each in three variants, plus a
 * call-to-action color, with Gson mapping each property to its JSON key. The class is Parcelable
 * so it can pass between Android components. writeToParcel writes the ten nullable strings in
 * declaration order, and the Parcel constructor, reached through CREATOR, reads them back in that
 * same order.
 */
package app.talvelor.bike.models.nps

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class SubmitPopupResponse(

    @SerializedName("title")
    var title: String?,

    @SerializedName("title_hn")
    var titleHn: String?,

    @SerializedName("title_ka")
    var titleKa: String?,

    @SerializedName("subtitle")
    var subtitle: String?,

    @SerializedName("subtitle_hn")
    var subtitleHn: String?,

    @SerializedName("subtitle_ka")
    var subtitleKa: String?,

    @SerializedName("cta_text")
    var ctaText: String?,

    @SerializedName("cta_text_hn")
    var ctaTextHn: String?,

    @SerializedName("cta_text_ka")
    var ctaTextKa: String?,

    @SerializedName("cta_text_color")
    var ctaTextColor:String?

): Parcelable{
    /**
     * Reads the ten strings by position, so each readString must match the writeString at the same
     * position in writeToParcel; a null written there comes back as null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(titleHn)
        parcel.writeString(titleKa)
        parcel.writeString(subtitle)
        parcel.writeString(subtitleHn)
        parcel.writeString(subtitleKa)
        parcel.writeString(ctaText)
        parcel.writeString(ctaTextHn)
        parcel.writeString(ctaTextKa)
        parcel.writeString(ctaTextColor)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SubmitPopupResponse> {
        override fun createFromParcel(parcel: Parcel): SubmitPopupResponse {
            return SubmitPopupResponse(parcel)
        }

        override fun newArray(size: Int): Array<SubmitPopupResponse?> {
            return arrayOfNulls(size)
        }
    }
}
