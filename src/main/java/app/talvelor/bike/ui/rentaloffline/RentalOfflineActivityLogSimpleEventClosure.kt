/*
 * Suspending block that appends one downtime event to the stored list. It copies the current
 * downtimeEventList, adds the event name with the current epoch milliseconds, serializes the whole
 * list with Gson, and writes it under KEY_DOWNTIME_EVENT_LIST in the registration preferences.
 */
package app.talvelor.bike.ui.rentaloffline

import app.talvelor.bike.models.serverDown.DowntimeEventData
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import java.util.ArrayList

internal class RentalOfflineActivityLogSimpleEventClosure(
    private val eventName: String,
    private val activity: RentalOfflineActivity
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val downtimeEventData = DowntimeEventData(eventName, System.currentTimeMillis())
        activity.localStorage!!.apply {
            val existedDowntimeEventList = ArrayList(downtimeEventList)
            existedDowntimeEventList.add(downtimeEventData)
            val downtimeEventString = Gson().toJson(existedDowntimeEventList)
            // The whole stored string is replaced, not appended to. apply() saves asynchronously,
            // so the disk write may still be pending when this block returns.
            regPrefs.edit().putString("KEY_DOWNTIME_EVENT_LIST", downtimeEventString).apply()
        }
    }
}
