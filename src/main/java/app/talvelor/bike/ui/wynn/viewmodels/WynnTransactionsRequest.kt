/*
 * Fills a request wrapper for the paged transactions call. It sets the API single built from the
 * pagination request, a success handler and a failure handler. Each handler sends one value into
 * the same producer scope and then closes it.
 */
package app.talvelor.bike.ui.wynn.viewmodels

import app.talvelor.bike.baseFactory.RequestWrapper
import app.talvelor.bike.baseFactory.baseResponse.ObjectBaseResponseMeta
import app.talvelor.bike.models.requestObjects.PaginationRequest
import app.talvelor.bike.models.responseobjects.TransactionsResponseV2
import app.talvelor.bike.retrofit.RestClient
import kotlinx.coroutines.channels.ProducerScope

internal class WynnTransactionsRequest(
    private val paginationRequest: PaginationRequest,
    private val scope: ProducerScope<TransactionsResponseV2?>
) : (RequestWrapper<ObjectBaseResponseMeta<TransactionsResponseV2>>) -> Unit {

    override fun invoke(wrapper: RequestWrapper<ObjectBaseResponseMeta<TransactionsResponseV2>>) {
        wrapper.single = RestClient.getInstance().api.getWynnTransactions(paginationRequest)
        // Both handlers share one scope, so the collector gets the payload on success and null on
        // failure, followed by completion.
        wrapper.onSuccess = WynnTransactionsSuccess(scope)
        wrapper.onFail = WynnTransactionsFailure(scope)
    }
}
