package app.talvelor.bike.models.payu_payment

import android.os.Parcel
import android.os.Parcelable

import app.talvelor.bike.models.AppliedCouponDetailsModel
import app.talvelor.bike.models.requestObjects.BaseRequest
import app.talvelor.bike.ui.rewardPoints.models.LoyaltyPointsSaverPackRequestPayment

class PaymentPayURequestModel(
    val amount: Double?,
    val asset_request_id: Int,
    val booking_id: Int?,
    val isSecurityDeposit: Boolean,
    val paymentGatewayType: String?,
    val promo_plan_id: Int,
    val sd_bike_category: Int,
    val securityDepositAmount: Double,
    val sale_order_id: Int?,
    val payment_type: String? ="",
    val coupon_data:AppliedCouponDetailsModel?=null,
    val loyalty_points_data:LoyaltyPointsSaverPackRequestPayment?=null,
    val can_apply_expirable_ecash:Boolean?=null
    ): BaseRequest(){
    companion object{
        @JvmField
        val CREATOR = object : Parcelable.Creator<PaymentPayURequestModel> {
            override fun createFromParcel(parcel: Parcel): PaymentPayURequestModel {
                // Fields are read back in exactly the order writeToParcel writes them; reordering
                // either side shifts every later value.
                return PaymentPayURequestModel(
                    if(parcel.readInt()==0)null else parcel.readDouble(),
                    parcel.readInt(),
                    if(parcel.readInt()==0)null else parcel.readInt(),
                    parcel.readInt() != 0,
                    parcel.readString(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readDouble(),
                    if(parcel.readInt()==0)null else parcel.readInt(),
                    parcel.readString(),
                    if(parcel.readInt()==0)null else AppliedCouponDetailsModel.CREATOR.createFromParcel(parcel),
                    if(parcel.readInt()==0)null else LoyaltyPointsSaverPackRequestPayment.CREATOR.createFromParcel(parcel),
                    if(parcel.readInt()==0)null else parcel.readInt() != 0

                )
            }

            // Slots start as null; the framework fills them.
            override fun newArray(size: Int): Array<PaymentPayURequestModel?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * A null payment_type or paymentGatewayType is written as a null string and read back as null,
     * not as the "" default.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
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
                // The nested model writes its own fields inline, so the reader must hand the same
                // parcel to its CREATOR at this point.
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
    }
}
