/*
 * Passes the captured model, which may be null, to onReferClick and discards its result. Nothing
 * happens when onReferClick itself is null.
 */
package app.talvelor.bike.ui.referAndEarn.screens

import app.talvelor.bike.models.referrals.ReferralBenefitModel
import kotlin.jvm.internal.Lambda

internal class ReferralBenefitsScreenReferralBenefitCardClosure1x2x1x1(
    private val onReferClick: Function1<ReferralBenefitModel?, Unit?>?,
    private val model: ReferralBenefitModel?
) : Lambda<Unit>(0), Function0<Unit> {

    override fun invoke() {
        onReferClick?.invoke(model)
    }
}
