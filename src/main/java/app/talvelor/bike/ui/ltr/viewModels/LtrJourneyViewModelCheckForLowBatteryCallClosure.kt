/*
 * Sets up the location update used for the end-ride check, sending the user location and routing
 * the reply to commandLiveData through CheckForLowBatterySuccessHandler.
 */
package app.talvelor.bike.ui.ltr.viewModels

import app.talvelor.bike.baseFactory.RequestWrapper
import app.talvelor.bike.models.LocationUpdateResponse
import app.talvelor.bike.models.requestObjects.UserLocationRequest
import app.talvelor.bike.retrofit.RestClient

internal class LtrJourneyViewModelCheckForLowBatteryCallClosure(
    private val userLocationRequest: UserLocationRequest, private val viewModel: LtrJourneyViewModel
) : (RequestWrapper<LocationUpdateResponse>) -> Unit {
    override fun invoke(requestWrapper: RequestWrapper<LocationUpdateResponse>) {
        requestWrapper.single = RestClient.getInstance().api.updateMobileLocationCheckForEndRide(userLocationRequest)
        requestWrapper.onSuccess = CheckForLowBatterySuccessHandler(viewModel)
        // The singleton error handler holds no state, so one instance serves every request.
        requestWrapper.onFail = CheckForLowBatteryErrorHandler
    }
}
