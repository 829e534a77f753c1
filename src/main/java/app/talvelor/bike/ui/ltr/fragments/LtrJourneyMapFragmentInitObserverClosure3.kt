/*
 * When a booking cancellation is signalled, it reloads data for the user's location on an IO
 * coroutine tied to the fragment's lifecycle. It then waits two seconds and requests the token
 * status. The application's live data is set to false at once, without waiting for that work.
 */
package app.talvelor.bike.ui.ltr.fragments

import androidx.lifecycle.lifecycleScope
import app.talvelor.bike.YuluConsumerApplication
import app.talvelor.bike.models.requestObjects.LatLngRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class LtrJourneyMapFragmentInitObserverClosure3(
    private val fragment: LtrJourneyMapFragment
) : (Boolean?) -> Unit {

    override fun invoke(isBookingCancelAPICall: Boolean?) {
        if (isBookingCancelAPICall == true) {
            // reload the map data for the user's location, then the token status
            fragment.lifecycleScope.launch(Dispatchers.IO) {
                try {
                    val latLngRequest = LatLngRequest()
                    // If userLatLng is null, this throws. The catch below absorbs it, so neither
                    // fetch runs.
                    latLngRequest.latitude = fragment.userLatLng!!.latitude
                    latLngRequest.longitude = fragment.userLatLng!!.longitude
                    withContext(Dispatchers.IO) {
                        // The three false arguments ask for no rerender, and the call finishes
                        // before the delay starts.
                        fragment.viewModel().fetchLtrNudgesAndInfo(
                            latLngRequest, false, false,
                            rerender = false
                        )
                    }
                    // The token status request starts only two seconds after the fetch returns.
                    delay(2000)
                    fragment.viewModel().getTokenStatusForHome(false)
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
            }
            // launch returns at once, so observers get false before either request has run.
            YuluConsumerApplication.getInstance().liveData.postValue(false)
        }
    }
}
