/*
 * Adds seven type-safe destinations to the graph builder it is invoked with.
 * MainNavGraphMainNavGraphClosure calls it inside the SubGraph.Home navigation block, so they
 * become part of that subgraph. Each registration pairs one route type with four transition
 * objects and a content lambda. The transitions cover entering, leaving, returning by pop and
 * leaving by pop. On each call, the content lambda builds a new content closure with the shared
 * navController and hands it the AnimatedContentScope receiver and the route's NavBackStackEntry.
 */
package app.talvelor.bike.logistics

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable

import app.talvelor.bike.logistics.navigations.Dest

/**
 * Registers the earnings and payout destinations (and the payment page, which shows the accept
 * screen); each gets its own four fade transitions and a content closure sharing this controller.
 */
internal class MainNavGraphMainNavGraphClosure1x3(
    private val navController: NavHostController
) : Function1<NavGraphBuilder, Unit> {
    /**
     * Helper names follow one pattern: the destination at zero-based position k uses 1x3x(5k+1) to
     * 1x3x(5k+4) for its transitions and 1x3x(5k+5) for its content. So WithdrawMoneyPage, at k =
     * 2, uses 11 to 14 for its transitions and 15 for its content.
     */
    override fun invoke(builder: NavGraphBuilder) {
        builder.composable<Dest.EarningsPage>(
            enterTransition = MainNavGraphMainNavGraphClosure1x3x1,
            exitTransition = MainNavGraphMainNavGraphClosure1x3x2,
            popEnterTransition = MainNavGraphMainNavGraphClosure1x3x3,
            popExitTransition = MainNavGraphMainNavGraphClosure1x3x4,
            content = { MainNavGraphMainNavGraphClosure1x3x5(navController).invoke(this, it) }
        )
        builder.composable<Dest.EarningHistoryPage>(
            enterTransition = MainNavGraphMainNavGraphClosure1x3x6,
            exitTransition = MainNavGraphMainNavGraphClosure1x3x7,
            popEnterTransition = MainNavGraphMainNavGraphClosure1x3x8,
            popExitTransition = MainNavGraphMainNavGraphClosure1x3x9,
            content = { MainNavGraphMainNavGraphClosure1x3x10(navController).invoke(this, it) }
        )
        builder.composable<Dest.WithdrawMoneyPage>(
            enterTransition = MainNavGraphMainNavGraphClosure1x3x11,
            exitTransition = MainNavGraphMainNavGraphClosure1x3x12,
            popEnterTransition = MainNavGraphMainNavGraphClosure1x3x13,
            popExitTransition = MainNavGraphMainNavGraphClosure1x3x14,
            content = { MainNavGraphMainNavGraphClosure1x3x15(navController).invoke(this, it) }
        )
        builder.composable<Dest.PayoutDetailsPage>(
            enterTransition = MainNavGraphMainNavGraphClosure1x3x16,
            exitTransition = MainNavGraphMainNavGraphClosure1x3x17,
            popEnterTransition = MainNavGraphMainNavGraphClosure1x3x18,
            popExitTransition = MainNavGraphMainNavGraphClosure1x3x19,
            content = { MainNavGraphMainNavGraphClosure1x3x20(navController).invoke(this, it) }
        )
        builder.composable<Dest.WithdrawalHistoryPage>(
            enterTransition = MainNavGraphMainNavGraphClosure1x3x21,
            exitTransition = MainNavGraphMainNavGraphClosure1x3x22,
            popEnterTransition = MainNavGraphMainNavGraphClosure1x3x23,
            popExitTransition = MainNavGraphMainNavGraphClosure1x3x24,
            content = { MainNavGraphMainNavGraphClosure1x3x25(navController).invoke(this, it) }
        )
        builder.composable<Dest.PaymentPage>(
            enterTransition = MainNavGraphMainNavGraphClosure1x3x26,
            exitTransition = MainNavGraphMainNavGraphClosure1x3x27,
            popEnterTransition = MainNavGraphMainNavGraphClosure1x3x28,
            popExitTransition = MainNavGraphMainNavGraphClosure1x3x29,
            content = { MainNavGraphMainNavGraphClosure1x3x30(navController).invoke(this, it) }
        )
        // The order detail screen is registered here too, as the seventh destination (k = 6), with
        // helpers 31 to 35.
        builder.composable<Dest.OrderDetailScreen>(
            enterTransition = MainNavGraphMainNavGraphClosure1x3x31,
            exitTransition = MainNavGraphMainNavGraphClosure1x3x32,
            popEnterTransition = MainNavGraphMainNavGraphClosure1x3x33,
            popExitTransition = MainNavGraphMainNavGraphClosure1x3x34,
            content = { MainNavGraphMainNavGraphClosure1x3x35(navController).invoke(this, it) }
        )
    }
}
