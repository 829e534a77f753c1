/*
 * Replays one ReferralTitle call with its captured modifier, referral details and both masks
 * whenever this object is invoked with a Composer.
 */
package app.talvelor.bike.ui.referAndEarn.screens

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.talvelor.bike.models.referrals.UserReferralRankingDetails

/** Recompose callback that re-runs [ReferralTitle] with the captured arguments. */
internal class LeaderboardScreenReferralTitleClosure2(
    private val modifier: Modifier,
    private val userReferralDetails: UserReferralRankingDetails,
    private val changed: Int,
    private val defaults: Int
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, flags: Int) {
        // Bit 0 is set on changed before updateChangedFlags, and defaults is forwarded as
        // captured.
        ReferralTitle(modifier, userReferralDetails, composer, updateChangedFlags(changed or 1), defaults)
    }
}
