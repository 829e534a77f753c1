/*
 * Click handler for one referral's refer-again action. It calls onReferAgainClick with the
 * captured referral unless shareInProgress is true, so taps made while a share is running are
 * dropped.
 */
package app.talvelor.bike.ui.referAndEarn.screens

import app.talvelor.bike.models.referrals.UserReferralModel

internal class ReferralsListScreenUserListItemClosure1x2x1x1(
    private val shareInProgress: Boolean,
    private val onReferAgainClick: (referral: UserReferralModel) -> Unit,
    private val referral: UserReferralModel
) : () -> Unit {
    override fun invoke() {
        // shareInProgress is fixed when this object is built, so the check uses the value from
        // that composition.
        if (!shareInProgress) {
            onReferAgainClick(referral)
        }
    }

}
