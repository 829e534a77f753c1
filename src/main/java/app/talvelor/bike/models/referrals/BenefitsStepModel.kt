package app.talvelor.bike.models.referrals

import com.google.gson.annotations.SerializedName

/** One step of the referral benefits bar: its place in the bar and its title. */
data class BenefitsStepModel(
    @SerializedName("step_number") val stepNumber: Int,
    @SerializedName("step_title") val stepTitle: String,
)
