/*
 * Holds a titled distance-usage figure with a progress colour, with every field nullable. Strings
 * go through writeString and readString, which carry null themselves, while each Int is preceded
 * by a presence int. The constructor and writeToParcel must keep the order title, total distance,
 * used distance, colour.
 */
package app.talvelor.bike.models.ltrRecommendationModel

import android.os.Parcel
import android.os.Parcelable

import app.talvelor.bike.customView.tooltip.CommonUtils

import com.google.gson.annotations.SerializedName

data class PlanUsageInfo(
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("total_distance")
    val totalDistance: Int? = null,
    @SerializedName("used_distance")
    val usedDistance: Int? = null,
    @SerializedName("progress_color")
    val progressColor: String? = null
):Parcelable {
    /**
     * For each distance, a 0 marker means null, and the value int is read only when the marker is
     * nonzero. For example, 1 then 500 gives 500, while a lone 0 gives null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readInt().let { if (it == 0) null else parcel.readInt() },
        parcel.readInt().let { if (it == 0) null else parcel.readInt() },
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        // Null writes just the 0 marker, so the constructor skips the value read. The non-null
        // path hands the 1 marker and the value to CommonUtils.writeInteger.
        totalDistance.let { if (it != null) CommonUtils.writeInteger(parcel, 1, it) else parcel.writeInt(0) }
        usedDistance.let { if (it != null) CommonUtils.writeInteger(parcel, 1, it) else parcel.writeInt(0) }
        parcel.writeString(progressColor)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PlanUsageInfo> = object : Parcelable.Creator<PlanUsageInfo> {
            override fun createFromParcel(parcel: Parcel): PlanUsageInfo {
                return PlanUsageInfo(parcel)
            }

            override fun newArray(size: Int): Array<PlanUsageInfo?> {
                return arrayOfNulls(size)
            }
        }
    }
}
