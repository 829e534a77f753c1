/*
 * Returns how many banner data models the captured response holds, checked on every call; an empty
 * list gives zero.
 */
package app.talvelor.bike.ui.referAndEarn.screens

import app.talvelor.bike.models.referrals.ReferralBenefitsResponse

internal class ReferralBenefitsScreenReferralBenefitsTopLayoutPagerStateClosure1x1(private val response: ReferralBenefitsResponse) : Function0<Int> {
    override fun invoke(): Int {
        return response.referralBanner.referralBannerDataModels.size
    }
}
