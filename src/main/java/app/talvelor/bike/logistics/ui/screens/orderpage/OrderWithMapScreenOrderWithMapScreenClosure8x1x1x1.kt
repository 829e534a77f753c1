/*
 * Callback that pops the top destination off the given NavController's back stack.
 */
package app.talvelor.bike.logistics.ui.screens.orderpage

import androidx.navigation.NavController

internal class OrderWithMapScreenOrderWithMapScreenClosure8x1x1x1(
    private val navController: NavController
) : () -> Unit {
    override fun invoke() {
        navController.popBackStack()
    }
}
