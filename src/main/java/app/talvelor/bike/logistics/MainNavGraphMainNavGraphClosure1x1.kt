/*
 * Registers three type-safe destinations on a navigation graph builder, each with its own enter,
 * exit, pop-enter and pop-exit transitions. The content of each destination creates a fresh
 * closure object that holds the shared NavHostController, then passes it the animated scope (this)
 * and the back-stack entry (it).
 */
package app.talvelor.bike.logistics

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import app.talvelor.bike.logistics.navigations.Dest
import app.talvelor.bike.models.ondc.home.UserStateOrderInfoResponse
import kotlin.reflect.typeOf

internal class MainNavGraphMainNavGraphClosure1x1(
    private val navController: NavHostController
): (NavGraphBuilder) -> Unit {
    override fun invoke(
        graphBuilder: NavGraphBuilder
    ) = graphBuilder.run {
        // The home route declares no typeMap, so any field of Dest.HomePage must be a type
        // Navigation supports by default, or building the graph fails.
        composable<Dest.HomePage>(
            enterTransition = MainNavGraphMainNavGraphClosure1x1x1,
            exitTransition = MainNavGraphMainNavGraphClosure1x1x2,
            popEnterTransition = MainNavGraphMainNavGraphClosure1x1x3,
            popExitTransition = MainNavGraphMainNavGraphClosure1x1x4,
            content = { MainNavGraphMainNavGraphClosure1x1x5(navController = navController).invoke(this, it) }
        )
        // The typeMap tells Navigation how to write a UserStateOrderInfoResponse route field into
        // the route string and read it back. A field type with no entry makes building the graph
        // fail.
        composable<Dest.KYCPage>(
            typeMap = mapOf(
                typeOf<UserStateOrderInfoResponse>() to UserStateOrderInfoKycNavType()
            ),
            enterTransition = MainNavGraphMainNavGraphClosure1x1x6,
            exitTransition = MainNavGraphMainNavGraphClosure1x1x7,
            popEnterTransition = MainNavGraphMainNavGraphClosure1x1x8,
            popExitTransition = MainNavGraphMainNavGraphClosure1x1x9,
            content = { MainNavGraphMainNavGraphClosure1x1x10(navController = navController).invoke(this, it) }
        )
        // This route uses a separate NavType class that behaves the same as the KYC one and is
        // keyed to the same type.
        composable<Dest.CompleteProfileScreen>(
            typeMap = mapOf(
                typeOf<UserStateOrderInfoResponse>() to UserStateOrderInfoCompleteProfileNavType()
            ),
            enterTransition = MainNavGraphMainNavGraphClosure1x1x11,
            exitTransition = MainNavGraphMainNavGraphClosure1x1x12,
            popEnterTransition = MainNavGraphMainNavGraphClosure1x1x13,
            popExitTransition = MainNavGraphMainNavGraphClosure1x1x14,
            content = { MainNavGraphMainNavGraphClosure1x1x15(navController = navController).invoke(this, it) }
        )
    }
}
