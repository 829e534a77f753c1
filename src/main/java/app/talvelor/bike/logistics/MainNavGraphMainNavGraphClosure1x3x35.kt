/*
 * Renders the order-detail destination. It reads the order id from the back stack entry's typed
 * route, resolves LogisticsSharedViewModel through Hilt, and passes both with the captured
 * NavHostController to OrderDetailsScreen.
 */
package app.talvelor.bike.logistics

import androidx.activity.ComponentActivity
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.toRoute

import app.talvelor.bike.logistics.navigations.Dest
import app.talvelor.bike.logistics.ui.screens.LogisticsSharedViewModel
import app.talvelor.bike.logistics.ui.screens.payments.OrderDetailsScreen

internal class MainNavGraphMainNavGraphClosure1x3x35(private val navController: NavHostController) :
    @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(
        animatedContentScope: AnimatedContentScope,
        navBackStackEntry: NavBackStackEntry
    ) {
        // Decode the typed route arguments of this destination
        val orderId: Long =
            navBackStackEntry.toRoute<Dest.OrderDetailScreen>().orderId
        // Shared view model scoped to the hosting activity
        val context = LocalContext.current as ComponentActivity
        // With the activity as owner, this screen shares one LogisticsSharedViewModel instance
        // with other screens that pass the activity, so data loaded elsewhere is still available
        // here.
        val viewModel = hiltViewModel<LogisticsSharedViewModel>(context)
        // The id comes from this entry's own route, so an entry whose route carries orderId 42
        // shows order 42 even when other detail entries sit on the back stack with different ids.
        OrderDetailsScreen(
            navController,
            viewModel,
            orderId = orderId
        )
    }
}
