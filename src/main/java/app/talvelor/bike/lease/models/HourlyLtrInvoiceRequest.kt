/*
 * Request body with one flag, sent under the key "banner_details", that extends BaseRequest; in a
 * Parcel the flag is a single int.
 */
package app.talvelor.bike.lease.models

import android.os.Parcel
import android.os.Parcelable

import app.talvelor.bike.models.requestObjects.BaseRequest

import com.google.gson.annotations.SerializedName

data class HourlyLtrInvoiceRequest(
    @SerializedName("banner_details")
    val bannerDetails: Boolean
) : BaseRequest() {
    companion object CREATOR : Parcelable.Creator<HourlyLtrInvoiceRequest> {
        override fun createFromParcel(parcel: Parcel): HourlyLtrInvoiceRequest {
            // Nonzero means true, matching the 1 written for true.
            return HourlyLtrInvoiceRequest(parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<HourlyLtrInvoiceRequest?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (bannerDetails) 1 else 0)
    }
}
