/*
 * Holds the display fields of a vehicle swap banner (seven optional strings), a nudge flag and an
 * optional nested feedback model, and moves them through a Parcel. writeToParcel and
 * CREATOR.createFromParcel must agree field for field: seven strings, an int for the flag, then an
 * int presence marker that is followed by the nested model only when it is present.
 */
package app.talvelor.bike.lease.models

import android.os.Parcel
import android.os.Parcelable
import app.talvelor.bike.models.FeedbackResponseModel

data class VehicleSwapData(var title: String?,
                           var sub_title: String?,
                           var title_color: String?,
                           var sub_title_color: String?,
                           var icon: String?,
                           var bg_color: String?,
                           var stroke_color: String?,
                           var show_swap_nudge: Boolean = true,
                           var feedback_data: FeedbackResponseModel?) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(sub_title)
        dest.writeString(title_color)
        dest.writeString(sub_title_color)
        dest.writeString(icon)
        dest.writeString(bg_color)
        dest.writeString(stroke_color)
        // Booleans travel as 1 or 0; the reader treats any nonzero int as true.
        dest.writeInt(if(show_swap_nudge) 1 else 0)
        // The 1/0 marker comes before the nested bytes, so the reader knows whether to hand the
        // parcel to the feedback creator or to stop; a null feedback_data writes only the 0.
        feedback_data?.let {
            dest.writeInt(1)
            it.writeToParcel(dest,flags)
        } ?: run {
            dest.writeInt(0)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VehicleSwapData> = object : Parcelable.Creator<VehicleSwapData> {
            override fun createFromParcel(source: Parcel): VehicleSwapData {
                // Arguments are positional, so the read order must match both the write order and
                // the constructor's parameter order. Swapping two string fields would still
                // compile but would swap their values after a round trip.
                return VehicleSwapData(
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readInt() != 0,
                    if(source.readInt()==0) null else FeedbackResponseModel.CREATOR.createFromParcel(source) ,
                )
            }

            override fun newArray(size: Int): Array<VehicleSwapData?> {
                return arrayOfNulls(size)
            }
        }
    }
}
