/*
 * Renders the earnings destination. On composition it resolves LogisticsSharedViewModel through
 * Hilt and passes it, with the captured NavHostController, to EarningsScreen.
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
import app.talvelor.bike.logistics.ui.screens.payments.EarningsScreen

internal class MainNavGraphMainNavGraphClosure1x3x5(private val navController: NavHostController) :
    @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(
        animatedContentScope: AnimatedContentScope,
        navBackStackEntry: NavBackStackEntry
    ) {
        // Shared view model scoped to the hosting activity
        val context = LocalContext.current as ComponentActivity
        // Scoping to the activity rather than the back stack entry gives this screen the same
        // LogisticsSharedViewModel instance as other screens that pass the activity. The preceding
        // cast throws ClassCastException if the host is not a ComponentActivity.
        val viewModel = hiltViewModel<LogisticsSharedViewModel>(context)
        EarningsScreen(
            navController,
            viewModel
        )
    }
}
