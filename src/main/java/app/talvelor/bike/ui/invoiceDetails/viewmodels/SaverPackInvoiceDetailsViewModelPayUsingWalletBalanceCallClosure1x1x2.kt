/*
 * Failure handler for the wallet-balance payment: it clears the loading flag, publishes the error
 * and logs it, then sends null so collectors get a null result before the scope closes.
 */
package app.talvelor.bike.ui.invoiceDetails.viewmodels

import app.talvelor.bike.baseFactory.baseResponse.ObjectBaseResponseMeta
import com.google.gson.JsonObject
import kotlinx.coroutines.channels.ProducerScope
import timber.log.Timber

internal class SaverPackInvoiceDetailsViewModelPayUsingWalletBalanceCallClosure1x1x2(
    private val viewModel: SaverPackInvoiceDetailsViewModel,
    private val scope: ProducerScope<ObjectBaseResponseMeta<JsonObject>?>
) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        viewModel.loadingLiveData.postValue(false)
        viewModel.errorLiveData.postValue(error)
        Timber.d(error)
        scope.trySend(null)
        scope.close()
    }
}
