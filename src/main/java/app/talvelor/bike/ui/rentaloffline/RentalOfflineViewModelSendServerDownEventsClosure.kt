package app.talvelor.bike.ui.rentaloffline

import app.talvelor.bike.models.event.EventModelData
import app.talvelor.bike.models.serverDown.DowntimeEventData
import app.talvelor.bike.retrofit.RestClient
import kotlinx.coroutines.CoroutineScope

/**
 * Sends the events kept while the server was down as one track-event call; the result is posted
 * to serverDownEventsLiveData, and the kept events are dropped only once the server took them.
 */
internal class RentalOfflineViewModelSendServerDownEventsClosure(
    private val events: List<DowntimeEventData>,
    private val viewModel: RentalOfflineViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val body = events.map { event ->
            EventModelData().apply { evtName = event.eventName }
        }
        try {
            RestClient.getInstance()
            val response = RestClient.api.handleEvent(body).execute()
            if (response.isSuccessful) viewModel.localStorage.regPrefs.edit().remove("KEY_DOWNTIME_EVENT_LIST").apply()
            viewModel.serverDownEventsLiveData.postValue(response.isSuccessful)
        } catch (e: Exception) {
            viewModel.serverDownEventsLiveData.postValue(false)
        }
    }
}
