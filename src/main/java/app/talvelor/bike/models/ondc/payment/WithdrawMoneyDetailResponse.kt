package app.talvelor.bike.models.ondc.payment

import com.google.gson.annotations.SerializedName

/**
 * The amounts of a delivery partner's withdrawal: what can be paid out now and the deductions.
 */
data class WithdrawMoneyDetailResponse(
    @SerializedName("payout_details")
    val payoutDetails: PayoutDetail?
)
