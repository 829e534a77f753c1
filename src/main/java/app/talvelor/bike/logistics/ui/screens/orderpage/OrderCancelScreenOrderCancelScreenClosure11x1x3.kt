/*
 * Click action that vibrates the device through Utility and then navigates home with the captured
 * NavController.
 */
package app.talvelor.bike.logistics.ui.screens.orderpage

import androidx.activity.ComponentActivity
import androidx.navigation.NavController
import app.talvelor.bike.logistics.Utility
import app.talvelor.bike.logistics.navigateToHome

internal class OrderCancelScreenOrderCancelScreenClosure11x1x3(
    private val context: ComponentActivity,
    private val navController: NavController
) : Function0<Unit> {
    /**
     * Both steps run synchronously, in this order, on each invocation.
     */
    override fun invoke() {
        Utility.vibrate(context)
        navigateToHome(navController)
    }
}
