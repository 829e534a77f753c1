/*
 * Renders the complete-profile screen for a back stack entry. It gives the screen the outer
 * navigation controller and the shared view model scoped to the activity, and no route arguments
 * are read.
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
import app.talvelor.bike.logistics.ui.screens.kyc.CompleteProfileScreen

class MainNavGraphMainNavGraphClosure1x1x15(
    val navController: NavHostController
) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry
    ) {
        // Asking with the activity as owner returns the instance other screens use, so profile
        // data survives moves between destinations. A context that is not a ComponentActivity
        // makes the cast throw.
        val sharedViewModel: LogisticsSharedViewModel =
            hiltViewModel(viewModelStoreOwner = LocalContext.current as ComponentActivity)
        CompleteProfileScreen(
            navController = navController,
            logisticsSharedViewModel = sharedViewModel
        )
    }
}
