/*
 * Handles a successful end-ride call by updating the view model in order. It posts the
 * stop-success key, shows the feedback popup and hands the response to bikeListLiveData. It then
 * checks alerts for a lock at the end location, and finally copies that LatLng into a
 * LatLngRequest to fetch LTR nudges and info.
 */
package app.talvelor.bike.ui.ltr.viewModels

import app.talvelor.bike.models.BaseResponse
import app.talvelor.bike.models.requestObjects.LatLngRequest
import app.talvelor.bike.ui.dashboard.destinationsearch.fragments.SharedUtils
import com.google.android.gms.maps.model.LatLng
import timber.log.Timber

internal class StopRideSuccessHandler(
    private val viewModel: LtrJourneyViewModel,
    private val latLng: LatLng
) : (BaseResponse) -> Unit {

    override fun invoke(response: BaseResponse) {
        Timber.e("Monitoring 16  LTR stop")
        SharedUtils.postPairToLiveData("LEASE-JOURNEY-STOP-SUCCESS", null, viewModel.tokenStatusLiveData)
        viewModel.feedbackPopupLiveData.postValue(true)
        viewModel.bikeListLiveData.postValue(response)
        viewModel.checkForAlertsOrNudge("lock", latLng)

        val request = LatLngRequest()
        request.latitude = latLng.latitude
        request.longitude = latLng.longitude
        // The second argument is true only when the response status is 200, so a 201 response
        // passes false.
        viewModel.fetchLtrNudgesAndInfo(
            request,
            response.status == 200,
            true, false, true,
            7,
            40
        )
    }
}
