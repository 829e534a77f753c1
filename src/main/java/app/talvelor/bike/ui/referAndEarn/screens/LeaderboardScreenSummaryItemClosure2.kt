/*
 * Replays one SummaryItem call with its captured count text, label, color and both masks whenever
 * this object is invoked with a Composer.
 */
package app.talvelor.bike.ui.referAndEarn.screens

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

/** Recompose callback that re-runs [SummaryItem] with the captured arguments. */
internal class LeaderboardScreenSummaryItemClosure2(
    private val count: String,
    private val label: String,
    private val countColor: Long,
    private val changed: Int,
    private val defaults: Int
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, flags: Int) {
        // countColor is carried and passed as a plain Long.
        SummaryItem(count, label, countColor, composer, updateChangedFlags(changed or 1), defaults)
    }
}
