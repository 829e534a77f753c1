/*
 * Calls MapFakeGpsScreen again with the navigation controller, view model and flags captured when
 * the screen was first composed.
 */
package app.talvelor.bike.logistics.ui.screens.orderpage

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.navigation.NavController
import app.talvelor.bike.logistics.ui.screens.LogisticsSharedViewModel

// Restarts MapFakeGpsScreen when its recompose scope is invalidated.
internal class MapFakeGpsScreenMapFakeGpsScreenClosure5(
    private val navController: NavController,
    private val viewModel: LogisticsSharedViewModel,
    private val changedFlags: Int,
    private val defaultFlags: Int,
) : (Composer, Int) -> Unit {
    @Suppress("UnusedParameter")
    override operator fun invoke(composer: Composer, changed: Int) {
        // The incoming changed argument is ignored. The stored flags get their lowest bit set
        // first, for example 0b0110 (6) becomes 0b0111 (7), before updateChangedFlags adjusts
        // them.
        val updatedFlags = updateChangedFlags(changedFlags or 0b0001)
        MapFakeGpsScreen(
            navController,
            viewModel,
            composer,
            updatedFlags,
            defaultFlags
        )
    }
}
