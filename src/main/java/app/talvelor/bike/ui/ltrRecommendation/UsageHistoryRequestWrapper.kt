/*
 * Fills in the RequestWrapper given by apiRx with the usage-history call for one reservation id.
 * It also sets the success and failure callbacks, both bound to the producer scope of the same
 * flow.
 */
package app.talvelor.bike.ui.ltrRecommendation

import app.talvelor.bike.baseFactory.RequestWrapper
import app.talvelor.bike.baseFactory.baseResponse.ObjectBaseResponseMeta
import app.talvelor.bike.models.ltrUsageModel.LtrUsageModel
import app.talvelor.bike.models.requestObjects.ReservationRequestId
import app.talvelor.bike.retrofit.RestClient
import kotlinx.coroutines.channels.ProducerScope

internal class UsageHistoryRequestWrapper(
            private val reservationRequestId: ReservationRequestId,
            private val scope: ProducerScope<LtrUsageModel?>
        ) : (RequestWrapper<ObjectBaseResponseMeta<LtrUsageModel>>) -> Unit {
            override fun invoke(data: RequestWrapper<ObjectBaseResponseMeta<LtrUsageModel>>) {
                // The call is only stored on the wrapper here. Whether and when it runs depends on
                // the caller, and each callback closes the shared scope once.
                data.single = RestClient.getInstance()!!.api.getUsageHistory(reservationRequestId)
                data.onSuccess = UsageHistoryOnSuccess(scope)
                data.onFail = UsageHistoryOnFail(scope)
            }
        }
