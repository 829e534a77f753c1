package app.talvelor.bike.logistics.ui.screens.payments

import androidx.navigation.NavController

// Back action of the withdrawal history top bar
internal class WithdrawalHistoryWithdrawalHistoryScreenClosure2x1x1(
    private val navController: NavController,
) : () -> Unit {
    /**
     * Invoked on back press from the top bar. It delegates straight to navController.popBackStack().
     */
    override fun invoke() {
        navController.popBackStack()
    }
}
