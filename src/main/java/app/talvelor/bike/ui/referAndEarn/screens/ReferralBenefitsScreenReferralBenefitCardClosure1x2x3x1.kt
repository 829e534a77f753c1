/*
 * Hands the captured, possibly null model to onShareClick on each call, and does nothing if
 * onShareClick is null.
 */
package app.talvelor.bike.ui.referAndEarn.screens

import app.talvelor.bike.models.referrals.ReferralBenefitModel
import kotlin.jvm.internal.Lambda

internal class ReferralBenefitsScreenReferralBenefitCardClosure1x2x3x1(
    private val onShareClick: Function1<ReferralBenefitModel?, Unit>?,
    private val model: ReferralBenefitModel?
) : Lambda<Unit>(0), Function0<Unit> {

    override fun invoke() {
        onShareClick?.invoke(model)
    }
}
