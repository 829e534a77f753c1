/*
 * Holds the parameters of a saver pack invoice request, which Gson serializes under the snake_case
 * keys in the annotations, and which Android components pass to each other as a Parcelable.
 * writeToParcel flattens the fields in a fixed order, and CREATOR.createFromParcel reads them back
 * in exactly that order. Each nullable number or nested object is preceded by an int presence
 * marker, where 0 means null. Any field that is added or moved must be changed at the same
 * position on both sides, or every later read will shift.
 */
package app.talvelor.bike.models.requestObjects

import android.os.Parcel
import android.os.Parcelable

import app.talvelor.bike.customView.tooltip.CommonUtils
import app.talvelor.bike.models.AppliedCouponDetailsModel
import app.talvelor.bike.ui.rewardPoints.models.LoyaltyPointsSaverPackRequestPayment

import com.google.gson.annotations.SerializedName

/**
 * Defaults let callers set only what a request needs. For example, an empty constructor gives
 * use_wallet false, amountAdded 0 and both version fields 2.
 */
data class SaverPackInvoiceDetailsRequest(
    @SerializedName("use_wallet")
    var use_wallet: Boolean = false,
    @SerializedName("promo_plan_id")
    var promo_plan_id: Int? = null,
    @SerializedName("booking_id")
    var booking_id: Int? = null,
    @SerializedName("sale_order_id")
    var sale_order_id: String? = null,
    @SerializedName("asset_request_id")
    var asset_request_id: Int? = null,
    @SerializedName("loyalty_points_data")
    var loyaltyPointsSaverPackRequestPayment: LoyaltyPointsSaverPackRequestPayment? = null,
    @SerializedName("latitude")
    var latitude: Double? = null,
    @SerializedName("longitude")
    var longitude: Double? = null,
    @SerializedName("amount_added")
    var amountAdded: Long =0,
    @SerializedName("vehicle_swap_version")
    var vehicle_swap_version: Int = 2,
    @SerializedName("coupon_name")
    var couponName: String? = null,
    @SerializedName("coupon_data")
    var couponData: AppliedCouponDetailsModel? = null,
    @SerializedName("rm_service_id")
    var serviceId: Int? = null,
    @SerializedName("coupon_framework_version")
    var couponFrameworkVersion: Int? = 2,
    @SerializedName("payment_type")
    var paymentType: String? = null,
    @SerializedName("payment_type_ref_id")
    var paymentTypeRefId: String? = null,

    ) : BaseRequest() {

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<SaverPackInvoiceDetailsRequest> = object : Parcelable.Creator<SaverPackInvoiceDetailsRequest> {

            // Each "readInt() == 0" check consumes the presence marker first and reads the value
            // only when the marker is nonzero. For example, a marker of 0 for booking_id leaves
            // the next read at the sale_order_id string.
            override fun createFromParcel(input: Parcel): SaverPackInvoiceDetailsRequest {
               return  SaverPackInvoiceDetailsRequest(
                    use_wallet = if (input.readInt() != 0) true else false,
                    promo_plan_id = if (input.readInt() == 0) null else input.readInt(),
                    booking_id = if (input.readInt() == 0) null else input.readInt(),
                    sale_order_id = input.readString(),
                    asset_request_id = if (input.readInt() == 0) null else input.readInt(),
                    loyaltyPointsSaverPackRequestPayment = if (input.readInt() == 0) null else LoyaltyPointsSaverPackRequestPayment.CREATOR.createFromParcel(
                        input
                    ),
                    latitude = if (input.readInt() == 0) null else input.readDouble(),
                    longitude = if (input.readInt() == 0) null else input.readDouble(),
                    amountAdded = input.readLong(),
                    vehicle_swap_version = input.readInt(),
                    couponName = input.readString(),
                    couponData = if (input.readInt() == 0) null else AppliedCouponDetailsModel.CREATOR.createFromParcel(
                        input
                    ),
                    serviceId = if (input.readInt() == 0) null else input.readInt(),
                    couponFrameworkVersion = if (input.readInt() == 0) null else input.readInt(),
                    paymentType = input.readString(),
                    paymentTypeRefId = input.readString(),
                )
            }

            // Returns an array of the requested size with every slot null, as the Creator contract
            // expects.
            override fun newArray(size: Int): Array<SaverPackInvoiceDetailsRequest?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun writeToParcel(output: Parcel, flags: Int) {
        // The boolean is stored as an int, since the reader turns it back with a nonzero check.
        output.writeInt(if (use_wallet) 1 else 0)
        // Copying the mutable property into a local val lets Kotlin smart-cast it to non-null
        // inside the else branch.
        val promoPlanId = promo_plan_id
        if (promoPlanId == null) {
            output.writeInt(0)
        } else {
            CommonUtils.writeInteger(output, 1, promoPlanId)
        }
        val bookingId = booking_id
        if (bookingId == null) {
            output.writeInt(0)
        } else {
            CommonUtils.writeInteger(output, 1, bookingId)
        }

        output.writeString(sale_order_id)
        val assetRequestId = asset_request_id
        if (assetRequestId == null) {
            output.writeInt(0)
        } else {
            CommonUtils.writeInteger(output, 1, assetRequestId)
        }
        val loyaltyPayment = loyaltyPointsSaverPackRequestPayment
        if (loyaltyPayment == null) {
            output.writeInt(0)
        } else {
            // A marker of 1 comes before the nested object's own parcel data, so the reader can
            // hand the parcel straight to that type's CREATOR.
            output.writeInt(1)
            loyaltyPayment.writeToParcel(output, flags)
        }
        val lat = latitude
        if (lat == null) {
            output.writeInt(0)
        } else {
            CommonUtils.writeDouble(output, 1, lat)
        }
        val lng = longitude
        if (lng == null) {
            output.writeInt(0)
        } else {
            CommonUtils.writeDouble(output, 1, lng)
        }
        // amountAdded and vehicle_swap_version are non-null, so they carry no marker and the
        // reader takes them bare.
        output.writeLong(amountAdded)
        output.writeInt(vehicle_swap_version)
        output.writeString(couponName)
        val coupon = couponData
        if (coupon == null) {
            output.writeInt(0)
        } else {
            output.writeInt(1)
            coupon.writeToParcel(output, flags)
        }
        val rmServiceId = serviceId
        if(rmServiceId == null){
            output.writeInt(0)
        }else{
            CommonUtils.writeInteger(output , 1 , rmServiceId)
        }
        // couponFrameworkVersion defaults to 2, but once it is set to null it is written as 0 and
        // read back as null, not as 2.
        val frameworkVersion = couponFrameworkVersion
        if(frameworkVersion == null){
            output.writeInt(0)
        }else{
            CommonUtils.writeInteger(output , 1 , frameworkVersion)
        }

        // Parcel.writeString accepts null and readString returns it, so these strings need no
        // presence marker.
        output.writeString(paymentType)
        output.writeString(paymentTypeRefId)
    }
}
