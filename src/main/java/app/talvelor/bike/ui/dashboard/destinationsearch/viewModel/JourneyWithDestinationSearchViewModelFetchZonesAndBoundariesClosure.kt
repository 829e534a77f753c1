/*
 * Configures a request wrapper to load zones and boundaries around one map coordinate. When
 * invoked, it fills in the request to send and the success and failure handlers, and leaves
 * running the request to whoever owns the wrapper.
 */
package app.talvelor.bike.ui.dashboard.destinationsearch.viewModel

import app.talvelor.bike.baseFactory.RequestWrapper
import app.talvelor.bike.baseFactory.baseResponse.ObjectBaseResponseMeta
import app.talvelor.bike.models.zonesandboundaries.ZonesAndBoundariesResponse
import app.talvelor.bike.retrofit.RestClient
import app.talvelor.bike.ui.dashboard.destinationsearch.fragments.SharedUtils

import com.google.android.gms.maps.model.LatLng

internal class JourneyWithDestinationSearchViewModelFetchZonesAndBoundariesClosure(
    private val model: JourneyWithDestinationSearchViewModel,
    private val latLng: LatLng
) : (RequestWrapper<ObjectBaseResponseMeta<ZonesAndBoundariesResponse>>) -> Unit {
    override fun invoke(wrapper: RequestWrapper<ObjectBaseResponseMeta<ZonesAndBoundariesResponse>>) {
        SharedUtils.touchRepoAndClient(model.journeyRepo)
        // Latitude and longitude go to the API as two separate arguments, in that order.
        wrapper.single = RestClient.api.getZonesAndBoundaries(latLng.latitude, latLng.longitude)
        // Each invocation creates a new success handler bound to this view model.
        wrapper.onSuccess = JourneyWithDestinationSearchViewModelFetchZonesAndBoundariesClosure1x1(model)
        // The failure handler is one shared object that is not tied to the model.
        wrapper.onFail = JourneyWithDestinationSearchViewModelFetchZonesAndBoundariesClosure1x2
    }
}
