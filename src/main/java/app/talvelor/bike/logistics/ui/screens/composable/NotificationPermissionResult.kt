/*
 * Handles the yes-or-no result of the notification permission request with the same steps as the
 * location result, minus the preference write. On a grant it finds the first permission in
 * permissionsList that isPermissionGranted reports missing and stores its index in the shared
 * currentPermissionIndex. When none is missing, it opens LogisticsHomeActivity and finishes the
 * activity instead.
 */
package app.talvelor.bike.logistics.ui.screens.composable

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri

import androidx.compose.runtime.MutableIntState
import androidx.core.app.ActivityCompat

import app.talvelor.bike.logistics.ui.activites.LogisticsHomeActivity
import app.talvelor.bike.logistics.ui.screens.LogisticsSharedViewModel
import app.talvelor.bike.models.ondc.permissions.PermissionData

import kotlin.jvm.internal.Lambda

internal class NotificationPermissionResult(
    private val permissionsList: List<PermissionData>,
    private val context: Context,
    private val activity: Activity?,
    private val currentPermission: PermissionData?,
    private val viewModel: LogisticsSharedViewModel,
    private val currentPermissionIndex: MutableIntState
) : Lambda<Unit>(1), Function1<Boolean, Unit> {

    override fun invoke(granted: Boolean) {
        if (granted) {
            val iterator = permissionsList.iterator()
            // Index of the first permission that is not granted yet, or -1 when all are granted
            var i = 0
            while (true) {
                if (!iterator.hasNext()) {
                    i = -1
                    break
                }
                if (!isPermissionGranted(context, iterator.next().permission, viewModel)) {
                    break
                }
                i++
            }
            currentPermissionIndex.intValue = i
            if (currentPermissionIndex.intValue == -1) {
                context.startActivity(Intent(context, LogisticsHomeActivity::class.java))
                activity?.finish()
            }
            // Returning here keeps a grant from falling into the settings-page branch below.
            return
        }
        val permissionData = currentPermission
        // shouldShowRequestPermissionRationale returns false after the user has chosen not to be
        // asked again, so the app details settings page for this package is where the permission
        // can still be granted.
        if (permissionData != null && !ActivityCompat.shouldShowRequestPermissionRationale(activity!!, permissionData.permission)) {
            val intent = Intent("android.settings.APPLICATION_DETAILS_SETTINGS")
            intent.data = Uri.fromParts("package", activity.packageName, null)
            activity.startActivity(intent)
        }
    }
}
