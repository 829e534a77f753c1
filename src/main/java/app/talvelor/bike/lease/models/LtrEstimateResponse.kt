/*
 * Holds an estimate for a number of days, with price texts, availability, discount text and an
 * optional recommended plan, and lets Android pass it between components as a Parcelable.
 * writeToParcel flattens the fields in declaration order. The Parcel constructor, reached through
 * CREATOR, reads them back in that same order, so the two must change together.
 */
package app.talvelor.bike.lease.models

import android.os.Parcel
import android.os.Parcelable

data class LtrEstimateResponse(
    val days: Int,
    val plan_id: Int,
    val plan_price: String?,
    val plan_per_day_text: String?,
    val plan_available: Boolean,
    val plan_unavailable_text: String?,
    val show_direct_discount_text: Boolean,
    val direct_discount_text: String?,
    val show_recommended_plan: Boolean,
    val recommended_plan: RecommendedLtrPlan?
) : Parcelable {

    /**
     * Each read must match the write order in writeToParcel; a nonzero int becomes true, and the
     * recommended plan is parsed only when its flag int is nonzero.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt() != 0,
        parcel.readString(),
        parcel.readInt() != 0,
        parcel.readString(),
        parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else RecommendedLtrPlan.CREATOR.createFromParcel(parcel)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(days)
        parcel.writeInt(plan_id)
        parcel.writeString(plan_price)
        parcel.writeString(plan_per_day_text)
        // Booleans travel as ints, 1 or 0, and the constructor's != 0 checks turn them back.
        parcel.writeInt(if (plan_available) 1 else 0)
        parcel.writeString(plan_unavailable_text)
        parcel.writeInt(if (show_direct_discount_text) 1 else 0)
        parcel.writeString(direct_discount_text)
        parcel.writeInt(if (show_recommended_plan) 1 else 0)
        // A leading 0/1 marks whether the recommended plan follows
        if (recommended_plan == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            recommended_plan.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int = 0

    /**
     * Android finds this object by the name CREATOR when unparcelling.
     */
    companion object CREATOR : Parcelable.Creator<LtrEstimateResponse> {
        override fun createFromParcel(parcel: Parcel): LtrEstimateResponse = LtrEstimateResponse(parcel)

        override fun newArray(size: Int): Array<LtrEstimateResponse?> = arrayOfNulls(size)
    }
}
