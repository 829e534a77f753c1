/*
 * Sets up a RequestWrapper to fetch zones and boundaries for one map point. Latitude and longitude
 * are passed as separate API arguments. Success hands the response to a handler that updates the
 * view model, and failure goes to a handler that does nothing.
 */
package app.talvelor.bike.ui.ltr.viewModels

import app.talvelor.bike.baseFactory.RequestWrapper
import app.talvelor.bike.baseFactory.baseResponse.ObjectBaseResponseMeta
import app.talvelor.bike.models.zonesandboundaries.ZonesAndBoundariesResponse
import app.talvelor.bike.retrofit.RestClient

import com.google.android.gms.maps.model.LatLng

import kotlin.Unit

internal class LtrJourneyViewModelFetchZonesAndBoundariesClosure(
    private val latLng: LatLng,
    private val viewModel: LtrJourneyViewModel
) : Function1<RequestWrapper<ObjectBaseResponseMeta<ZonesAndBoundariesResponse>>, Unit> {
    override fun invoke(
        requestWrapper: RequestWrapper<ObjectBaseResponseMeta<ZonesAndBoundariesResponse>>
    ) {
        // The API takes latitude first and then longitude, by position.
        requestWrapper.single = RestClient.getInstance().api.getZonesAndBoundaries(
            latLng.latitude,
            latLng.longitude
        )
        requestWrapper.onSuccess = ZonesAndBoundariesSuccessHandler(viewModel)
        requestWrapper.onFail = ZonesAndBoundariesFailureHandler
    }
}
