/*
 * On a failed live-journey sync, clears the loading flag and closes the producer channel without
 * sending, which ends the flow for its collector.
 */
package app.talvelor.bike.ui.wynn.viewmodels

import app.talvelor.bike.models.wynn.responses.JourneyResponseData
import kotlinx.coroutines.channels.ProducerScope

class SyncLiveJourneyErrorCallback(
    private val model: WynnViewModel,
    private val scope: ProducerScope<JourneyResponseData?>
) : (Throwable) -> Unit {

    override fun invoke(error: Throwable) {
        model.loadingLiveData.postValue(false)

        scope.close()
    }
}
