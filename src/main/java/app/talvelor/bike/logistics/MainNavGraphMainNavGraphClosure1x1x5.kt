/*
 * Renders the logistics home screen for a back stack entry. It hands the screen the outer
 * navigation controller and the activity-scoped shared view model, and ignores the route's
 * arguments.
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
import app.talvelor.bike.logistics.ui.screens.homepage.LogisticsHomeScreen

class MainNavGraphMainNavGraphClosure1x1x5(
    val navController: NavHostController
) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry
    ) {
        // Scoped to the activity, not the entry, so this instance and its state are shared with
        // the KYC and profile screens. The cast throws unless the current context is a
        // ComponentActivity.
        val sharedViewModel: LogisticsSharedViewModel =
            hiltViewModel(viewModelStoreOwner = LocalContext.current as ComponentActivity)
        LogisticsHomeScreen(
            logisticsSharedViewModel = sharedViewModel,
            navController = navController
        )
    }
}
