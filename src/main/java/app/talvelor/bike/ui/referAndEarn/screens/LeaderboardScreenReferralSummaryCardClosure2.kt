/*
 * Replays one ReferralSummaryCard call from the captured details and changed mask when this object
 * is invoked with a Composer.
 */
package app.talvelor.bike.ui.referAndEarn.screens

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.talvelor.bike.models.referrals.UserReferralRankingDetails

/** Recompose callback that re-runs [ReferralSummaryCard] with the captured arguments. */
internal class LeaderboardScreenReferralSummaryCardClosure2(
    private val userReferralDetails: UserReferralRankingDetails,
    private val changed: Int
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, flags: Int) {
        // Bit 0 is set on changed; unlike the other replays, this call passes no defaults mask.
        ReferralSummaryCard(userReferralDetails, composer, updateChangedFlags(changed or 1))
    }
}
