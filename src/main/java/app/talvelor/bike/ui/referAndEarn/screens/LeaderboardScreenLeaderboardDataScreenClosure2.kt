/*
 * Calls LeaderboardDataScreen again with the captured modifier, response and callback and the
 * Composer given to invoke. The captured changed flags get 0x1 ORed in and go through
 * updateChangedFlags, and defaultBits is passed unchanged.
 */
package app.talvelor.bike.ui.referAndEarn.screens

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

import app.talvelor.bike.models.referrals.ReferralLeaderboardResponse

internal class LeaderboardScreenLeaderboardDataScreenClosure2(
    private val modifier: Modifier?,
    private val responseData: ReferralLeaderboardResponse,
    private val onReferNowClicked: () -> Unit,
    private val changed: Int,
    private val defaultBits: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        force: Int
    ) : Unit = LeaderboardDataScreen(modifier, responseData, onReferNowClicked, composer, updateChangedFlags(changed or 0x1), defaultBits)
}
