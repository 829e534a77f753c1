/*
 * Draws the earnings history screen for a navigation destination, giving it the activity-wide
 * LogisticsSharedViewModel and the graph's NavHostController so the screen can read shared state
 * and navigate.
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
import app.talvelor.bike.logistics.ui.screens.payments.EarningsHistoryScreen

class MainNavGraphMainNavGraphClosure1x3x10(
    private val navController: NavHostController
) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {

    @Composable
    override fun invoke(
        anim: AnimatedContentScope,
        backStack: NavBackStackEntry
    ) {
        // The shared view model is scoped to the hosting activity
        val activity = LocalContext.current as ComponentActivity
        // Passing the activity as viewModelStoreOwner makes every destination that asks this way
        // in the same activity get one instance, so its state survives moving between screens. The
        // cast above throws ClassCastException if LocalContext is not a ComponentActivity, for
        // example a wrapping Context.
        val sharedViewModel = hiltViewModel<LogisticsSharedViewModel>(
            viewModelStoreOwner = activity
        )
        EarningsHistoryScreen(
            sharedViewModel = sharedViewModel,
            controller = navController
        )
    }
}
