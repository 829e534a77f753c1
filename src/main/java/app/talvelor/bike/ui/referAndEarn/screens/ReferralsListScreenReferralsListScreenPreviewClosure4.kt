/*
 * Accepts a UserReferralModel and ignores it, returning Unit without touching the referral.
 */
package app.talvelor.bike.ui.referAndEarn.screens

import app.talvelor.bike.models.referrals.UserReferralModel

internal object ReferralsListScreenReferralsListScreenPreviewClosure4 : Function1<UserReferralModel, Unit> {
    override fun invoke(userReferralModel: UserReferralModel) = Unit
}
