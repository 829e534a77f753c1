/*
 * Handles the return from the system overlay-permission settings screen. The ActivityResult itself
 * is ignored, and Settings.canDrawOverlays is asked directly instead. Only when it reports the
 * overlay allowed does it rescan permissionsList and store the first ungranted index in
 * currentPermissionIndex. If nothing is left, it moves on to LogisticsHomeActivity.
 */
package app.talvelor.bike.logistics.ui.screens.composable

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.provider.Settings

import androidx.activity.result.ActivityResult
import androidx.compose.runtime.MutableIntState

import app.talvelor.bike.logistics.ui.activites.LogisticsHomeActivity
import app.talvelor.bike.logistics.ui.screens.LogisticsSharedViewModel
import app.talvelor.bike.models.ondc.permissions.PermissionData

import kotlin.jvm.internal.Lambda

internal class OverlayPermissionResult(
    private val activity: Activity?,
    private val permissionsList: List<PermissionData>,
    private val context: Context,
    private val viewModel: LogisticsSharedViewModel,
    private val currentPermissionIndex: MutableIntState
) : Lambda<Unit>(1), Function1<ActivityResult, Unit> {

    override fun invoke(activityResult: ActivityResult) {
        // Below Android M the check is skipped, so nothing changes; a refusal likewise leaves
        // currentPermissionIndex unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Settings.canDrawOverlays(activity)) {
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
        }
    }
}
