package app.talvelor.bike.models.referrals

import com.google.gson.annotations.SerializedName

/** Answer of the create-referral call: the share message and the new referral's id. */
class CreateReferralResponse {
    @SerializedName("message")
    var message: String? = null

    @SerializedName("referral_id")
    var referralId: String? = null
}
