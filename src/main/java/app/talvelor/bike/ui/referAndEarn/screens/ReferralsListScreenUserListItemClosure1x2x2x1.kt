/*
 * Click handler that hands its captured referral to onPhoneCallClick with no guard, so every tap
 * fires the callback.
 */
package app.talvelor.bike.ui.referAndEarn.screens

import app.talvelor.bike.models.referrals.UserReferralModel

internal class ReferralsListScreenUserListItemClosure1x2x2x1(
    private val onPhoneCallClick: (referral: UserReferralModel) -> Unit,
    private val referral: UserReferralModel
) : () -> Unit {
    override fun invoke() {
        onPhoneCallClick(referral)
    }

}
