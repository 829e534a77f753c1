/*
 * Holds break hours and operating hours for a schedule, filled from JSON by Gson and passed
 * between Android components as a Parcelable. writeToParcel and CREATOR must keep the same
 * flag-then-data order for both fields.
 */
package app.talvelor.bike.models.ltrjouneyModel

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class OpenSchedule(

    @SerializedName("break_hrs")
    var breakHrs: BreakHrs?,
    @SerializedName("operation_hrs")
    var operationHrs: OperationHrs?
) : Parcelable {

    /**
     * Each field is copied to a local so the null check smart-casts; flag 0 alone means null, and
     * flag 1 is followed by the nested object's own fields.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val breakHrs = this.breakHrs
        if (breakHrs == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            breakHrs.writeToParcel(parcel, flags)
        }
        val operationHrs = this.operationHrs
        if (operationHrs == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            operationHrs.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OpenSchedule> = object : Parcelable.Creator<OpenSchedule> {
            override fun createFromParcel(parcel: Parcel): OpenSchedule {
                // Reads in write order, break hours before operation hours; any mismatch would
                // misread every later value in the parcel.
                return OpenSchedule(
                    if (parcel.readInt() != 0) BreakHrs.CREATOR.createFromParcel(parcel) else null,
                    if (parcel.readInt() != 0) OperationHrs.CREATOR.createFromParcel(parcel) else null
                )
            }

            override fun newArray(size: Int): Array<OpenSchedule?> {
                return arrayOfNulls(size)
            }
        }
    }
}
