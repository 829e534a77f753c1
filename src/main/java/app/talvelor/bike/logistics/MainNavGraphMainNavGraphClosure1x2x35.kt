/*
 * Renders the order home screen for a navigation destination, passing it the navigation controller
 * captured at construction and a LogisticsSharedViewModel obtained through Hilt from the hosting
 * activity's ViewModel store.
 */
package app.talvelor.bike.logistics

import androidx.activity.ComponentActivity
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.talvelor.bike.logistics.ui.screens.LogisticsSharedViewModel
import app.talvelor.bike.logistics.ui.screens.orderpage.OrderHomeScreen

class MainNavGraphMainNavGraphClosure1x2x35(private val navController: NavHostController) :
    @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {
    /**
     * Shows the order home screen with the LogisticsSharedViewModel scoped to the activity.
     */
    @Composable
    override fun invoke(
        scope: AnimatedContentScope,
        navEntry: NavBackStackEntry,
    ) {
            // This cast throws ClassCastException if the composition's context is not a
            // ComponentActivity.
            val viewModelStoreOwner =
                LocalContext.current as ComponentActivity

            // Because the owner is the activity rather than the back stack entry, other requests
            // for this type against the same activity receive the same instance.
            val orderHomeViewModel: LogisticsSharedViewModel =
                hiltViewModel<LogisticsSharedViewModel>(viewModelStoreOwner = viewModelStoreOwner)

        OrderHomeScreen(
            navController = navController,
            logisticsSharedViewModel = orderHomeViewModel,
        )
    }
}
