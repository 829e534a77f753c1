/*
 * Shows WithdrawalHistoryScreen as the content of one navigation destination, passing it the
 * graph's NavHostController and a LogisticsSharedViewModel obtained through Hilt.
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
import app.talvelor.bike.logistics.ui.screens.payments.WithdrawalHistoryScreen

/**
 * Implements the composable destination-content function type, so navigation can call it directly
 * with the animation scope and back stack entry; the controller is its only field.
 */
internal class MainNavGraphMainNavGraphClosure1x3x25(private val navController: NavHostController) :
    @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {
    /**
     * LocalContext must be a ComponentActivity, or the cast throws ClassCastException during
     * composition.
     */
    @Composable
    override fun invoke(p1: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        // The shared view model is scoped to the hosting activity
        val sharedViewModel: LogisticsSharedViewModel =
            hiltViewModel(LocalContext.current as ComponentActivity)
        // No arguments come from the back stack entry; the screen reads its state from the
        // activity-wide view model.
        WithdrawalHistoryScreen(navController, sharedViewModel)
    }
}
