/*
 * Takes a UserReferralModel, discards it and returns Unit, with no other effect.
 */
package app.talvelor.bike.ui.referAndEarn.screens

import app.talvelor.bike.models.referrals.UserReferralModel

internal object ReferralsListScreenReferralsListScreenPreviewClosure5 : Function1<UserReferralModel, Unit> {
    override fun invoke(userReferralModel: UserReferralModel) = Unit
}
