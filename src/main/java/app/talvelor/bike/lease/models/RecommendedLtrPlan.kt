/*
 * Holds a recommended plan with a day count, a plan id, display text and amounts kept as strings,
 * and carries it between components as a Parcelable.
 */
package app.talvelor.bike.lease.models

import android.os.Parcel
import android.os.Parcelable

data class RecommendedLtrPlan(
    val days: Int,
    val plan_text: String?,
    val plan_id: Int,
    val total_amount: String?,
    val per_day_amount: String?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Ints and strings alternate here as days, plan_text, plan_id, total_amount and
        // per_day_amount; createFromParcel reads the same sequence, and any mismatch would read an
        // int slot as a string and corrupt the object.
        parcel.writeInt(days)
        parcel.writeString(plan_text)
        parcel.writeInt(plan_id)
        parcel.writeString(total_amount)
        parcel.writeString(per_day_amount)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RecommendedLtrPlan> {
        override fun createFromParcel(parcel: Parcel): RecommendedLtrPlan {
            return RecommendedLtrPlan(
                parcel.readInt(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<RecommendedLtrPlan?> {
            return arrayOfNulls(size)
        }
    }


}
