/*
 * Shows the WithdrawMoney screen as the content of one navigation destination, handing it the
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
import app.talvelor.bike.logistics.ui.screens.payments.WithdrawMoney

/**
 * Implements the composable destination-content function type, so an instance can be passed
 * wherever navigation expects an (AnimatedContentScope, NavBackStackEntry) content block; the
 * controller is its only state.
 */
internal class MainNavGraphMainNavGraphClosure1x3x15(private val navController: NavHostController) :
    @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {
    /**
     * Requires LocalContext to be a ComponentActivity, otherwise the cast throws
     * ClassCastException at composition.
     */
    @Composable
    override fun invoke(p1: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        // The shared view model is scoped to the hosting activity
        val sharedViewModel: LogisticsSharedViewModel =
            hiltViewModel(LocalContext.current as ComponentActivity)
        // Any screen resolving the view model from the same activity gets the same instance, which
        // lets data outlive this destination.
        WithdrawMoney(navController, sharedViewModel)
    }
}
