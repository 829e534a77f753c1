/*
 * Suspend function object that starts the bikes-and-zones request. When invoked, it builds a
 * YMaxAndZonesRequestSetup from its four constructor values and hands it to executeApiRequest,
 * typed for an ObjectBaseResponseMeta wrapping LtrYMaxAndZoneResponseModel.
 */
package app.talvelor.bike.ui.ltr.viewModels

import app.talvelor.bike.baseFactory.baseResponse.ObjectBaseResponseMeta
import app.talvelor.bike.baseFactory.executeApiRequest
import app.talvelor.bike.models.ltrjouneyModel.LtrBikesAndZoneRequestModel
import app.talvelor.bike.models.ltrjouneyModel.LtrYMaxAndZoneResponseModel
import kotlinx.coroutines.CoroutineScope

internal class LtrJourneyViewModelGetYMaxAndZonesListClosure(
    private val ltrBikesAndZoneRequestModel: LtrBikesAndZoneRequestModel,
    private val viewModel: LtrJourneyViewModel,
    private val callRentalNudgeApi: Boolean,
    private val replacement: Boolean
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Both flags pass through unchanged; inside YMaxAndZonesRequestSetup only the success
        // handler receives them.
        val request = YMaxAndZonesRequestSetup(ltrBikesAndZoneRequestModel, viewModel, callRentalNudgeApi, replacement)
        executeApiRequest<ObjectBaseResponseMeta<LtrYMaxAndZoneResponseModel>>(request)
    }
}
