/*
 * Fills in the RequestWrapper that apiRx passes in: the purchase-history call to make, and the
 * success and failure callbacks that feed the shared producer scope.
 */
package app.talvelor.bike.ui.ltrRecommendation

import app.talvelor.bike.baseFactory.RequestWrapper
import app.talvelor.bike.baseFactory.baseResponse.ObjectBaseResponseMeta
import app.talvelor.bike.models.ltrHistoryModel.LtrHistoryModel
import app.talvelor.bike.models.requestObjects.PurchaseHistoryRequest
import app.talvelor.bike.retrofit.RestClient
import kotlinx.coroutines.channels.ProducerScope

internal class PurchaseHistoryRequestWrapper(
    private val request: PurchaseHistoryRequest,
    private val scope: ProducerScope<LtrHistoryModel?>
) : (RequestWrapper<ObjectBaseResponseMeta<LtrHistoryModel>>) -> Unit {
    override fun invoke(data: RequestWrapper<ObjectBaseResponseMeta<LtrHistoryModel>>) {
        // The call is only assigned to the wrapper here; this method does not subscribe to it or
        // send anything itself.
        data.single = RestClient.getInstance()!!.api.getPurchaseHistory(request)
        data.onSuccess = PurchaseHistoryOnSuccess(scope)
        data.onFail = PurchaseHistoryOnFail(scope)
    }
}
