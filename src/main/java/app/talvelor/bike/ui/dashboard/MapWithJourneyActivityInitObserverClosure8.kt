/*
 * Applies a launcher icon chosen by the app config when a remote config switch allows it. The
 * Boolean it receives is never read, and the work runs in the activity's lifecycle scope. For each
 * app_launcher_icon entry whose value differs from the stored flag, it applies the icon and then
 * writes a fixed enum name as the stored flag.
 */
package app.talvelor.bike.ui.dashboard

import androidx.lifecycle.lifecycleScope
import app.talvelor.bike.YuluConsumerApplication
import app.talvelor.bike.appConstants.AppConstants
import app.talvelor.bike.customView.tooltip.CommonUtils
import app.talvelor.bike.ui.launcherIcon.AppLauncherUtility
import app.talvelor.bike.util.LocalStorage
import kotlinx.coroutines.launch

internal class MapWithJourneyActivityInitObserverClosure8(
    private val activity: MapWithJourneyActivity
) : (Boolean) -> Unit {
    override fun invoke(eventData: Boolean) {
        activity.lifecycleScope.launch {
            // Apply the launcher icon from the app config when it differs from the stored one
            if (LocalStorage.getInstance(activity).appConfig.getAllConfig != null && YuluConsumerApplication.getInstance().remoteConfig.getBoolean("ANDROID_APP_LAUNCHER_ICON_SWITCH")) {
                LocalStorage.getInstance(activity).appConfig.getAllConfig?.let { config ->
                    config.forEach { item ->
                        if (item.attribute == "app_launcher_icon" && item.value != null && item.value.toString() != LocalStorage.getInstance(
                                activity
                            ).devicePrefs.getString("DEFAULT_LAUNCHER_ICON_FLAG", null)
                        ) {
                            val flag = item.value.toString()
                            try {
                                AppLauncherUtility.applyLauncherIcon(
                                    flag, activity.packageManager, activity
                                )
                            } catch (e: Exception) {
                                // A failed icon switch is only printed, and the stored flag is
                                // still written afterwards.
                                e.printStackTrace()
                            }
                            // Later calls compare entry values against this constant's name, not
                            // against the value just applied.
                            CommonUtils.putStringPref(
                                LocalStorage.getInstance(activity).devicePrefs,
                                "DEFAULT_LAUNCHER_ICON_FLAG",
                                AppConstants.AppLauncherIcon.DISPLAY_IPL_ICON.name
                            )
                        }
                    }
                }
            }
        }
    }
}
