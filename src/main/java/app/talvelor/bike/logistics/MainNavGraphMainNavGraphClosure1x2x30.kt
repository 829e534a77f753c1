/*
 * Renders SuccessPage as a navigation destination, passing it the captured NavHostController and a
 * LogisticsSharedViewModel that Hilt resolves on each composition.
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
import app.talvelor.bike.logistics.ui.screens.orderpage.SuccessPage

/**
 * The controller is fixed at construction, so each NavHostController needs its own instance.
 */
internal class MainNavGraphMainNavGraphClosure1x2x30(
    private val navController: NavHostController
) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {
    /**
     * The cast needs LocalContext to be a ComponentActivity, or it throws ClassCastException.
     * Activity scope lets this page read state that earlier destinations left in the shared
     * instance.
     */
    @Composable
    override fun invoke(
        scope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry
    ) {
        // Scoped to the hosting activity, not to the back stack entry
        val sharedViewModel = hiltViewModel<LogisticsSharedViewModel>(LocalContext.current as ComponentActivity)
        // The view model is passed by position as the second argument, and the back stack entry is
        // never read.
        SuccessPage(navController = navController, sharedViewModel)
    }
}
