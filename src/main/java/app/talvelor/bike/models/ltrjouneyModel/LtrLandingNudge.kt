/*
 * Carries the fields for a landing-screen nudge (title, subtitle, icon, colours, bike number and
 * an optional penalty) and makes them Parcelable. writeToParcel writes the fields in a fixed
 * order, and CREATOR reads them back in that same order. The optional penalty is written as a flag
 * followed by the value only when it is present.
 */
package app.talvelor.bike.models.ltrjouneyModel

import android.os.Parcel
import android.os.Parcelable

/**
 * Only display_nudge has a default. The other fields are nullable but must still be passed.
 */
class LtrLandingNudge(
    val display_nudge: Boolean = false,
    val nudge_title: String?,
    val penalty: Double?,
    val nudge_sub_title: String?,
    val nudge_icon: String?,
    val nudge_bg_color: String?,
    val nudge_border_color: String?,
    val bike_number: String?,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Stored as 1 or 0 and read back as true for any nonzero value.
        parcel.writeInt(if (display_nudge) 1 else 0)
        // writeString accepts null, so the nullable strings need no flag.
        parcel.writeString(nudge_title)
        // Presence flag before the optional penalty
        if (penalty == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Example: a penalty of 2.5 writes 1 then 2.5, and a null penalty writes only 0.
            parcel.writeDouble(penalty)
        }
        parcel.writeString(nudge_sub_title)
        parcel.writeString(nudge_icon)
        parcel.writeString(nudge_bg_color)
        parcel.writeString(nudge_border_color)
        parcel.writeString(bike_number)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LtrLandingNudge> {
        override fun createFromParcel(parcel: Parcel): LtrLandingNudge {
            // Reads in the exact write order; moving any field here or in writeToParcel shifts
            // every later value.
            return LtrLandingNudge(
                parcel.readInt() != 0,
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString())
        }

        override fun newArray(size: Int): Array<LtrLandingNudge?> {
            return arrayOfNulls(size)
        }
    }

}
