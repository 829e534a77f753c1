package app.talvelor.bike.ui.wallet.viewmodels

import app.talvelor.bike.baseFactory.baseResponse.ObjectBaseResponseMeta
import app.talvelor.bike.models.InitiateSDRefundResponse
import kotlinx.coroutines.channels.ProducerScope

/*
    Success handler for the initiate SD refund request.
    It clears the refund progress flag, emits the received data
    into the flow and closes the flow.
 */
internal class InitiateSdRefundSuccessHandler(
    private val model: YuluMoneyViewModel,
    private val scope: ProducerScope<InitiateSDRefundResponse?>
) : (ObjectBaseResponseMeta<InitiateSDRefundResponse>) -> Unit {
    override fun invoke(response: ObjectBaseResponseMeta<InitiateSDRefundResponse>) {
        model._sdRefundStatus.postValue(false)
        val data = response.data
        // trySend does not suspend, so a collector that is not ready cannot stall this callback;
        // the value may be null when the response carries no data.
        scope.trySend(data)
        // Closing lets awaitClose in the producer return, so the flow completes after this one
        // value.
        scope.close()
    }
}
