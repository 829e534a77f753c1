/*
 * Gson-mapped, Parcelable plan option holding a day count, a title and a uom id. AvailableBike
 * writes and reads this layout inline for each entry of its plans list, so the field order must
 * stay the same in the parcel constructor and in writeToParcel.
 */
package app.talvelor.bike.models.wynn.planSelection

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Plan(
    @SerializedName("no_of_days") var noOfDays: Int?,
    @SerializedName("title") var title: String?,
    @SerializedName("uom_id") var uomId: Int?
) : Parcelable {
    // Nullable values are preceded by a 0/1 presence flag
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt()
    ) {
    }

    /**
     * The order must match the parcel constructor: a flag and value for noOfDays, the title
     * string, then a flag and value for uomId; writeString accepts a null title directly.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        noOfDays?.let { parcel.writeInt(1); parcel.writeInt(it) } ?: parcel.writeInt(0)
        parcel.writeString(title)
        uomId?.let { parcel.writeInt(1); parcel.writeInt(it) } ?: parcel.writeInt(0)
    }
    override fun describeContents(): Int {
        return 0
    }
    companion object CREATOR : Parcelable.Creator<Plan> {
        override fun createFromParcel(parcel: Parcel): Plan {
            return Plan(parcel)
        }
        override fun newArray(size: Int): Array<Plan?> {
            return arrayOfNulls(size)
        }
    }
}
