/*
 * Describes the recommendation popup: title, subtitle, a usage summary, and two plan cards, the
 * last one used and the recommended one. It writes the two strings, then each nested object behind
 * a 1/0 presence int followed by that object's own writeToParcel output. It reads everything back
 * through the nested CREATORs in the same sequence. PlanUsageInfo and PlanDurationX must therefore
 * consume exactly what they write, or every later field is misaligned.
 */
package app.talvelor.bike.models.ltrRecommendationModel

import android.os.Parcel
import android.os.Parcelable

import app.talvelor.bike.models.ltrPlans.PlanDurationX

import com.google.gson.annotations.SerializedName

data class RecmdPopup(
    @SerializedName("title")
    val title: String?,
    @SerializedName("subtitle")
    val subtitle: String?,
    @SerializedName("plan_usage_info")
    val planUsageInfo: PlanUsageInfo?,
    @SerializedName("last_plan_card")
    val lastPlanCard: PlanDurationX?,
    @SerializedName("reco_plan_card")
    val recommendedCard: PlanDurationX?
):Parcelable {
    /**
     * Both plan cards share PlanDurationX.CREATOR, so position alone decides which is which. The
     * first card read becomes lastPlanCard and the second becomes recommendedCard, and swapping
     * the write order would swap them.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().let { if (it == 0) null else PlanUsageInfo.CREATOR.createFromParcel(parcel) },
        parcel.readInt().let { if (it == 0) null else PlanDurationX.CREATOR.createFromParcel(parcel) },
        parcel.readInt().let { if (it == 0) null else PlanDurationX.CREATOR.createFromParcel(parcel) }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(subtitle)
        // A 0 marker here makes the constructor produce null without reading any nested bytes. The
        // incoming flags are forwarded to each nested writer.
        if (planUsageInfo != null) {
            parcel.writeInt(1)
            planUsageInfo.writeToParcel(parcel, flags)
        } else {
            parcel.writeInt(0)
        }
        if (lastPlanCard != null) {
            parcel.writeInt(1)
            lastPlanCard.writeToParcel(parcel, flags)
        } else {
            parcel.writeInt(0)
        }
        // The recommended card is written last, matching its place as the fifth constructor
        // argument.
        if (recommendedCard != null) {
            parcel.writeInt(1)
            recommendedCard.writeToParcel(parcel, flags)
        } else {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RecmdPopup> = object : Parcelable.Creator<RecmdPopup> {
            override fun createFromParcel(parcel: Parcel): RecmdPopup {
                return RecmdPopup(parcel)
            }

            override fun newArray(size: Int): Array<RecmdPopup?> {
                return arrayOfNulls(size)            }
        }
    }
}
