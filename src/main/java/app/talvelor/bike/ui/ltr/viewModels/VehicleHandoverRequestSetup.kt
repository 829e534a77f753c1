/*
 * Fills a RequestWrapper for the vehicle handover call. It sets the API call built from the
 * request map, plus success and failure handlers that share the same onResult, so the caller hears
 * back through one function either way.
 */
package app.talvelor.bike.ui.ltr.viewModels

import app.talvelor.bike.baseFactory.RequestWrapper
import app.talvelor.bike.baseFactory.baseResponse.ObjectBaseResponseMeta
import app.talvelor.bike.retrofit.RestClient
import app.talvelor.bike.ui.onboarding.models.OtpTriggeredResponse

internal class VehicleHandoverRequestSetup(
    private val vehicleHandoverRequest: HashMap<String, String>,
    private val onResult: (Result<OtpTriggeredResponse>) -> Unit,
    private val viewModel: LtrJourneyViewModel
) : Function1<RequestWrapper<ObjectBaseResponseMeta<OtpTriggeredResponse>>, Unit> {
    override fun invoke(wrapper: RequestWrapper<ObjectBaseResponseMeta<OtpTriggeredResponse>>) {
        wrapper.single = RestClient.getInstance().api.initiateVehicleHandover(vehicleHandoverRequest)
        wrapper.onSuccess = VehicleHandoverSuccessCallback(onResult)
        // Only this handler gets the view model, which it uses to clear the loader.
        wrapper.onFail = VehicleHandoverErrorCallback(viewModel, onResult)
    }
}
