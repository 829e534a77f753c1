/*
 * Shows WithdrawalHistoryScreen as a parameterless composable. The stored NavController,
 * LogisticsSharedViewModel and WithdrawalMoneyViewModel are passed on unchanged, the shared model
 * under the name sharedViewModel.
 */
package app.talvelor.bike.logistics.ui.screens.payments

import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import app.talvelor.bike.logistics.ui.screens.LogisticsSharedViewModel

internal class WithdrawalHistoryWithdrawalHistoryScreenClosure4(
    private val navController: NavController,
    private val logisticsSharedViewModel: LogisticsSharedViewModel,
    private val viewModel: WithdrawalMoneyViewModel
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        WithdrawalHistoryScreen(
            navController = navController,
            sharedViewModel = logisticsSharedViewModel,
            viewModel = viewModel
        )
    }
}
