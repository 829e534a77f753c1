/*
 * Callback that pops the top entry off the given navigation back stack each time it is invoked.
 */
package app.talvelor.bike.logistics.ui.screens.payments

import androidx.navigation.NavController

class PayoutDetailScreenPayoutDetailScreenClosure2x1x1(private val navController: NavController) : () -> Unit {
    override fun invoke() {
        navController.popBackStack()
    }
}
