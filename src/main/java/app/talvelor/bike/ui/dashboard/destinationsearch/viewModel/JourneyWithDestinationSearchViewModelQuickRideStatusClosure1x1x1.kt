/*
 * Handles the result of an open-journey check. On a non-null result, it starts a background status
 * task and stores the journey id, bike name and full response on the application instance. It then
 * publishes the response to the zone live data. For an open regular journey (neither prive nor
 * LTR), it either shows the saved destination or asks the view model to fetch zones around the
 * last known location. A null result becomes a generic error posted through the view model.
 */
package app.talvelor.bike.ui.dashboard.destinationsearch.viewModel

import app.talvelor.bike.YuluConsumerApplication
import app.talvelor.bike.models.keepAndHasJourney.HasOpenAndKeepResponse
import app.talvelor.bike.models.requestObjects.FetchZonesRequest
import app.talvelor.bike.models.requestObjects.HasOpenJourneyRequest

internal class JourneyWithDestinationSearchViewModelQuickRideStatusClosure1x1x1(
    private val model: JourneyWithDestinationSearchViewModel,
    private val hasOpenJourneyRequest: HasOpenJourneyRequest,
) : (HasOpenAndKeepResponse?) -> Unit {
    override fun invoke(hasOpenAndKeepResponse: HasOpenAndKeepResponse?) {
        if (hasOpenAndKeepResponse != null) {
            // Passed as the first constructor argument of JourneyStatusTask. The task runs on a
            // new plain thread, not on the caller's thread.
            val ct = 1
            Thread(
                JourneyStatusTask(ct, hasOpenAndKeepResponse, model),
            ).start()
            // True only when initBleHelper is true; null and false both give false.
            hasOpenAndKeepResponse.sendIgnitionOn = (hasOpenJourneyRequest.initBleHelper == true)
            // The journey id is stored as null when the response has no open-journey part.
            YuluConsumerApplication.getInstance().journeyId =
                hasOpenAndKeepResponse.hasOpenJourneyResponse?.journeyId
            YuluConsumerApplication.getInstance().openAndKeepResponse = hasOpenAndKeepResponse
            YuluConsumerApplication.getInstance()
                .setBikeName(hasOpenAndKeepResponse.hasOpenJourneyResponse?.bikeId)
            model.zoneLiveData.postValue(hasOpenAndKeepResponse)
            if (hasOpenAndKeepResponse.hasOpenJourneyResponse != null) {
                // check the destination status and update the live data
                if (hasOpenAndKeepResponse.hasOpenJourneyResponse!!.openJourneyStatus &&
                    !hasOpenAndKeepResponse.isPriveJourney && !hasOpenAndKeepResponse.isLtrJourney
                ) {
                    // if already selected then display the destination
                    if (hasOpenAndKeepResponse.isDestination_saved) {
                        // stop the loading
                        model.loadingLiveData.postValue(false)
                        // post the destination details
                        model.sdModelLiveData
                            .postValue(hasOpenAndKeepResponse.destinationDetails)
                    } else {
                        // The request is built only when the last location has both a latitude and
                        // a longitude. Otherwise no zone fetch happens and the loading live data
                        // is left as it is.
                        val fetchZonesRequest = model.lastUserLocation?.latitude?.let {
                            val longitude = model.lastUserLocation?.longitude
                            if (longitude != null) {
                                FetchZonesRequest(
                                    latitude = it,
                                    longitude = longitude,
                                    bike_category = hasOpenAndKeepResponse.hasOpenJourneyResponse?.bike_category,
                                )
                            } else {
                                null
                            }
                        }
                        if (fetchZonesRequest != null) {
                            // Positional: the request, then fetchZones = false, fetchBikes = false
                            // (the named form was isFirst = false, travelSearch = false).
                            model.fetchZonesForLocation(fetchZonesRequest, false, false)
                        }
                    }
                }
            }
        } else {
            // A null response only posts this generic error; none of the application state set
            // above is touched.
            model.postError(Exception("Something went wrong"))
        }
    }
}
