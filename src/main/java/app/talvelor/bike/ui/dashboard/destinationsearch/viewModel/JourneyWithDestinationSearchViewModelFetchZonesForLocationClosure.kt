/*
 * Configures a request wrapper to fetch zones with polygons for a location request. On a 200
 * status it forwards the zone data to the view model's pause live data, tagged with the two flags
 * the caller passed in. Any failure goes to the model's error posting.
 */
package app.talvelor.bike.ui.dashboard.destinationsearch.viewModel

import app.talvelor.bike.baseFactory.RequestWrapper
import app.talvelor.bike.baseFactory.baseResponse.ObjectBaseResponseMeta
import app.talvelor.bike.models.ZonesWithPolygonsResponse
import app.talvelor.bike.models.requestObjects.FetchZonesRequest
import app.talvelor.bike.retrofit.RestClient
import app.talvelor.bike.ui.dashboard.destinationsearch.fragments.SharedUtils

internal class JourneyWithDestinationSearchViewModelFetchZonesForLocationClosure(
    private val model: JourneyWithDestinationSearchViewModel,
    private val fetchZonesRequest: FetchZonesRequest,
    private val throughNotAtYZPopup: Boolean,
    private val drawPathAfterZonePlots: Boolean
) : (RequestWrapper<ObjectBaseResponseMeta<ZonesWithPolygonsResponse>>) -> Unit {
    override fun invoke(wrapper: RequestWrapper<ObjectBaseResponseMeta<ZonesWithPolygonsResponse>>) {
        SharedUtils.touchRepoAndClient(model.journeyRepo)
        wrapper.single = RestClient.api.fetchZonesForLocation(fetchZonesRequest)
        // A successful call with any status other than 200 posts nothing and leaves loading
        // unchanged.
        wrapper.onSuccess = { response ->
            if (response.status == 200) {
                // When the popup flag is set, the loading live data is not set false here.
                if (!throughNotAtYZPopup) {
                    model.loadingLiveData.postValue(false)
                }
                // Both flags are copied onto the response data before it is posted. If data is
                // null, both assignments are skipped and null is still posted.
                response.data?.drawPathAfterZonePlots = drawPathAfterZonePlots
                response.data?.throughNotAtYZPopup = throughNotAtYZPopup
                model.pauseLiveData.postValue(response.data)
            }
        }
        wrapper.onFail = {
            model.postError(it)
        }
    }
}
