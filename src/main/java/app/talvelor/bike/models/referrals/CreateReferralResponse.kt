package app.talvelor.bike.models.referrals

/** Answer of the create-referral call; its caller reads only whether the call succeeded. */
class CreateReferralResponse
