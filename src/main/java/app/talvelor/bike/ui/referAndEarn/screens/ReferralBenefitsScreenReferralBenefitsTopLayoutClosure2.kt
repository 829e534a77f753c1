/*
 * Calls ReferralBenefitsTopLayout again with the response, toggles, modifier and callbacks it was
 * built with. It acts as a function taking a Composer and an Int.
 */
package app.talvelor.bike.ui.referAndEarn.screens

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

import app.talvelor.bike.models.referrals.ReferralBenefitsResponse

internal class ReferralBenefitsScreenReferralBenefitsTopLayoutClosure2(private val response: ReferralBenefitsResponse, private val isReferralLeaderboardEnabled: Boolean, private val showReferralAndEarnings: Boolean, private val modifier: Modifier, private val onReferralsListClicked: (() -> Unit)?, private val onLeaderboardClicked: (() -> Unit)?, private val changed: Int, private val defaultFlags: Int) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, flags: Int) {
        // The flags argument of invoke is never used. The stored changed value goes in instead,
        // with its low bit set through updateChangedFlags, along with the stored defaultFlags.
        ReferralBenefitsTopLayout(
            response,
            isReferralLeaderboardEnabled,
            showReferralAndEarnings,
            modifier,
            onReferralsListClicked,
            onLeaderboardClicked,
            composer,
            updateChangedFlags(changed or 1),
            defaultFlags
        )
    }
}
