/*
 * Opens the earnings page, but first redirects to the no-internet route when the shared
 * connectivity observer reports no connection. The early return keeps a single tap from triggering
 * both navigations.
 */
package app.talvelor.bike.logistics.ui.screens.homepage

import androidx.navigation.NavController
import app.talvelor.bike.logistics.navigations.Dest
import app.talvelor.bike.logistics.navigations.SubGraph
import app.talvelor.bike.logistics.ui.screens.LogisticsSharedViewModel

class OndcHomePageLogisticsHomeScreenClosure15x3x1x2x1x1x2(
    private val logisticsSharedViewModel: LogisticsSharedViewModel,
    private val navController: NavController
) : Function0<Unit> {
    override fun invoke() {
        // Without a connection, show the no-internet screen instead
        if (!logisticsSharedViewModel.connectivityObserver.isConnected()) {
            navController.navigate(SubGraph.NoInternet)
            return
        }
        navController.navigate(Dest.EarningsPage)
    }
}
