/*
 * Renders the accept order screen, handing it the navigation controller given at construction and
 * a LogisticsSharedViewModel fetched through Hilt from the hosting activity's ViewModel store.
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
import app.talvelor.bike.logistics.ui.screens.orderpage.AcceptOrderScreen

class MainNavGraphMainNavGraphClosure1x2x45(private val navController: NavHostController) :
    @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {
    /**
     * Shows the accept order screen with the LogisticsSharedViewModel scoped to the activity.
     */
    @Composable
    override fun invoke(
        scope: AnimatedContentScope,
        navEntry: NavBackStackEntry,
    ) {
            // The activity from LocalContext owns the shared ViewModel
            val context = LocalContext.current as ComponentActivity

            // With the activity as owner, this is the same instance the other screens obtain from
            // that activity, so the data it holds is shared with them and survives this entry
            // leaving the back stack.
            val orderAcceptViewModel: LogisticsSharedViewModel =
                hiltViewModel<LogisticsSharedViewModel>(viewModelStoreOwner = context)

        // This screen takes its arguments as controller and model, and the scope and navEntry
        // parameters go unused.
        AcceptOrderScreen(
            controller = navController,
            model = orderAcceptViewModel,
        )
    }
}
