/*
 * Failure callback for the alert request: it clears the view model's loading flag and closes the
 * producer scope without sending, so collectors get an empty flow.
 */
package app.talvelor.bike.ui.wynn.viewmodels

import app.talvelor.bike.baseFactory.baseResponse.ObjectBaseResponseMeta
import app.talvelor.bike.lease.models.LtrNudgeAlertResponse

import kotlinx.coroutines.channels.ProducerScope

internal class AlertErrorHandler(
    private val model: WynnViewModel,
    private val scope: ProducerScope<ObjectBaseResponseMeta<(LtrNudgeAlertResponse)>>
) : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        model.loadingLiveData.postValue(false)
        scope.close()
    }
}
