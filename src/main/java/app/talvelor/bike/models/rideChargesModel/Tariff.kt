/*
 * Holds a heading, an optional list of Plan objects and an optional view category, filled from
 * JSON by Gson and passed between Android components as a Parcelable. writeToParcel and the Parcel
 * constructor must visit heading, planList and viewCategory in the same order with the same flag
 * layout, because nothing in the parcel identifies fields.
 */
package app.talvelor.bike.models.rideChargesModel

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.parcelableCreator

data class Tariff(
    @SerializedName("heading")
    val heading: String?,
    @SerializedName("planList")
    val planList: ArrayList<Plan>?,
    @SerializedName("viewCategory")
    val viewCategory: Int?
):Parcelable{
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        // presence flag, then size, then each plan
        parcel.readInt().takeIf { it != 0 }?.let {
            val size = parcel.readInt()
            ArrayList<Plan>(size).apply {
                // Plan's createFromParcel must consume exactly what plan.writeToParcel produced,
                // or the viewCategory read that follows starts at the wrong position.
                repeat(size) { add(parcelableCreator<Plan>().createFromParcel(parcel)) }
            }
        },
        if (parcel.readInt() == 0) null else parcel.readInt()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(heading)
        if (planList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The count goes before the elements so the reader knows how many Plan records follow.
            parcel.writeInt(planList.size)
            for (plan in planList) {
                plan.writeToParcel(parcel, flags)
            }
        }
        // Same scheme as planList: 0 for null, or 1 followed by the value.
        if (viewCategory == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(viewCategory)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Tariff> {
        override fun createFromParcel(parcel: Parcel): Tariff {
            return Tariff(parcel)
        }

        override fun newArray(size: Int): Array<Tariff?> {
            return arrayOfNulls(size)
        }
    }
}
