/*
 * A composable lambda that holds the navigation controller and both view models, and passes
 * exactly these three to AcceptOrderScreen each time it is invoked. It adds no state of its own,
 * so all screen behaviour comes from the called screen and the supplied view models.
 */
package app.talvelor.bike.logistics.ui.screens.orderpage

import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import app.talvelor.bike.logistics.ui.screens.LogisticsSharedViewModel
import app.talvelor.bike.logistics.ui.screens.homepage.OndcHomePageViewModel

/**
 * Re-runs the Accept Order screen with the same arguments on recomposition
 */
internal class AcceptOrderScreenAcceptOrderScreenClosure15(
    private val navController: NavController,
    private val logisticsSharedViewModel: LogisticsSharedViewModel,
    private val viewModel: OndcHomePageViewModel
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        AcceptOrderScreen(
            navController = navController,
            logisticsSharedViewModel = logisticsSharedViewModel,
            viewModel = viewModel
        )
    }
}
