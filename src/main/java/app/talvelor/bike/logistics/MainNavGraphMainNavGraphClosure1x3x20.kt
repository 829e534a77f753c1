/*
 * Shows PayoutDetailScreen as the content of one navigation destination, passing it the graph's
 * NavHostController and a LogisticsSharedViewModel resolved through Hilt.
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
import app.talvelor.bike.logistics.ui.screens.payments.PayoutDetailScreen

/**
 * Implements the composable destination-content function type, so navigation can call it with the
 * animation scope and back stack entry; only the controller is kept.
 */
internal class MainNavGraphMainNavGraphClosure1x3x20(private val navController: NavHostController) :
    @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {
    /**
     * Fails with ClassCastException if LocalContext is not a ComponentActivity.
     */
    @Composable
    override fun invoke(p1: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        // The shared view model is scoped to the hosting activity
        val sharedViewModel: LogisticsSharedViewModel =
            hiltViewModel(LocalContext.current as ComponentActivity)
        // Nothing is read from the back stack entry, so the screen depends only on the controller
        // and the shared view model.
        PayoutDetailScreen(navController, sharedViewModel)
    }
}
