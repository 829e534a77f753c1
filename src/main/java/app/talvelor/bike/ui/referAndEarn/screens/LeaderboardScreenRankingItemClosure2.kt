/*
 * Replays one RankingItem call: the captured modifier, participant and masks are kept so that
 * invoking this object with a Composer draws the item again.
 */
package app.talvelor.bike.ui.referAndEarn.screens

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.talvelor.bike.models.referrals.Participant

/** Recompose callback that re-runs [RankingItem] with the captured arguments. */
internal class LeaderboardScreenRankingItemClosure2(
    private val modifier: Modifier,
    private val participant: Participant,
    private val changed: Int,
    private val defaults: Int
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, flags: Int) {
        // Bit 0 is set on changed before updateChangedFlags adjusts it, and defaults goes back
        // unchanged.
        RankingItem(modifier, participant, composer, updateChangedFlags(changed or 1), defaults)
    }
}
