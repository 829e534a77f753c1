/*
 * Callback that pops the top destination off the NavController's back stack.
 */
package app.talvelor.bike.logistics.ui.screens.payments

import androidx.navigation.NavController

internal class PayoutDetailScreenPayoutDetailScreenClosure3x1x2(
    private val navController: NavController,
) : () -> Unit {
    override fun invoke() {
        navController.popBackStack()
    }
}
