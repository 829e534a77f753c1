/*
 * Success handler for the wallet-balance payment: it clears the loading flag, passes the whole
 * response to the scope rather than only its data, logs it and then closes the scope.
 */
package app.talvelor.bike.ui.invoiceDetails.viewmodels

import app.talvelor.bike.base.BaseViewModel
import app.talvelor.bike.baseFactory.baseResponse.ObjectBaseResponseMeta
import com.google.gson.JsonObject
import kotlinx.coroutines.channels.ProducerScope

internal class SaverPackInvoiceDetailsViewModelPayUsingWalletBalanceCallClosure1x1x1(
    private val viewModel: SaverPackInvoiceDetailsViewModel,
    private val scope: ProducerScope<ObjectBaseResponseMeta<JsonObject>?>
) : (ObjectBaseResponseMeta<JsonObject>) -> Unit {
    override fun invoke(response: ObjectBaseResponseMeta<JsonObject>) {
        viewModel.loadingLiveData.postValue(false)
        scope.trySend(response)
        BaseViewModel.logObject(response)
        scope.close()
    }
}
