/*
 * Carries the location and display flags for an LTR plan selection call, serialized by Gson under
 * the annotated keys and passed between Android components as a Parcelable. writeToParcel and
 * CREATOR.createFromParcel must agree on field order, because a Parcel is read by position with no
 * keys.
 */
package app.talvelor.bike.models.requestObjects

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class LtrPlanSelectionRequest(
    @SerializedName("latitude") var latitude: Double = 0.0,
    @SerializedName("longitude") var longitude: Double = 0.0,
    @SerializedName("show_expired") var showExpired: Boolean = true,
    @SerializedName("showMapItems") var isShowMapItems: Boolean = true,
    @SerializedName("token_seen_timestamp") var tokenSeenTimestamp: Long = 0L,
    @SerializedName("show_hourly_rental") var showHourlyRental: Boolean = true,
) : BaseRequest(),
    Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(latitude)
        parcel.writeDouble(longitude)
        // Booleans travel as ints, 1 for true and 0 for false; the reader treats any nonzero value
        // as true, so false round-trips as 0 != 0.
        parcel.writeInt(if (showExpired) 1 else 0)
        parcel.writeInt(if (isShowMapItems) 1 else 0)
        parcel.writeLong(tokenSeenTimestamp)
        parcel.writeInt(if (showHourlyRental) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<LtrPlanSelectionRequest> {
        override fun createFromParcel(parcel: Parcel): LtrPlanSelectionRequest {
            // Arguments bind to the constructor by position, so this read order must match the six
            // writes above exactly.
            return LtrPlanSelectionRequest(
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readLong(),
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<LtrPlanSelectionRequest?> {
            return arrayOfNulls(size)
        }
    }
}
