/*
 * Holds a flag and three optional strings for a swap nudge. They are written to a Parcel as an int
 * followed by the strings in declaration order, and createFromParcel reads them back in that same
 * order.
 */
package app.talvelor.bike.lease.models

import android.os.Parcel
import android.os.Parcelable

data class VehicleSwapNudge(
    val display_nudge: Boolean = false,
    val nudge_title: String?,
    val nudge_subtitle: String?,
    val nudge_icon: String?,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The false default applies only to constructor calls that omit the flag; parceling writes
        // the actual value, so a restored copy keeps true.
        dest.writeInt(if(display_nudge) 1 else 0)
        dest.writeString(nudge_title)
        dest.writeString(nudge_subtitle)
        dest.writeString(nudge_icon)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VehicleSwapNudge> = object : Parcelable.Creator<VehicleSwapNudge> {
            override fun createFromParcel(source: Parcel): VehicleSwapNudge {
                // Values are read into locals in write order before construction, because Parcel
                // reads are sequential.
                val display_nudge = source.readInt() != 0
                val nudge_title = source.readString()
                val nudge_subtitle = source.readString()
                val nudge_icon = source.readString()

                return VehicleSwapNudge(
                    display_nudge,
                    nudge_title,
                    nudge_subtitle,
                    nudge_icon,
                )
            }

            override fun newArray(size: Int): Array<VehicleSwapNudge?> {
                return arrayOfNulls(size)
            }
        }
    }
}
