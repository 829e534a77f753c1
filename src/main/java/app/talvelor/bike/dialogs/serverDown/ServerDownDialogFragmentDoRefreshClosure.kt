/*
 * A suspend lambda object that reports the retry press as the event "SERVER-DOWN_RETRY_CTA-BTN"
 * and passes the outcome to a ServerDownRefreshCallback for the same fragment.
 */
package app.talvelor.bike.dialogs.serverDown

import app.talvelor.bike.models.event.EventModelData
import app.talvelor.bike.retrofit.RestClient

import kotlinx.coroutines.CoroutineScope

internal class ServerDownDialogFragmentDoRefreshClosure(
    private val fragment: ServerDownDialogFragment
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val eventNew = EventModelData().apply { evtName = "SERVER-DOWN_RETRY_CTA-BTN" }

        // enqueue runs asynchronously, so invoke returns before any response arrives.
        RestClient.getInstance().api.handleEvent(listOf(eventNew))
            .enqueue(ServerDownRefreshCallback(fragment))
    }
}
