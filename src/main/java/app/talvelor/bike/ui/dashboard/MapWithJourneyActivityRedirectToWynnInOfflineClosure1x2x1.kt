/*
 * Opens WynnBaseActivity from the given activity and passes the Wynn status under
 * "wyn_status_data"; the coroutine scope is not used.
 */
package app.talvelor.bike.ui.dashboard

import android.content.Intent
import app.talvelor.bike.models.responseobjects.WynnStatusResponse
import app.talvelor.bike.ui.wynn.WynnBaseActivity
import kotlinx.coroutines.CoroutineScope

internal class MapWithJourneyActivityRedirectToWynnInOfflineClosure1x2x1(
    private val activity: MapWithJourneyActivity,
    private val wynnStatusData: WynnStatusResponse
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val intent = Intent(activity, WynnBaseActivity::class.java).apply {
            // putExtra needs WynnStatusResponse to be Parcelable or Serializable for this overload
            // to resolve.
            putExtra("wyn_status_data", wynnStatusData)
        }
        activity.startActivity(intent)
    }
}
