/*
 * Supplies the producer body for a flow that checks a payload for lease alerts or nudges. It turns
 * on loading, starts the API call through subscribeApi, then suspends in awaitClose. Each callback
 * clears loading, sends one result (the data or null) and closes the channel, which lets
 * awaitClose return and ends the flow.
 */
package app.talvelor.bike.ui.invoiceDetails.viewmodels

import app.talvelor.bike.base.BaseViewModel
import app.talvelor.bike.baseFactory.baseResponse.ObjectBaseResponseMeta
import app.talvelor.bike.baseFactory.subscribeApi
import app.talvelor.bike.lease.models.LtrNudgeAlertResponse
import app.talvelor.bike.retrofit.RestClient
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import timber.log.Timber

internal class SaverPackInvoiceDetailsViewModelCheckForLimitingLtrCallClosure(private val model: SaverPackInvoiceDetailsViewModel, private val requestPayload: HashMap<String, String>) : suspend (ProducerScope<LtrNudgeAlertResponse?>) -> Unit {
    override suspend fun invoke(scope: ProducerScope<LtrNudgeAlertResponse?>) {
        model.loadingLiveData.postValue(true)

        subscribeApi<ObjectBaseResponseMeta<LtrNudgeAlertResponse>> {
            // The run block ignores its receiver; the request comes from the RestClient
            // singleton's api with the given payload.
            single = model.invoiceRepo.javaClass.run {
                RestClient.getInstance().api.checkForAlertsOrNudge(requestPayload)
            }
            // The data may itself be null; closing after the send is what lets awaitClose return.
            onSuccess = { meta ->
                model.loadingLiveData.postValue(false)
                scope.trySend(meta.data)
                BaseViewModel.logObject(meta)
                scope.close()
            }
            // Sending null gives the collector a value on failure too, while the throwable goes to
            // errorLiveData.
            onFail = { t ->
                model.loadingLiveData.postValue(false)
                model.errorLiveData.postValue(t)
                Timber.d(t)
                scope.trySend(null)
                scope.close()

            }
        }
        // Keep the channel open until the collector cancels
        scope.awaitClose { }
    }
}
