package app.talvelor.bike.logistics

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import androidx.navigation.compose.navigation

import app.talvelor.bike.logistics.navigations.Dest
import app.talvelor.bike.logistics.navigations.SubGraph
import app.talvelor.bike.ui.dashboard.screens.NoInternetScreen

/**
 * Builder of the main NavHost: the home subgraph, starting at the home page, holds the home and
 * KYC destinations (1x1), the order flow (1x2) and the earnings and payouts (1x3), all sharing the
 * one controller. SubGraph.NoInternet is the offline page that LogisticsHomeActivity opens when the
 * connection drops and pops again when it is back.
 */
internal class MainNavGraphMainNavGraphClosure(
    private val navController: NavHostController
) : (NavGraphBuilder) -> Unit {
    override fun invoke(builder: NavGraphBuilder) {
        builder.navigation<SubGraph.Home>(startDestination = Dest.HomePage) {
            MainNavGraphMainNavGraphClosure1x1(navController).invoke(this)
            MainNavGraphMainNavGraphClosure1x2(navController).invoke(this)
            MainNavGraphMainNavGraphClosure1x3(navController).invoke(this)
        }
        // The activity leaves this page by itself once the connection is back, so the retry
        // button has nothing more to do.
        builder.composable<SubGraph.NoInternet> {
            NoInternetScreen(onClick = {})
        }
    }
}
