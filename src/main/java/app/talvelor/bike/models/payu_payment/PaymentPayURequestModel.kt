/*
 * Builds the request body for several payment flows and flattens it into a Parcel so it can travel
 * between Android components. writeToParcel and CREATOR.createFromParcel share no field names in
 * the stream, only order, so each write must be matched by a read at the same position. The first
 * thirteen fields use hand-written presence flags or plain primitives. Every later field goes
 * through writeValue/readValue, which tag type and null themselves. A new field belongs at the end
 * of both sequences.
 */
package app.talvelor.bike.models.payu_payment

import android.os.Parcel
import android.os.Parcelable

import app.talvelor.bike.models.AppliedCouponDetailsModel
import app.talvelor.bike.models.requestObjects.BaseRequest
import app.talvelor.bike.ui.rewardPoints.models.LoyaltyPointsSaverPackRequestPayment

/**
 * Every parameter has a default, so each flow names only the fields it needs and the rest keep
 * their defaults. The first thirteen are passed by position in the CREATOR's constructor call, so
 * reordering them here silently swaps values of the same type.
 */
class PaymentPayURequestModel(
    val amount: Double? = null,
    val asset_request_id: Int = 0,
    val booking_id: Int? = null,
    val isSecurityDeposit: Boolean = false,
    val paymentGatewayType: String? = null,
    val promo_plan_id: Int = 0,
    val sd_bike_category: Int = 0,
    val securityDepositAmount: Double = 0.0,
    val sale_order_id: Int? = null,
    val payment_type: String? ="",
    val coupon_data:AppliedCouponDetailsModel?=null,
    val loyalty_points_data:LoyaltyPointsSaverPackRequestPayment?=null,
    val can_apply_expirable_ecash:Boolean?=null,
    // Plan purchase (payment/YuluPayment.createPaymentRequest); null fields are left out of the JSON.
    val plan_id: Int? = null,
    val vehicle_id: Int? = null,
    val auto_pay: Boolean? = null,
    val mobile_no: String? = null,
    val promo_id: Int? = null,
    val amount_discount: Double? = null,
    val product_info: String? = null,
    val coupon_details: AppliedCouponDetailsModel? = null,
    val loyalty_payment: LoyaltyPointsSaverPackRequestPayment? = null,
    val is_free_trial: Boolean? = null,
    // Wallet top-up (payment/PayUPayment.buildRequestModel).
    val extra_rides: Int? = null,
    val wallet_id: String? = null,
    val transaction_type: Int? = null,
    val payment_id: Int? = null,
    val payment_level: Int? = null,
    val topupType: Int? = null,
    val topup: Boolean? = null,
    val wallet_recharge_amount: Double? = null,
    val couponDetails: AppliedCouponDetailsModel? = null,
    val rewardDetails: LoyaltyPointsSaverPackRequestPayment? = null,
    val isZeroOrder: Boolean? = null
    ): BaseRequest(){
    companion object{
        @JvmField
        val CREATOR = object : Parcelable.Creator<PaymentPayURequestModel> {
            override fun createFromParcel(parcel: Parcel): PaymentPayURequestModel {
                // An int flag precedes each nullable primitive: 0 means null and nothing else was
                // written, so the Double is skipped. For example, amount 250.0 is stored as int 1
                // then double 250.0.
                val amount = if(parcel.readInt()==0)null else parcel.readDouble()
                val assetRequestId = parcel.readInt()
                val bookingId = if(parcel.readInt()==0)null else parcel.readInt()
                // Any nonzero int reads as true; writeToParcel only writes 1 or 0.
                val isSd = parcel.readInt() != 0
                val gateway = parcel.readString()
                val promoPlanId = parcel.readInt()
                val sdBikeCategory = parcel.readInt()
                // securityDepositAmount is non-null, so it is read directly with no flag.
                val sdAmount = parcel.readDouble()
                val saleOrderId = if(parcel.readInt()==0)null else parcel.readInt()
                val paymentType = parcel.readString()
                // The coupon is read inline through its own CREATOR, with no class name in the
                // stream, so this must stay paired with coupon_data.writeToParcel after the flag.
                val couponData = if(parcel.readInt()==0)null else AppliedCouponDetailsModel.CREATOR.createFromParcel(parcel)
                val loyaltyData = if(parcel.readInt()==0)null else LoyaltyPointsSaverPackRequestPayment.CREATOR.createFromParcel(parcel)
                // Two ints are read here: presence, then the value. So false is stored as 1, 0 and
                // null as a single 0.
                val canApply = if(parcel.readInt()==0)null else parcel.readInt() != 0
                // readValue needs a class loader to instantiate Parcelable values such as
                // coupon_details; using this class's loader lets it resolve app classes.
                val cl = PaymentPayURequestModel::class.java.classLoader
                // Kotlin evaluates arguments in the order written, so the named readValue calls
                // consume the stream top to bottom, matching the writes after
                // can_apply_expirable_ecash.
                return PaymentPayURequestModel(
                    amount, assetRequestId, bookingId, isSd, gateway, promoPlanId, sdBikeCategory, sdAmount,
                    saleOrderId, paymentType, couponData, loyaltyData, canApply,
                    plan_id = parcel.readValue(cl) as Int?,
                    vehicle_id = parcel.readValue(cl) as Int?,
                    auto_pay = parcel.readValue(cl) as Boolean?,
                    mobile_no = parcel.readString(),
                    promo_id = parcel.readValue(cl) as Int?,
                    amount_discount = parcel.readValue(cl) as Double?,
                    product_info = parcel.readString(),
                    coupon_details = parcel.readValue(cl) as AppliedCouponDetailsModel?,
                    loyalty_payment = parcel.readValue(cl) as LoyaltyPointsSaverPackRequestPayment?,
                    is_free_trial = parcel.readValue(cl) as Boolean?,
                    extra_rides = parcel.readValue(cl) as Int?,
                    wallet_id = parcel.readString(),
                    transaction_type = parcel.readValue(cl) as Int?,
                    payment_id = parcel.readValue(cl) as Int?,
                    payment_level = parcel.readValue(cl) as Int?,
                    topupType = parcel.readValue(cl) as Int?,
                    topup = parcel.readValue(cl) as Boolean?,
                    wallet_recharge_amount = parcel.readValue(cl) as Double?,
                    couponDetails = parcel.readValue(cl) as AppliedCouponDetailsModel?,
                    rewardDetails = parcel.readValue(cl) as LoyaltyPointsSaverPackRequestPayment?,
                    isZeroOrder = parcel.readValue(cl) as Boolean?
                )
            }

            // Returns a null-filled array for the framework to fill.
            override fun newArray(size: Int): Array<PaymentPayURequestModel?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A null amount becomes a single 0, so the reader skips the double.
        if(amount==null){
            parcel.writeInt(0)
        } else{
            parcel.writeInt(1)
            parcel.writeDouble(amount)
        }
        parcel.writeInt(asset_request_id)
        if(booking_id == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(booking_id)
        }
        parcel.writeInt(if(isSecurityDeposit) 1 else 0)
        parcel.writeString(paymentGatewayType)
        parcel.writeInt(promo_plan_id)
        parcel.writeInt(sd_bike_category)
        parcel.writeDouble(securityDepositAmount)
        if(sale_order_id == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(sale_order_id)
        }
        parcel.writeString(payment_type)
        parcel.let {
            if(coupon_data==null){
                it.writeInt(0)
            }else{
                it.writeInt(1)
                coupon_data.writeToParcel(it,flags)
            }
        }
        parcel.let {
            if(loyalty_points_data==null){
                it.writeInt(0)
            }else{
                it.writeInt(1)
                loyalty_points_data.writeToParcel(it,flags)
            }
        }
        parcel.let {
            if(can_apply_expirable_ecash==null){
                it.writeInt(0)
            }else{
                it.writeInt(1)
                it.writeInt(if(can_apply_expirable_ecash) 1 else 0)
            }
        }
        // Fields added after can_apply_expirable_ecash, in the order the CREATOR reads them.
        parcel.writeValue(plan_id)
        parcel.writeValue(vehicle_id)
        parcel.writeValue(auto_pay)
        parcel.writeString(mobile_no)
        parcel.writeValue(promo_id)
        parcel.writeValue(amount_discount)
        parcel.writeString(product_info)
        // writeValue on a Parcelable writes its class name before the contents, unlike coupon_data
        // above, so readValue can rebuild it with the class loader.
        parcel.writeValue(coupon_details)
        parcel.writeValue(loyalty_payment)
        parcel.writeValue(is_free_trial)
        parcel.writeValue(extra_rides)
        parcel.writeString(wallet_id)
        parcel.writeValue(transaction_type)
        parcel.writeValue(payment_id)
        parcel.writeValue(payment_level)
        parcel.writeValue(topupType)
        parcel.writeValue(topup)
        parcel.writeValue(wallet_recharge_amount)
        parcel.writeValue(couponDetails)
        parcel.writeValue(rewardDetails)
        parcel.writeValue(isZeroOrder)
    }
}
