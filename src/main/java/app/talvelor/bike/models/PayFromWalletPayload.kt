/*
 * Holds the fields of a wallet payment request, with Gson mapping each property to the JSON key in
 * its annotation, and can be written to and rebuilt from a Parcel. writeToParcel writes the fields
 * in constructor order, and CREATOR reads them back positionally in that same order, so the two
 * sequences must always change together. The coupon and loyalty objects are written by their own
 * writeToParcel and read by their own CREATOR.
 */
package app.talvelor.bike.models

import android.os.Parcel
import android.os.Parcelable
import app.talvelor.bike.models.requestObjects.BaseRequest
import app.talvelor.bike.ui.rewardPoints.models.LoyaltyPointsSaverPackRequestPayment
import com.google.gson.annotations.SerializedName

data class PayFromWalletPayload(
    @SerializedName("coupon_data")
    var appliedCouponDetailsModel: AppliedCouponDetailsModel? = null,
    @SerializedName("sd_bike_category")
    var sd_bike_category: Int = 0,
    @SerializedName("promo_plan_id")
    var promo_plan_id: Int? = null,
    @SerializedName("sale_order_id")
    var sale_order_id: String? = null,
    @SerializedName("booking_id")
    var booking_id: Int? = null,
    @SerializedName("asset_request_id")
    var asset_request_id: Int? = null,
    @SerializedName("loyalty_points_data")
    var loyaltyPointsSaverPackRequestPayment: LoyaltyPointsSaverPackRequestPayment? = null,
    @SerializedName("latitude")
    var latitude: Double? = null,
    @SerializedName("longitude")
    var longitude: Double? = null,
    @SerializedName("can_apply_expirable_ecash")
    var canApplyExpirableEcash: Boolean? = null,
    @SerializedName("is_referrals_v2")
    val isReferralsV2: Int = 1
) : BaseRequest() {

    // Each nullable field is preceded by a 0/1 presence flag
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A null coupon writes only the 0 flag, so the reader must skip the nested read when it
        // sees 0.
        appliedCouponDetailsModel?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)
        parcel.writeInt(sd_bike_category)
        // For example, promo_plan_id = 7 writes 1 then 7, while null writes a single 0.
        promo_plan_id?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
        // No presence flag here, because writeString accepts null and readString gives null back.
        parcel.writeString(sale_order_id)
        booking_id?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
        asset_request_id?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
        loyaltyPointsSaverPackRequestPayment?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)

        latitude?.let {
            parcel.writeInt(1)
            parcel.writeDouble(it)
        } ?: parcel.writeInt(0)
        longitude?.let {
            parcel.writeInt(1)
            parcel.writeDouble(it)
        } ?: parcel.writeInt(0)

        // The nullable Boolean takes two ints: null writes 0, true writes 1,1 and false writes
        // 1,0.
        canApplyExpirableEcash?.let {
            parcel.writeInt(1)
            parcel.writeInt(if (it) 1 else 0)
        } ?: parcel.writeInt(0)
        // Written with no flag because the value is a non-null Int that defaults to 1.
        parcel.writeInt(isReferralsV2)

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PayFromWalletPayload> =
            object : Parcelable.Creator<PayFromWalletPayload> {
                override fun createFromParcel(parcel: Parcel): PayFromWalletPayload {
                    // Arguments are read positionally, and each flag is read before its value; a
                    // missed or extra read shifts every later field.
                    return PayFromWalletPayload(
                        if (parcel.readInt() == 0) null else AppliedCouponDetailsModel.CREATOR.createFromParcel(
                            parcel
                        ),
                        parcel.readInt(),
                        if (parcel.readInt() == 0) null else parcel.readInt(),
                        parcel.readString(),
                        if (parcel.readInt() == 0) null else parcel.readInt(),
                        if (parcel.readInt() == 0) null else parcel.readInt(),
                        if (parcel.readInt() == 0) null else LoyaltyPointsSaverPackRequestPayment.CREATOR.createFromParcel(
                            parcel
                        ),
                        if (parcel.readInt() == 0) null else parcel.readDouble(),
                        if (parcel.readInt() == 0) null else parcel.readDouble(),
                        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                        parcel.readInt()
                    )
                }

                // Gives an all-null array of the requested size.
                override fun newArray(size: Int): Array<PayFromWalletPayload?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
