/*
 * Holds a due request id and amount taken from JSON through Gson, and passes them between Android
 * components as a Parcelable. Each nullable field is written as a single 0 when null, or otherwise
 * handed to CommonUtils with 1. createFromParcel reads that marker first, so both methods must
 * keep the same field order.
 */
package app.talvelor.bike.models.wynn.homePage

import android.os.Parcel
import android.os.Parcelable
import app.talvelor.bike.customView.tooltip.CommonUtils
import com.google.gson.annotations.SerializedName

data class BaasDueDetails(
    @SerializedName("due_request_id")
    val due_request_id: Int?,

    @SerializedName("due_amount")
    val due_amount: Double?

): Parcelable{
    companion object CREATOR : Parcelable.Creator<BaasDueDetails> {
        override fun createFromParcel(parcel: Parcel): BaasDueDetails {
            return BaasDueDetails(
                parcel.run { if (readInt() == 0) null else readInt() },
                parcel.run { if (readInt() != 0) readDouble() else null },
            )
        }

        override fun newArray(size: Int): Array<BaasDueDetails?> {
            return arrayOfNulls(size)
        }
    }
    override fun describeContents(): Int { return 0 }

    override fun writeToParcel(parcel: Parcel, flags : Int) {
        parcel.apply {
            due_request_id.let { if (it != null) CommonUtils.writeInteger(parcel, 1, it) else writeInt(0) }
            due_amount.let { if (it != null) CommonUtils.writeDouble(parcel, 1, it) else writeInt(0) }
        }
    }
}
