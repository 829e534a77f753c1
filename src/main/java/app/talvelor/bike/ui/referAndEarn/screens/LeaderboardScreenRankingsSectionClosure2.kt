/*
 * Replays one RankingsSection call, keeping the modifier, the participant list and both masks so
 * that invoking this object with a Composer draws the section again.
 */
package app.talvelor.bike.ui.referAndEarn.screens

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.talvelor.bike.models.referrals.Participant

/** Recompose callback that re-runs [RankingsSection] with the captured arguments. */
internal class LeaderboardScreenRankingsSectionClosure2(
    private val modifier: Modifier,
    private val participants: ArrayList<Participant>,
    private val changed: Int,
    private val defaults: Int
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, flags: Int) {
        // The same list instance captured at construction is passed on, and changed gets bit 0 set
        // first.
        RankingsSection(modifier, participants, composer, updateChangedFlags(changed or 1), defaults)
    }
}
