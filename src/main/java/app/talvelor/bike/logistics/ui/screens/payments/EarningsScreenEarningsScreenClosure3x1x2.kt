/*
 * Invoked as a callback, it navigates the captured NavController to the withdraw-money
 * destination.
 */
package app.talvelor.bike.logistics.ui.screens.payments

import androidx.navigation.NavController

import app.talvelor.bike.logistics.navigations.Dest

internal class EarningsScreenEarningsScreenClosure3x1x2(private val navController: NavController) : () -> Unit {
    override fun invoke() {
        navController.navigate(Dest.WithdrawMoneyPage)
    }
}
