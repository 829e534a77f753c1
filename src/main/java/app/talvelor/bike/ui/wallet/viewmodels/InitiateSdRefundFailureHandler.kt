package app.talvelor.bike.ui.wallet.viewmodels

import app.talvelor.bike.models.InitiateSDRefundResponse
import kotlinx.coroutines.channels.ProducerScope

/*
    Failure handler for the initiate SD refund request.
    It clears the refund progress flag, posts the error to the view model,
    emits null into the flow and closes the flow.
 */
internal class InitiateSdRefundFailureHandler(
    private val model: YuluMoneyViewModel,
    private val scope: ProducerScope<InitiateSDRefundResponse?>
) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        model._sdRefundStatus.postValue(false)
        model.errorLiveData.postValue(error)
        // Null stands for failure, so collectors get exactly one value either way and can tell the
        // error case apart.
        scope.trySend(null)
        // Without close, awaitClose would keep the producer suspended indefinitely.
        scope.close()
    }
}
