/*
 * Restart lambda that calls OrderPackingScreen again with the same navigation controller and view
 * models, so Compose can rerun that screen by itself.
 */
package app.talvelor.bike.logistics.ui.screens.orderpage

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.navigation.NavController

import app.talvelor.bike.logistics.ui.screens.LogisticsSharedViewModel

// Re-runs OrderPackingScreen when its recompose scope is invalidated
internal class OrderPackingScreenOrderPackingScreenClosure9(
    private val navController: NavController,
    private val logisticsSharedViewModel: LogisticsSharedViewModel,
    private val viewModel: OrderPageViewModel,
    private val changedBits: Int,
    private val defaultBits: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // The stored changed bits get bit 0 set before updateChangedFlags, e.g. 0b100 becomes
        // 0b101, while defaultBits pass through unchanged.
        OrderPackingScreen(
            navController,
            logisticsSharedViewModel,
            viewModel,
            composer,
            updateChangedFlags(changedBits or 1),
            defaultBits,
        )
    }
}
