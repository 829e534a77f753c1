/*
 * Wraps EarningsHistoryScreen as a no-argument composable function object. It holds the view
 * models and NavController so the screen can be passed wherever a `@Composable () -> Unit` is
 * expected.
 */
package app.talvelor.bike.logistics.ui.screens.payments

import androidx.compose.runtime.Composable
import androidx.navigation.NavController

import app.talvelor.bike.logistics.ui.screens.LogisticsSharedViewModel

internal class EarningHistoryEarningsHistoryScreenClosure4(
    private val viewModel: EarningHistoryViewModel,
    private val logisticsSharedViewModel: LogisticsSharedViewModel,
    private val navController: NavController
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        EarningsHistoryScreen(viewModel, logisticsSharedViewModel, navController)
    }
}
