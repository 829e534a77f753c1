/*
 * A no-argument lambda whose only action is to pop the given NavController's back stack once.
 */
package app.talvelor.bike.logistics.ui.screens.payments

import androidx.navigation.NavController

internal class OrderDetailsScreenOrderDetailsScreenClosure2x1x1(
    private val navController: NavController
) : () -> Unit {
    override fun invoke() {
        navController.popBackStack()
    }
}
