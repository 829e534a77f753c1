/*
 * Singleton Function1 accepting a nullable ReferralBenefitModel. The argument is never read, and
 * each call has no effect.
 */
package app.talvelor.bike.ui.referAndEarn.screens

import app.talvelor.bike.models.referrals.ReferralBenefitModel
import kotlin.jvm.internal.Lambda

internal object ReferralBenefitsScreenReferralBenefitsPreviewClosure4 : Lambda<Unit>(1), Function1<ReferralBenefitModel?, Unit> {

    override fun invoke(it: ReferralBenefitModel?) {
        // No-op
    }
}
