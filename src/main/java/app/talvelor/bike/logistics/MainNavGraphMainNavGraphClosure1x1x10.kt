/*
 * Renders the KYC page for a back stack entry, reading the status out of the route and giving the
 * page the outer controller and the activity-scoped shared view model.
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
import app.talvelor.bike.logistics.ui.screens.kyc.KycPage

class MainNavGraphMainNavGraphClosure1x1x10(
    val navController: NavHostController
) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry
    ) {
        // Decodes this entry's arguments into a Dest.KYCPage, so kycStatus is whatever the route
        // carried when navigating here.
        val destination = entry.toRoute<Dest.KYCPage>()
        // With the activity as owner, every screen that asks this way gets one shared instance.
        // The cast throws if the current context is not a ComponentActivity.
        val sharedViewModel: LogisticsSharedViewModel =
            hiltViewModel(viewModelStoreOwner = LocalContext.current as ComponentActivity)

        KycPage(
            controller = navController,
            model = sharedViewModel,
            kycStatus = destination.kycStatus
        )
    }
}
