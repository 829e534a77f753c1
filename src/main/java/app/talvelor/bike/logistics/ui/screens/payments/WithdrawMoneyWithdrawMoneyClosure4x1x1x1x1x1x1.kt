/*
 * Click handler that navigates its NavController to the payout details destination when invoked.
 */
package app.talvelor.bike.logistics.ui.screens.payments

import androidx.navigation.NavController
import app.talvelor.bike.logistics.navigations.Dest

class WithdrawMoneyWithdrawMoneyClosure4x1x1x1x1x1x1(private val navController: NavController): () -> Unit {
    override fun invoke() {
        navController.navigate(Dest.PayoutDetailsPage)
    }
}
