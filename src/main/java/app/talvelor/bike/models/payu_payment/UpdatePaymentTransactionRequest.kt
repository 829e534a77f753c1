/*
 * Holds the data for updating a payment transaction and lets Android pass it between components as
 * a Parcel. The data covers the asset request, the promo plan, an optional coupon, the Razorpay
 * identifiers, coordinates and a referral flag. writeToParcel and CREATOR.createFromParcel must
 * handle the same fields in the same order, because a Parcel stores values only by position.
 */
package app.talvelor.bike.models.payu_payment

import android.os.Parcel
import android.os.Parcelable

import app.talvelor.bike.models.AppliedCouponDetailsModel
import app.talvelor.bike.models.requestObjects.BaseRequest

import com.google.gson.annotations.SerializedName

data class UpdatePaymentTransactionRequest(
    val asset_request_id: Int = -1,
    val transactionId: String?,
    val promo_plan_id: Int = -1,
    val coupon_data: AppliedCouponDetailsModel?,
    val razorpay_payment_id: String? = null,
    val razorpay_order_id: String? = null,
    val razorpay_signature: String? = null,
    @SerializedName("latitude")
    val latitude: Double,
    @SerializedName("longitude")
    val longitude: Double,
    @SerializedName("is_referrals_v2")
    val isReferralsV2: Int = 1
) : BaseRequest(), Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(asset_request_id)
        parcel.writeString(transactionId)
        parcel.writeInt(promo_plan_id)
        // The coupon is preceded by a marker int. The writer puts 1 before the coupon's fields, or
        // 0 with nothing after it, so the reader knows whether to parse a coupon.
        coupon_data?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: run {
            parcel.writeInt(0)
        }
        parcel.writeString(razorpay_payment_id)
        parcel.writeString(razorpay_order_id)
        parcel.writeString(razorpay_signature)
        parcel.writeDouble(latitude)
        parcel.writeDouble(longitude)
        parcel.writeInt(isReferralsV2)
    }

    companion object CREATOR : Parcelable.Creator<UpdatePaymentTransactionRequest> {
        override fun createFromParcel(parcel: Parcel): UpdatePaymentTransactionRequest {
            // Arguments are read in the same order that writeToParcel wrote them. Moving latitude
            // before the Razorpay strings, for example, would shift every later read.
            return UpdatePaymentTransactionRequest(
                parcel.readInt(),
                parcel.readString(),
                parcel.readInt(),
                if (parcel.readInt() == 0) null else AppliedCouponDetailsModel.CREATOR.createFromParcel(parcel),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<UpdatePaymentTransactionRequest?> {
            return arrayOfNulls(size)
        }
    }
}
