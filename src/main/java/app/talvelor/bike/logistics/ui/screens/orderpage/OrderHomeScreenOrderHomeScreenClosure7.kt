/*
 * Calls OrderHomeScreen again with the navigation controller and both view models captured at
 * construction, for use when Compose restarts that screen. The flags argument it receives is
 * ignored: the captured changed value is ORed with 1 and passed through updateChangedFlags, while
 * defaults is passed through unchanged.
 */
package app.talvelor.bike.logistics.ui.screens.orderpage

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.navigation.NavController

import app.talvelor.bike.logistics.ui.screens.LogisticsSharedViewModel
import app.talvelor.bike.logistics.ui.screens.homepage.OndcHomePageViewModel

internal class OrderHomeScreenOrderHomeScreenClosure7(
    private val viewModel: OndcHomePageViewModel,
    private val navController: NavController,
    private val logisticsSharedViewModel: LogisticsSharedViewModel,
    private val changed: Int,
    private val defaults: Int,
) : Function2<Composer?, Int, Unit> {
    public override fun invoke(composer: Composer?, flags: Int) {
        // The home page view model is passed third, although it is the first constructor field.
        OrderHomeScreen(
            navController,
            logisticsSharedViewModel,
            viewModel,
            composer,
            updateChangedFlags(changed or 1),
            defaults
        )
    }
}
