package app.talvelor.bike.logistics

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.navigation

import app.talvelor.bike.logistics.navigations.Dest
import app.talvelor.bike.logistics.navigations.SubGraph

/**
 * Builder of the main NavHost: the home subgraph, starting at the home page, holds the home and
 * KYC destinations (1x1), the order flow (1x2) and the earnings and payouts (1x3), all sharing the
 * one controller.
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
    }
}
