/*
 * Routes onward once the privacy policy is accepted. With all permissions granted it opens
 * LogisticsHomeActivity; otherwise it navigates to the permission screen. When the policy is not
 * accepted, it does nothing.
 */
package app.talvelor.bike.logistics.ui.screens.composable

import android.app.Activity
import android.content.Intent

import androidx.navigation.NavController

import app.talvelor.bike.logistics.navigations.Dest
import app.talvelor.bike.logistics.ui.activites.LogisticsHomeActivity
import app.talvelor.bike.logistics.ui.screens.LogisticsSharedViewModel

internal fun privacyPolicyNavigationCheck(
    viewModel: LogisticsSharedViewModel,
    navController: NavController,
    activity: Activity?
) {
    when {
        viewModel.isPrivacyPolicyAccepted() -> {
            if (viewModel.permissionHelper.hasAllPermissions()) {
                activity?.startActivity(
                    Intent(
                        activity,
                        LogisticsHomeActivity::class.java
                    )
                )
                // Finishing right after the start drops this activity, so Back from home does not
                // return here; a null activity skips both calls.
                activity?.finish()
            } else {
                navController.navigate(Dest.PermissionScreen)
            }
        }
    }
}
