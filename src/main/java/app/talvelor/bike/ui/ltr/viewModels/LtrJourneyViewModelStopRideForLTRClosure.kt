/*
 * Fills a RequestWrapper for ending a ride. The single is the endLtrRide API call with the stored
 * request. Success goes to StopRideSuccessHandler and failure to StopRideFailureHandler, and both
 * work on the same view model.
 */
package app.talvelor.bike.ui.ltr.viewModels

import app.talvelor.bike.baseFactory.RequestWrapper
import app.talvelor.bike.models.BaseResponse
import app.talvelor.bike.models.requestObjects.EndRideRequest
import app.talvelor.bike.retrofit.RestClient
import com.google.android.gms.maps.model.LatLng

internal class LtrJourneyViewModelStopRideForLTRClosure(
private val endRideRequest: EndRideRequest,
private val viewModel: LtrJourneyViewModel,
private val latLng: LatLng
) : (RequestWrapper<BaseResponse>) -> Unit {

    override fun invoke(wrapper: RequestWrapper<BaseResponse>) {
        wrapper.single = RestClient.getInstance().api.endLtrRide(endRideRequest)
        // The location is kept so the success handler can check alerts and fetch nudges for the
        // place where the ride ended.
        wrapper.onSuccess = StopRideSuccessHandler(viewModel, latLng)
        wrapper.onFail = StopRideFailureHandler(viewModel)
    }

}
