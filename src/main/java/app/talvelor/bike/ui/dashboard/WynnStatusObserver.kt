package app.talvelor.bike.ui.dashboard

import android.content.Intent
import app.talvelor.bike.models.responseobjects.WynnStatusResponse
import app.talvelor.bike.ui.wynn.WynnBaseActivity
import app.talvelor.bike.util.LocalStorage

/**
 * Observes [WynnStatusResponse] events.
 * If a response is received:
 * 1. Saves it to local storage.
 * 2. Launches [WynnBaseActivity] with the response.
 */
class WynnStatusObserver(
    private val activity: MapWithJourneyActivity
) : (WynnStatusResponse?) -> Unit {
    override fun invoke(response: WynnStatusResponse?) {
        // A null response is ignored: nothing is saved and no activity is launched.
        response?.let {
            // The response is saved before the launch, so it is stored even if the launched screen
            // never reads the extra.
            LocalStorage.getInstance(activity).saveWynnStatusResponse(response)
            val intent = Intent(activity, WynnBaseActivity::class.java)
            intent.putExtra("wyn_status_data", response)
            activity.activityResultLauncher2.launch(intent)
        }
    }
}
