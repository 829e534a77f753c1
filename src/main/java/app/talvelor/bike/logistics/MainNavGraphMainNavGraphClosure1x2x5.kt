/*
 * Supplies the content for one navigation destination: each time the host composes it, it gets the
 * activity-wide LogisticsSharedViewModel and passes it, along with the controller given at
 * construction, to OrderWithMapScreen.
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
import app.talvelor.bike.logistics.ui.screens.orderpage.OrderWithMapScreen

internal class MainNavGraphMainNavGraphClosure1x2x5(private val navController: NavHostController) :
    @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {
    /**
     * Requires the composition's context to be a ComponentActivity; any other context makes the
     * cast below throw ClassCastException.
     */
    @Composable
    override fun invoke(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry
    ) {
        // The view model is scoped to the hosting activity so it is shared between screens
        val sharedViewModel: LogisticsSharedViewModel =
            hiltViewModel(LocalContext.current as ComponentActivity)
        // The screen receives the controller so it can navigate onward itself.
        OrderWithMapScreen(logisticsSharedViewModel = sharedViewModel, navController = navController)
    }
}
