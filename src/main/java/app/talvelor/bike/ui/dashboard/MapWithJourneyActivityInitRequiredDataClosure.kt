/*
 * Fills three activity fields when run as a suspend block: a SecureSharedPreferences built from
 * the activity with a null second argument, the LocationHelper singleton, and the system input
 * method manager.
 */
package app.talvelor.bike.ui.dashboard

import android.content.Context
import android.view.inputmethod.InputMethodManager
import app.talvelor.bike.ui.locationService.LocationHelper
import app.talvelor.bike.util.SecureSharedPreferences
import kotlinx.coroutines.CoroutineScope

class MapWithJourneyActivityInitRequiredDataClosure(private val activity: MapWithJourneyActivity) :
    suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        activity.securePreferences = SecureSharedPreferences(activity, null)
        activity.locationHelper = LocationHelper.getInstance()
        activity.inputMethodManager =
            activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    }
}
