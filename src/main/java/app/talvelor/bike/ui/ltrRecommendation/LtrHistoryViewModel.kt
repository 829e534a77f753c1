package app.talvelor.bike.ui.ltrRecommendation

import androidx.lifecycle.ViewModel
import app.talvelor.bike.models.ltrHistoryModel.LtrHistoryModel
import app.talvelor.bike.models.ltrUsageModel.LtrUsageModel
import app.talvelor.bike.models.requestObjects.PurchaseHistoryRequest
import app.talvelor.bike.models.requestObjects.ReservationRequestId
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/**
 * ViewModel that owns the scope both history requests are launched in, so they are tied to its
 * lifetime.
 */
class LtrHistoryViewModel : ViewModel() {

    /** One page of the rider's rental purchases (null when the request failed). Cold: each collector asks again. */
    fun loadPurchaseHistoryData(request: PurchaseHistoryRequest): Flow<LtrHistoryModel?> =
        callbackFlow(LtrHistoryViewModelGetPurchaseHistoryClosure2(this, request))

    /** The usage of one rental (null when the request failed). Cold: each collector asks again. */
    fun getUsageHistory(request: ReservationRequestId): Flow<LtrUsageModel?> =
        callbackFlow(LtrHistoryViewModelGetUsageHistoryClosure2(this, request))
}
