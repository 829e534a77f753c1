package app.talvelor.bike.models.referrals

/** Body of the create-referral call: who refers whom (name and phone), from where. */
data class CreateReferralRequest(
    val sourceId: Int,
    val userId: Long,
    val name: String,
    val phone: String,
    val sourceLat: Double,
    val sourceLng: Double
)
