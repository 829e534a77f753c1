/*
 * Calls EarningsScreen again with the navigation controller, the two view models and the flags it
 * captured, so the screen can be re-invoked through a Composer.
 */
package app.talvelor.bike.logistics.ui.screens.payments

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.navigation.NavController

import app.talvelor.bike.logistics.ui.screens.LogisticsSharedViewModel
import app.talvelor.bike.logistics.ui.screens.orderpage.OrderPageViewModel

internal class EarningsScreenEarningsScreenClosure4(val navController: NavController, val logisticsSharedViewModel: LogisticsSharedViewModel, val viewModel: OrderPageViewModel, val changed: Int, val defaults: Int) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, force: Int) {
        // Sets bit 0 of the captured changed flags with or 1, so 4 becomes 5, before passing them
        // through updateChangedFlags. The defaults value passes through unchanged.
        EarningsScreen(navController, logisticsSharedViewModel, viewModel, composer, updateChangedFlags(changed or 1), defaults)
    }
}
