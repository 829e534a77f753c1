/*
 * Wraps the WithdrawMoney composable as a no-argument composable object, forwarding the navigation
 * controller, shared logistics view model and withdrawal view model unchanged on every invocation.
 */
package app.talvelor.bike.logistics.ui.screens.payments

import androidx.compose.runtime.Composable
import androidx.navigation.NavController

import app.talvelor.bike.logistics.ui.screens.LogisticsSharedViewModel

class WithdrawMoneyWithdrawMoneyClosure5(
    private val navController: NavController,
    private val logisticsSharedViewModel: LogisticsSharedViewModel,
    private val viewModel: WithdrawalMoneyViewModel
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        WithdrawMoney(
            navController,
            logisticsSharedViewModel,
            viewModel
        )
    }
}
