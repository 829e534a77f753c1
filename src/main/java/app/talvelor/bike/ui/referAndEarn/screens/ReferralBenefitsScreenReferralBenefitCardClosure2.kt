/*
 * Keeps the arguments of one referralBenefitCard call, including the shareInProgress flag and both
 * click callbacks, and replays it with the Composer passed to invoke.
 */
package app.talvelor.bike.ui.referAndEarn.screens

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.talvelor.bike.models.referrals.ReferralBenefitModel
import kotlin.jvm.internal.Lambda

internal class ReferralBenefitsScreenReferralBenefitCardClosure2(
    private val model: ReferralBenefitModel?,
    private val shareInProgress: Boolean,
    private val modifier: Modifier?,
    private val onShareClick: Function1<ReferralBenefitModel?, Unit>?,
    private val onReferClick: Function1<ReferralBenefitModel?, Unit>?,
    private val changed: Int,
    private val defaultBits: Int
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, i: Int) {
        // model, modifier and both callbacks may be null and are forwarded as stored. i is
        // ignored, and changed is ORed with 1 before updateChangedFlags.
        referralBenefitCard(
            model,
            shareInProgress,
            modifier,
            onShareClick,
            onReferClick,
            composer,
            updateChangedFlags(changed or 1),
            defaultBits
        )
    }
}
