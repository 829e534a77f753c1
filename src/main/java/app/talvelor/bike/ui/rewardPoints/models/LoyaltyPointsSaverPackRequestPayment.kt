/*
 * Parcelable request carrying how many loyalty points to use and whether to apply them, so it can
 * be passed between Android components inside a Bundle or Intent.
 */
package app.talvelor.bike.ui.rewardPoints.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class LoyaltyPointsSaverPackRequestPayment(
    @SerializedName("points_to_use")
    val pointsToUse:Int = 0,
    @SerializedName("apply_points")
    val applyPoints:Boolean = false,
):Parcelable {
    /**
     * Reads must follow the order writeToParcel uses: the point count first, then the flag, which
     * is stored as an int where any non-zero value reads back as true.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt() != 0
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(pointsToUse)
        parcel.writeInt(if (applyPoints) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LoyaltyPointsSaverPackRequestPayment> {
        override fun createFromParcel(parcel: Parcel): LoyaltyPointsSaverPackRequestPayment {
            return LoyaltyPointsSaverPackRequestPayment(parcel)
        }

        override fun newArray(size: Int): Array<LoyaltyPointsSaverPackRequestPayment?> {
            return arrayOfNulls(size)
        }
    }
}
