/*
 * Describes a popup that Gson reads from JSON by the serialized names and that Android passes
 * between components as a Parcelable. writeToParcel and createFromParcel must handle the six
 * strings in the same order, because a Parcel is read back by position. A null field comes back as
 * null after the round trip.
 */
package app.talvelor.bike.models.ooznudges

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class NudgePopupInfo(
    @SerializedName("title")
    val title: String?,
    @SerializedName("subtitle")
    val subTitle: String?,
    @SerializedName("image_url")
    val imageUrl: String?,
    @SerializedName("cta_text")
    val ctaText: String?,
    @SerializedName("cta_action")
    val ctaAction: String?,
    @SerializedName("type")
    val type: String?
) : Parcelable {

    companion object {
        const val TYPE_NEGATIVE_BALANCE = "negative_balance"

        @JvmField
        val CREATOR = object : Parcelable.Creator<NudgePopupInfo> {
            override fun createFromParcel(parcel: Parcel): NudgePopupInfo {
                return NudgePopupInfo(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<NudgePopupInfo?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * A new field must be written here and read in createFromParcel at the same position.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(subTitle)
        parcel.writeString(imageUrl)
        parcel.writeString(ctaText)
        parcel.writeString(ctaAction)
        parcel.writeString(type)
    }
}
