/*
 * Carries one plan duration option, parsed by Gson from snake_case JSON keys and passed between
 * Android components as a Parcelable. Writing and reading must visit the fields in the same order:
 * days, the flagged plan id, price per day, tag text, total price, tag colour, category, group and
 * discount text. The companion CREATOR rebuilds instances through the secondary constructor.
 */
package app.talvelor.bike.models.ltrPlans

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * The defaults for tagColor, bikeCategory and bikeGroup apply only when Kotlin callers omit those
 * arguments. The parcel constructor always passes all nine values.
 */
data class PlanDuration(
    @SerializedName("days")
    var days: Int,
    @SerializedName("plan_id")
    var planId: Int?,
    @SerializedName("price_per_day")
    var pricePerDay: String?,
    @SerializedName("tag_text")
    var tagText: String?,
    @SerializedName("total_price")
    var totalPrice: String?,
    @SerializedName("tag_color")
    var tagColor: String? = "#000000",
    @SerializedName("bike_category")
    var bikeCategory: Int = 0,
    @SerializedName("bike_group_id")
    var bikeGroup: Int = 0,
    @SerializedName("discount_text")
    var discountText: String?,
) : Parcelable {
    /**
     * Reads fields in exactly the order writeToParcel writes them. For the plan id, a leading 0
     * means null, and any other value means the next int is the id, so a written 1 followed by 42
     * gives planId 42.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt().let { if (it == 0) null else parcel.readInt() },
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(days)
        // A presence flag precedes the nullable plan id
        val planId = planId
        if (planId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(planId)
        }
        parcel.writeString(pricePerDay)
        parcel.writeString(tagText)
        parcel.writeString(totalPrice)
        parcel.writeString(tagColor)
        parcel.writeInt(bikeCategory)
        parcel.writeInt(bikeGroup)
        parcel.writeString(discountText)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PlanDuration> = object : Parcelable.Creator<PlanDuration> {
            override fun createFromParcel(parcel: Parcel): PlanDuration {
                return PlanDuration(parcel)
            }

            override fun newArray(size: Int): Array<PlanDuration?> {
                return arrayOfNulls(size)            }
        }
    }
}
