/*
 * Holds display text for a free swap offer, with titles and descriptions in three variants, plus a
 * flag and texts for a swap confirmation popup, so it can be passed through an Android Parcel.
 * writeToParcel writes the fields in declaration order, and CREATOR.createFromParcel reads them
 * back in that same order, so both lists must change together.
 */
package app.talvelor.bike.lease.models

import android.os.Parcel
import android.os.Parcelable

data class FreeSwapData(
    var title: String?,
    var title_ka: String?,
    var title_hn: String?,
    var description: String?,
    var description_ka: String?,
    var description_hn: String?,
    var show_swap_confirm_popup: Boolean,
    var swap_confirm_title: String?,
    var swap_confirm_description: String?,
    var swap_confirm_cta1: String?,
    var swap_confirm_cta2: String?
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<FreeSwapData> {
        override fun createFromParcel(parcel: Parcel): FreeSwapData {
            // Read order must match writeToParcel exactly; moving one read would shift every later
            // string into the wrong field.
            return FreeSwapData(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<FreeSwapData?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(title_ka)
        parcel.writeString(title_hn)
        parcel.writeString(description)
        parcel.writeString(description_ka)
        parcel.writeString(description_hn)
        // A Parcel has no Boolean slot used here, so the flag travels as 1 or 0, and
        // createFromParcel treats any nonzero int as true.
        parcel.writeInt(if (show_swap_confirm_popup) 1 else 0)
        parcel.writeString(swap_confirm_title)
        parcel.writeString(swap_confirm_description)
        parcel.writeString(swap_confirm_cta1)
        parcel.writeString(swap_confirm_cta2)
    }
}
