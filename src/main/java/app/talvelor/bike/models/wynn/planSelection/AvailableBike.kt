/*
 * Gson-mapped, Parcelable model of a bike category offered for plan selection, with its day
 * options and a nested list of Plan entries. The parcel constructor reads fields in exactly the
 * order writeToParcel writes them, so a change to one must be mirrored in the other, or every
 * later field is read from the wrong position. Nullable Ints and the plans list are each preceded
 * by a 0/1 presence flag, and each Plan uses its own parcel layout. CREATOR is what Android uses
 * to rebuild instances from a Parcel.
 */
package app.talvelor.bike.models.wynn.planSelection

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class AvailableBike(
    @SerializedName("bike_category") var bikeCategory: Int?,
    @SerializedName("bike_group") var bikeGroup: Int?,
    @SerializedName("category_name") var categoryName: String?,
    @SerializedName("default_custom_selected_days") var defaultCustomSelectedDays: Int?,
    @SerializedName("default_selected_days") var defaultSelectedDays: Int?,
    @SerializedName("icon_url") var iconUrl: String?,
    @SerializedName("minimum_days_for_custom_selection") var minimumDaysForCustomSelection: Int?,
    @SerializedName("plans") var plans: ArrayList<Plan?>?,
    @SerializedName("total_days_for_custom_selection") var totalDaysForCustomSelection: Int?,
    @SerializedName("custom_plan_title") var customPlanTitle: String?,
    @SerializedName("days") var days: ArrayList<Int>,
    @SerializedName("default_custom_selected_uom_id") var defaultCustomSelectedUomId: Int?
):Parcelable {
    // Nullable values are preceded by a 0/1 presence flag
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else {
            // The element count comes after the list's presence flag, matching the write side's
            // order of flag, size, then elements.
            val size = parcel.readInt()
            ArrayList<Plan?>(size).apply {
                // Each element carries its own 0/1 flag, so null entries survive the round trip;
                // non-null ones are handed to Plan.CREATOR, which consumes Plan's three fields.
                repeat(size) { add(if (parcel.readInt() == 0) null else Plan.CREATOR.createFromParcel(parcel)) }
            }
        },
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readInt().let { size -> ArrayList<Int>(size).apply { repeat(size) { add(parcel.readInt()) } } },
        if (parcel.readInt() == 0) null else parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            // Example: bikeCategory 3 writes 1 then 3, while null writes only 0, which the
            // constructor reads back as null.
            bikeCategory?.let { writeInt(1); writeInt(it) } ?: writeInt(0)
            bikeGroup?.let { writeInt(1); writeInt(it) } ?: writeInt(0)
            writeString(categoryName)
            defaultCustomSelectedDays?.let { writeInt(1); writeInt(it) } ?: writeInt(0)
            defaultSelectedDays?.let { writeInt(1); writeInt(it) } ?: writeInt(0)
            writeString(iconUrl)
            minimumDaysForCustomSelection?.let { writeInt(1); writeInt(it) } ?: writeInt(0)
            // A local copy lets the mutable plans property be smart-cast to non-null below.
            val planList = plans
            if (planList == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(planList.size)
                for (plan in planList) {
                    if (plan == null) {
                        writeInt(0)
                    } else {
                        writeInt(1)
                        // Passes this same parcel and flags, so Plan's fields land inline between
                        // the element flags.
                        plan.writeToParcel(this, flags)
                    }
                }
            }
            totalDaysForCustomSelection?.let { writeInt(1); writeInt(it) } ?: writeInt(0)
            writeString(customPlanTitle)
            // days is non-nullable, so it has no presence flag; for example [7, 30] writes 2, 7,
            // 30.
            writeInt(days.size)
            for (day in days) {
                writeInt(day)
            }
            // Written last, so it must stay the last value read in the parcel constructor.
            defaultCustomSelectedUomId?.let { writeInt(1); writeInt(it) } ?: writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AvailableBike> {
        override fun createFromParcel(parcel: Parcel): AvailableBike {
            return AvailableBike(parcel)
        }

        override fun newArray(size: Int): Array<AvailableBike?> {
            return arrayOfNulls(size)
        }
    }


}
