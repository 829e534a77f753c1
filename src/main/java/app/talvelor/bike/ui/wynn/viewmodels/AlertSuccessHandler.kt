/*
 * Success callback for the alert request. It clears the loading flag, then offers the response to
 * the flow and closes it. The value is sent before closing because a closed channel rejects later
 * sends. The result of trySend is ignored.
 */
package app.talvelor.bike.ui.wynn.viewmodels

import app.talvelor.bike.baseFactory.baseResponse.ObjectBaseResponseMeta
import app.talvelor.bike.lease.models.LtrNudgeAlertResponse

import kotlinx.coroutines.channels.ProducerScope

internal class AlertSuccessHandler(
    private val model: WynnViewModel,
    private val scope: ProducerScope<ObjectBaseResponseMeta<(LtrNudgeAlertResponse)>>
) : (ObjectBaseResponseMeta<(LtrNudgeAlertResponse)>) -> Unit {
    override fun invoke(it: ObjectBaseResponseMeta<(LtrNudgeAlertResponse)>) {
        model.loadingLiveData.postValue(false)
        scope.trySend(it)
        scope.close()
    }
}
