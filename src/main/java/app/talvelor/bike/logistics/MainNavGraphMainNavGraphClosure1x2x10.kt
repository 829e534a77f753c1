/*
 * Shows OrderWithMapScreen as the content of a navigation destination. It passes on the host
 * controller and a LogisticsSharedViewModel that Hilt resolves against the activity's view-model
 * store.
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

internal class MainNavGraphMainNavGraphClosure1x2x10(
    private val navController: NavHostController
): @Composable (
    AnimatedContentScope,
    NavBackStackEntry
) -> Unit {
    /**
     * LocalContext.current must itself be a ComponentActivity, or the cast throws
     * ClassCastException. Because the store owner is the activity rather than backStackEntry, the
     * view model survives popping this destination. The scope and the entry are not read, so no
     * route arguments reach the screen from here.
     */
    @Composable
    override fun invoke(
        scope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry
    ) {
        // Scoped to the hosting activity so the screens share one instance
        val logisticsSharedViewModel: LogisticsSharedViewModel = hiltViewModel(
            viewModelStoreOwner = LocalContext.current as ComponentActivity
        )

        OrderWithMapScreen(
            navController = navController,
            logisticsSharedViewModel = logisticsSharedViewModel
        )
    }
}
