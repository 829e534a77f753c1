/*
 * Acts as the producer block of a callback flow: it starts the promo-list request on the IO
 * dispatcher, sends one result into the flow's channel and closes it; a non-200 status, missing
 * data or failure sends null.
 */
package app.talvelor.bike.ui.saverAndEcash

import androidx.lifecycle.viewModelScope
import app.talvelor.bike.baseFactory.apiRx
import app.talvelor.bike.baseFactory.baseResponse.ObjectBaseResponseMeta
import app.talvelor.bike.models.promoList.PromoListModel
import app.talvelor.bike.models.requestObjects.PromoListRequest
import app.talvelor.bike.retrofit.RestClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.launch

internal class SaverAndEcashViewModelGetPromoListClosure2(
    private val viewModel: SaverAndEcashViewModel,
    private val promoListRequest: PromoListRequest,
) : suspend (ProducerScope<PromoListModel?>) -> Unit {

    override suspend fun invoke(scope: ProducerScope<PromoListModel?>) {
        // Runs in the view model's scope, not the producer's, so the request outlives a cancelled
        // collector; its later trySend then just fails.
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            apiRx<ObjectBaseResponseMeta<PromoListModel>> {
                call = RestClient.getInstance().api.getPromoList(promoListRequest)
                onSuccess = {
                    if (it.status == 200) {
                        // A 200 with null data also sends null.
                        it.data?.let { data ->
                            scope.trySend(data)
                        } ?: run {
                            scope.trySend(null)
                        }
                    } else {
                        scope.trySend(null)
                    }
                    scope.close()
                }
                // Closing here too lets awaitClose return.
                onFail = {
                    scope.trySend(null)
                    scope.close()
                }
            }
        }
        // The request callbacks close the channel once a result has been sent
        scope.awaitClose { }
    }
}
