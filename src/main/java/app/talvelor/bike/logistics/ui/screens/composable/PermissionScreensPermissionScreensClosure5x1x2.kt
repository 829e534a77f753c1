/*
 * Click handler for the permission screen's main button. It vibrates first, then takes one of two
 * paths chosen by showSettingsButtonState. One path opens the app's system details page. The other
 * starts the request that fits currentPermission.permission through one of three launchers. The
 * launchers are passed in, so their results are handled wherever they were registered. A null or
 * unrecognised permission key makes the click only vibrate.
 */
package app.talvelor.bike.logistics.ui.screens.composable

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import androidx.compose.runtime.MutableState
import app.talvelor.bike.customView.tooltip.CommonUtils
import app.talvelor.bike.logistics.Utility
import app.talvelor.bike.logistics.ui.screens.LogisticsSharedViewModel
import app.talvelor.bike.models.ondc.permissions.PermissionData

class PermissionScreensPermissionScreensClosure5x1x2(
    private val context: Context,
    private val currentPermission: PermissionData?,
    private val viewModel: LogisticsSharedViewModel,
    private val activity: Activity?,
    private val locationLauncher: ManagedActivityResultLauncher<String, Boolean>,
    private val notificationPermissionLauncher: ManagedActivityResultLauncher<String, Boolean>,
    private val overlayPermissionLauncher: ManagedActivityResultLauncher<Intent, ActivityResult>,
    private val showSettingsButtonState: MutableState<Boolean>
) :() -> Unit {
    override fun invoke() {
        Utility.vibrate(context)
        if (showSettingsButtonState.value) {
            // The visit is stored in shared preferences only for the fine-location permission,
            // before the app leaves for settings.
            if (currentPermission?.permission == Manifest.permission.ACCESS_FINE_LOCATION)
                CommonUtils.putBooleanPref(
                    viewModel.localStorage.sharedPreferences,
                    "LOGISTICS_LOCATION_SCREEN_VISITED",
                    true
                )
            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                data = Uri.fromParts("package", activity?.packageName, null)
            }
            activity?.startActivity(intent)
            // Returning here keeps the settings path from also firing a permission request below.
            return
        }

        when (currentPermission?.permission) {
            Manifest.permission.POST_NOTIFICATIONS -> {
                notificationPermissionLauncher.launch(currentPermission.permission)
            }

            // The foreground-service location key is sent through the same launcher as fine
            // location.
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.FOREGROUND_SERVICE_LOCATION -> {
                locationLauncher.launch(currentPermission.permission)
            }

            "EXTRA_OVERLAY_PERMISSION" -> {
                // This key is handled on only one manufacturer, through that vendor's permission
                // editor activity with the package name passed as an extra. On every other device
                // this branch does nothing.
                if (android.os.Build.MANUFACTURER.lowercase() == "xiaomi") {
                    val miuiIntent = Intent("miui.intent.action.APP_PERM_EDITOR").apply {
                        setClassName(
                            "com.miui.securitycenter",
                            "com.miui.permcenter.permissions.PermissionsEditorActivity"
                        )
                        putExtra("extra_pkgname", activity?.packageName)
                    }
                    activity?.startActivity(miuiIntent)
                }
            }

            Settings.ACTION_MANAGE_OVERLAY_PERMISSION -> {
                // Below API 23 (M) the whole branch is skipped, so the click only vibrates.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // Only ask when drawing over other apps is not yet allowed
                    if (!Settings.canDrawOverlays(context)) {
                        val manufacturerIntent = Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION).apply {
                            data = Uri.parse("package:" + activity?.packageName)
                        }
                        overlayPermissionLauncher.launch(manufacturerIntent)
                    }
                }
            }
        }

    }
}
