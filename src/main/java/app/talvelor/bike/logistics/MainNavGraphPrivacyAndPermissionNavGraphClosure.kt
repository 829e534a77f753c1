package app.talvelor.bike.logistics

import androidx.activity.ComponentActivity
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import androidx.navigation.compose.navigation

import app.talvelor.bike.logistics.navigations.Dest
import app.talvelor.bike.logistics.navigations.SubGraph
import app.talvelor.bike.logistics.ui.screens.LogisticsSharedViewModel
import app.talvelor.bike.logistics.ui.screens.composable.PermissionScreens
import app.talvelor.bike.logistics.ui.screens.composable.PrivacyPolicyScreen

/**
 * Builder of the permission host: the privacy policy comes first (accepting it leads on to the
 * permission screen, or straight to the home activity when every permission is granted). Both
 * screens share the activity-scoped view model.
 */
internal class MainNavGraphPrivacyAndPermissionNavGraphClosure(
    private val navController: NavHostController
) : (NavGraphBuilder) -> Unit {
    override fun invoke(builder: NavGraphBuilder) {
        builder.navigation<SubGraph.PermissionAndPrivacy>(startDestination = Dest.PrivacyPolicyScreen) {
            composable<Dest.PrivacyPolicyScreen> {
                val sharedViewModel: LogisticsSharedViewModel =
                    hiltViewModel(viewModelStoreOwner = LocalContext.current as ComponentActivity)
                PrivacyPolicyScreen(navController, sharedViewModel)
            }
            composable<Dest.PermissionScreen> {
                val sharedViewModel: LogisticsSharedViewModel =
                    hiltViewModel(viewModelStoreOwner = LocalContext.current as ComponentActivity)
                PermissionScreens(navController, sharedViewModel)
            }
        }
    }
}
