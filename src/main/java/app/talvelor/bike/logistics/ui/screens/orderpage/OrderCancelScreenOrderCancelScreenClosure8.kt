/*
 * Callback that, when the hosting activity is a LogisticsHomeActivity, first reapplies its
 * full-screen flags and then navigates home through the given NavController. Any other activity
 * only navigates.
 */
package app.talvelor.bike.logistics.ui.screens.orderpage

import androidx.activity.ComponentActivity
import androidx.navigation.NavController

import app.talvelor.bike.logistics.navigateToHome
import app.talvelor.bike.logistics.ui.activites.LogisticsHomeActivity

internal class OrderCancelScreenOrderCancelScreenClosure8(
    private val context: ComponentActivity,
    private val navController: NavController
): () -> Unit {
    override fun invoke() {
        // The is-check smart-casts context, which lets the activity-specific method be called.
        if (context is LogisticsHomeActivity) {
            context.applyFullScreenFlags()
        }
        navigateToHome(navController)
    }
}
