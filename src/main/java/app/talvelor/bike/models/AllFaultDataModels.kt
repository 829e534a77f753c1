/*
 * Parcelable pair of nullable fault name and value strings. writeToParcel and the private Parcel
 * constructor must keep the same order, name then value, so that a round trip rebuilds the same
 * pair.
 */
package app.talvelor.bike.models

import android.os.Parcel
import android.os.Parcelable

data class AllFaultDataModels(var faultName: String?, var faultValue: String?) : Parcelable {

    override fun describeContents() = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(faultName)
        parcel.writeString(faultValue)
    }
    companion object CREATOR : Parcelable.Creator<AllFaultDataModels> {
        override fun createFromParcel(parcel: Parcel): AllFaultDataModels {
            return AllFaultDataModels(parcel)
        }
        override fun newArray(size: Int): Array<AllFaultDataModels?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Reads in the order writeToParcel writes, and a null string that was written comes back as
     * null.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()
    )
}
