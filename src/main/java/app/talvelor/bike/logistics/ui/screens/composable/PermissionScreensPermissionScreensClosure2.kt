/*
 * Fills the permission screen's headline text and step list for the current permission. It reads
 * showSettingsButtonState to choose between wording that explains why access is needed and wording
 * that asks for it directly. It writes into the caller-owned MutableState and MutableList, so any
 * composable that observes them redraws with the new copy. The view model's loadingState is raised
 * at the start and lowered once both values are written. When currentPermission is null nothing is
 * touched, including loadingState.
 */
package app.talvelor.bike.logistics.ui.screens.composable

import android.Manifest
import android.provider.Settings
import androidx.compose.runtime.MutableState
import app.talvelor.bike.logistics.ui.screens.LogisticsSharedViewModel
import app.talvelor.bike.models.ondc.permissions.PermissionData
import kotlinx.coroutines.CoroutineScope

class PermissionScreensPermissionScreensClosure2 (
    private val currentPermission: PermissionData?,
    private val viewModel: LogisticsSharedViewModel,
    private val text: MutableState<String>,
    private val steps: MutableList<String>,
    private val showSettingsButtonState: MutableState<Boolean>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        currentPermission?.let {
            viewModel.loadingState.value = true
            // Both branches use the same set of permission keys, and each has a generic fallback
            // for any key it does not know.
            text.value = if (showSettingsButtonState.value) {
                when (currentPermission.permission) {
                    Manifest.permission.POST_NOTIFICATIONS ->
                        "Yulu needs to access the notification to work properly"

                    Manifest.permission.ACCESS_FINE_LOCATION ->
                        "Yulu needs to access the location from background to work properly"

                    "EXTRA_OVERLAY_PERMISSION" ->
                        "Yulu needs to display over other apps to work properly"

                    Settings.ACTION_MANAGE_OVERLAY_PERMISSION ->
                        "Yulu needs to display over other apps to work properly"

                    else -> "Allow the permissions to continue"
                }
            } else {
                when (currentPermission.permission) {
                    Manifest.permission.POST_NOTIFICATIONS -> "Allow Yulu to send notifications"
                    Manifest.permission.ACCESS_FINE_LOCATION -> "Allow Yulu to access your location from background"
                    "EXTRA_OVERLAY_PERMISSION" -> "Allow Yulu to Special Display Over Other Apps"
                    Settings.ACTION_MANAGE_OVERLAY_PERMISSION -> "Allow Yulu to Display Over Other Apps"
                    else -> "Allow Yulu permissions"
                }
            }

            // Clearing first replaces the steps left from an earlier permission instead of
            // appending to them, since the list is shared with the caller.
            steps.clear()
            steps.addAll(
                when (currentPermission.permission) {
                    Manifest.permission.POST_NOTIFICATIONS -> listOf(
                        "Click on the 'Go to app settings' button below ",
                        "Select 'Permissions'",
                        "Select 'Notifications'",
                        "Click on the switch to turn it on"
                    )

                    Manifest.permission.ACCESS_FINE_LOCATION -> listOf(
                        "Click on the 'Go to app settings' button below ",
                        "Select 'Permissions'",
                        "Select 'Location'",
                        "Select 'Allow all the time' & turn on 'Use Precise Location' "
                    )

                    // Only three keys have steps. "EXTRA_OVERLAY_PERMISSION" and any other key
                    // fall to the else branch, which leaves steps empty even though that key has
                    // its own headline.
                    Settings.ACTION_MANAGE_OVERLAY_PERMISSION -> listOf(
                        "Click on the 'Allow access' button below ",
                        "Select 'Yulu' in the app list",
                        "Find 'Display over other app'",
                        "Click on the switch to turn it on"
                    )

                    else -> emptyList()
                }
            )
            // hide the loader as all condition completion
            viewModel.loadingState.value = false
        }
    }
}
