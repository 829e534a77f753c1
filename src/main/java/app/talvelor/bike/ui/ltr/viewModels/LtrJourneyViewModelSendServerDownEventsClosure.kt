package app.talvelor.bike.ui.ltr.viewModels

import app.talvelor.bike.models.event.EventModelData
import app.talvelor.bike.models.serverDown.DowntimeEventData
import app.talvelor.bike.retrofit.RestClient
import kotlinx.coroutines.CoroutineScope

/**
 * Sends the events kept while the server was down as one track-event call (events already built,
 * or downtime entries by name); a failed send is only printed.
 */
internal class LtrJourneyViewModelSendServerDownEventsClosure(
    private val events: List<Any?>,
    private val model: LtrJourneyViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val body = events.mapNotNull { event ->
            when (event) {
                is EventModelData -> event
                is DowntimeEventData -> EventModelData().apply { evtName = event.eventName }
                else -> null
            }
        }
        if (body.isEmpty()) return
        try {
            RestClient.getInstance()
            RestClient.api.handleEvent(body).execute()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
