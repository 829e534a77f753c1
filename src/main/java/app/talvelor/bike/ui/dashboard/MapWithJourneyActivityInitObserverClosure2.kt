/*
 * Receives a user licence config and stores it on the activity. When the licence is unsigned, it
 * opens the notification screen as a licence-agreement dialog through the activity's result
 * launcher.
 */
package app.talvelor.bike.ui.dashboard

import android.content.Intent
import androidx.lifecycle.lifecycleScope
import app.talvelor.bike.models.appConfig.UserLicenseConfig
import app.talvelor.bike.ui.NotificationActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class MapWithJourneyActivityInitObserverClosure2(
    private val activity: MapWithJourneyActivity
) : (UserLicenseConfig) -> Unit {
    override fun invoke(config: UserLicenseConfig) {
        activity.lifecycleScope.launch(Dispatchers.Main) {
            // The config is stored before the check, so the activity holds the latest config even
            // when no dialog opens.
            activity.userLicenseConfig = config
            if(config.licenceSigned == 0) {
                val intent = Intent(activity, NotificationActivity::class.java)
                intent.putExtra("showNotificationDialog", true)
                intent.putExtra("forLicenceAgreement", true)
                intent.putExtra("dialogTitle", "User Licence Agreement")
                intent.putExtra("urlToLoad", config.url)
                activity.activityResultLauncher1.launch(intent,null)
            }
        }
    }
}
