/*
 * Calls the view-model form of LeaderboardScreen again with the captured view model and callback
 * and the Composer given to invoke. The captured changed flags get 0x1 ORed in and go through
 * updateChangedFlags.
 */
package app.talvelor.bike.ui.referAndEarn.screens

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

import app.talvelor.bike.ui.referAndEarn.viewmodel.LeaderboardViewModel

internal class LeaderboardScreenLeaderboardScreenClosure2(
    private val viewModel: LeaderboardViewModel,
    private val onReferNowClicked: () -> Unit,
    private val changed: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        force: Int
    ) : Unit = LeaderboardScreen(viewModel, onReferNowClicked, composer, updateChangedFlags(changed or 0x1))
}
