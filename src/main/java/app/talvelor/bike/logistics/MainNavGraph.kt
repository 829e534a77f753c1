/*
 * Builds the app's navigation hosts: each composable puts a NavHost on the caller's controller
 * with its own start subgraph, and a helper jumps to the home page. The graph contents come from
 * builder objects that receive that same controller, so every screen in a graph navigates through
 * the controller passed in here.
 */
package app.talvelor.bike.logistics

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost

import app.talvelor.bike.logistics.navigations.Dest
import app.talvelor.bike.logistics.navigations.SubGraph

@Composable
fun MainNavGraph(navController: NavHostController) {
    NavHost(
        navController = navController,
        startDestination = SubGraph.Home,
        builder = MainNavGraphMainNavGraphClosure(navController)
    )
    // Kept across recompositions, never read
    val stateList = remember { SnapshotStateList<Any>() }
}

@Composable
fun PrivacyAndPermissionNavGraph(navController: NavHostController) {
    // Starts on the permission and privacy subgraph instead of Home; the destinations come from a
    // separate builder.
    NavHost(
        navController = navController,
        startDestination = SubGraph.PermissionAndPrivacy,
        builder = MainNavGraphPrivacyAndPermissionNavGraphClosure(navController)
    )
}

fun navigateToHome(navController: NavController) {
    // Navigation options come from MainNavGraphNavigateToHomeClosure, which gets the same
    // controller.
    navController.navigate(Dest.HomePage, MainNavGraphNavigateToHomeClosure(navController))
}
