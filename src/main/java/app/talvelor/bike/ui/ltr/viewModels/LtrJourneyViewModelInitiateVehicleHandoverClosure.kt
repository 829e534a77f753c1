/*
 * Suspend function object that starts the vehicle handover request. It turns the optional
 * attach-bike response into a two-entry string map, then passes that map, the caller's result
 * callback and the view model to VehicleHandoverRequestSetup, which it hands to executeApiRequest.
 */
package app.talvelor.bike.ui.ltr.viewModels

import app.talvelor.bike.baseFactory.baseResponse.ObjectBaseResponseMeta
import app.talvelor.bike.baseFactory.executeApiRequest
import app.talvelor.bike.models.responseobjects.CanAttachBikeResponse
import app.talvelor.bike.ui.onboarding.models.OtpTriggeredResponse
import kotlinx.coroutines.CoroutineScope

internal class LtrJourneyViewModelInitiateVehicleHandoverClosure(
    private val canAttachBikeResponse: CanAttachBikeResponse?,
    private val onResult: (Result<OtpTriggeredResponse>) -> Unit,
    private val viewModel: LtrJourneyViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val vehicleHandoverRequest = HashMap<String, String>()
            .also {
                // A missing response or corp id is sent as "0"; for example, corp_id 42 is sent as
                // "42".
                it["corp_id"] = (canAttachBikeResponse?.corp_details?.corp_id ?: 0).toString()
                it["bike_name"] = (canAttachBikeResponse?.bikeBleDetailsResponse?.bike_name ?: "")
            }

        val request = VehicleHandoverRequestSetup(vehicleHandoverRequest, onResult, viewModel)
        executeApiRequest<ObjectBaseResponseMeta<OtpTriggeredResponse>>(request)
    }
}
