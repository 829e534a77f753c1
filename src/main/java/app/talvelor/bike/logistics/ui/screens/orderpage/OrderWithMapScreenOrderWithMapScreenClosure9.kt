/*
 * Holds the screen's three arguments plus the change and default bitmasks from the call that
 * created it, and replays that call through invoke.
 */
package app.talvelor.bike.logistics.ui.screens.orderpage

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.navigation.NavController

import app.talvelor.bike.logistics.ui.screens.LogisticsSharedViewModel

/**
 * Re-runs [OrderWithMapScreen] with its original arguments when its scope is recomposed.
 */
internal class OrderWithMapScreenOrderWithMapScreenClosure9(
    private val viewModel: OrderPageViewModel,
    private val logisticsSharedViewModel: LogisticsSharedViewModel,
    private val navController: NavController,
    private val changed: Int,
    private val defaultMask: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, flags: Int) {
        // The flags argument is unused. Bit 0 of the stored mask is set, so 0 becomes 1, before
        // updateChangedFlags adjusts it, and defaultMask is passed on unchanged.
        app.talvelor.bike.logistics.ui.screens.orderpage.OrderWithMapScreen(
            navController = navController,
            logisticsSharedViewModel = logisticsSharedViewModel,
            viewModel = viewModel,
            composer,
            updateChangedFlags(changed or 1),
            defaultMask,
        )
    }
}
