/*
 * Supplies the content for another destination in the same way, handing the activity-wide
 * LogisticsSharedViewModel and the constructor's controller to MapFakeGpsScreen, so this screen
 * and the order screen work on one model instance.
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
import app.talvelor.bike.logistics.ui.screens.orderpage.MapFakeGpsScreen

internal class MainNavGraphMainNavGraphClosure1x2x50(private val navController: NavHostController) :
    @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {
    /**
     * As with the order screen, a context that is not a ComponentActivity makes the cast throw
     * ClassCastException.
     */
    @Composable
    override fun invoke(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry
    ) {
        // The view model is scoped to the hosting activity so it is shared between screens
        val sharedViewModel: LogisticsSharedViewModel =
            hiltViewModel(LocalContext.current as ComponentActivity)
        MapFakeGpsScreen(navController = navController, viewModel = sharedViewModel)
    }
}
