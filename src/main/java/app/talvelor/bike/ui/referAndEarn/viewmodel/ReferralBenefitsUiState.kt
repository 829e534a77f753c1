/*
 * Snapshot of the referral benefits screen: loading and sharing flags, the fetched benefits and an
 * optional toast message.
 */
package app.talvelor.bike.ui.referAndEarn.viewmodel

import app.talvelor.bike.models.referrals.ReferralBenefitsResponse

data class ReferralBenefitsUiState(
    val inProgress: Boolean = false,
    val shareInProgress: Boolean = false,
    val benefitsResponse: ReferralBenefitsResponse? = null,
    val referralSuccessToastMsg: String? = null
)
