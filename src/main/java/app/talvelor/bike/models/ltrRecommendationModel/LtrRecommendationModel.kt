/*
 * Wraps a recommendation response: whether to show a popup, and the popup content, both nullable.
 * Each field is parcelled behind an int presence marker. The nested RecmdPopup writes its own
 * fields inline, so RecmdPopup.CREATOR can read them back from the same position.
 */
package app.talvelor.bike.models.ltrRecommendationModel

import android.os.Parcel
import android.os.Parcelable

import app.talvelor.bike.customView.tooltip.CommonUtils

import com.google.gson.annotations.SerializedName

data class LtrRecommendationModel(
    @SerializedName("show_recm_popup")
    val showRecmPopup: Boolean?,
    @SerializedName("recmd_popup")
    val recmdPopup: RecmdPopup?
):Parcelable {
    /**
     * A leading 0 yields null. Otherwise one more int is read as the Boolean, with nonzero meaning
     * true, so the write side must emit that marker-then-value layout.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt().let { if (it == 0) null else (parcel.readInt() != 0) },
        parcel.readInt().let { if (it == 0) null else RecmdPopup.CREATOR.createFromParcel(parcel) }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Null writes only the 0 marker, so the constructor reads nothing further for this field.
        showRecmPopup.let { if (it != null) CommonUtils.writeBoolean(parcel, 1, it) else parcel.writeInt(0) }
        if (recmdPopup != null) {
            parcel.writeInt(1)
            recmdPopup.writeToParcel(parcel, flags)
        } else {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LtrRecommendationModel> = object : Parcelable.Creator<LtrRecommendationModel> {
            override fun createFromParcel(parcel: Parcel): LtrRecommendationModel {
                return LtrRecommendationModel(parcel)
            }
            override fun newArray(size: Int): Array<LtrRecommendationModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
