/*
 * Handles the yes-or-no result of the location permission request. On a grant it records in
 * preferences that the location screen was visited. It then checks permissionsList in order with
 * isPermissionGranted and writes the first missing index into the shared currentPermissionIndex,
 * which drives which step is shown. Once every entry is granted it opens LogisticsHomeActivity and
 * finishes the current activity.
 */
package app.talvelor.bike.logistics.ui.screens.composable

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri

import androidx.compose.runtime.MutableIntState
import androidx.core.app.ActivityCompat

import app.talvelor.bike.customView.tooltip.CommonUtils
import app.talvelor.bike.logistics.ui.activites.LogisticsHomeActivity
import app.talvelor.bike.logistics.ui.screens.LogisticsSharedViewModel
import app.talvelor.bike.models.ondc.permissions.PermissionData

import kotlin.jvm.internal.Lambda

internal class LocationPermissionResult(
    private val viewModel: LogisticsSharedViewModel,
    private val permissionsList: List<PermissionData>,
    private val context: Context,
    private val activity: Activity?,
    private val currentPermission: PermissionData?,
    private val currentPermissionIndex: MutableIntState
) : Lambda<Unit>(1), Function1<Boolean, Unit> {

    override fun invoke(granted: Boolean) {
        if (granted) {
            // The flag is written only the first time, so later grants leave the stored preference
            // as it is.
            if (!viewModel.isLocationScreenVisited()) {
                CommonUtils.putBooleanPref(viewModel.localStorage.preferences, "LOGISTICS_LOCATION_SCREEN_VISITED", true)
            }
            val iterator = permissionsList.iterator()
            // Index of the first permission that is not granted yet, or -1 when all are granted
            var i = 0
            // Example: with three entries where only the third is still missing, the loop stops
            // with i at 2; with an empty list, i becomes -1 at once and the home screen opens.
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
            return
        }
        val permissionData = currentPermission
        // On a denial the system will no longer prompt for, the system app-details screen is
        // opened, addressed by a package URI built from the activity's package name.
        if (permissionData != null && !ActivityCompat.shouldShowRequestPermissionRationale(activity!!, permissionData.permission)) {
            val intent = Intent("android.settings.APPLICATION_DETAILS_SETTINGS")
            intent.data = Uri.fromParts("package", activity.packageName, null)
            activity.startActivity(intent)
        }
    }
}
