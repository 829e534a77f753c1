/*
 * Carries a title and a timings string for operating hours, read from JSON by Gson and parcelled
 * as two nullable strings.
 */
package app.talvelor.bike.models.ltrjouneyModel

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class OperationHrs(
    @SerializedName("timings")
    var timings: String?,
    @SerializedName("title")
    var title: String?
) : Parcelable {

    /**
     * Parcel's writeString accepts null, so no presence flag is needed here; CREATOR reads timings
     * before title to match this order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(timings)
        parcel.writeString(title)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OperationHrs> = object : Parcelable.Creator<OperationHrs> {
            override fun createFromParcel(parcel: Parcel): OperationHrs {
                return OperationHrs(parcel.readString(), parcel.readString())
            }

            override fun newArray(size: Int): Array<OperationHrs?> {
                return arrayOfNulls(size)
            }
        }
    }
}
