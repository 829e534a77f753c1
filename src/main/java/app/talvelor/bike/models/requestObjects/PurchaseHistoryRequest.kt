/*
 * Describes a paged purchase history query by skip offset, history type and billing type,
 * serialized by Gson and parceled by hand. Its nullable ints use a flag-then-value layout that
 * writeToParcel and createFromParcel must keep in step.
 */
package app.talvelor.bike.models.requestObjects

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class PurchaseHistoryRequest(
    @SerializedName("skip") var skip: Int?,
    @SerializedName("history_type") var historyType: String?,
    @SerializedName("billing_type_id") var billingTypeId: Int? = 0
): Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Nullable ints are written as a presence flag (0 = null, 1 = present) followed by the value
        val skip = skip
        if (skip == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(skip)
        }
        // writeString accepts null, and readString gives it back as null.
        parcel.writeString(historyType)
        val billingTypeId = billingTypeId
        if (billingTypeId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(billingTypeId)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PurchaseHistoryRequest> {
        override fun createFromParcel(parcel: Parcel): PurchaseHistoryRequest {
            // Named arguments are evaluated left to right as written, so each flag is read before
            // its value; for example, a skip of 20 arrives as 1 then 20, while a null skip arrives
            // as a lone 0.
            return PurchaseHistoryRequest(
                skip = if (parcel.readInt() == 0) null else parcel.readInt(),
                historyType = parcel.readString(),
                billingTypeId = if (parcel.readInt() == 0) null else parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<PurchaseHistoryRequest?> {
            return arrayOfNulls(size)
        }
    }
}
