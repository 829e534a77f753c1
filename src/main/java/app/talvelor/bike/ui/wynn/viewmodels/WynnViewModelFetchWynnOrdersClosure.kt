/*
 * Fills in a RequestWrapper for fetching orders near the device's current location. The success
 * callback sends the body to the view model, and the failure callback does nothing.
 */
package app.talvelor.bike.ui.wynn.viewmodels

import app.talvelor.bike.baseFactory.RequestWrapper
import app.talvelor.bike.baseFactory.baseResponse.ObjectBaseResponseMeta
import app.talvelor.bike.models.requestObjects.LatLngRequest
import app.talvelor.bike.models.wynn.orderStatus.WynnOrdersResponse
import app.talvelor.bike.retrofit.RestClient
import app.talvelor.bike.ui.locationService.LocationHelper

internal class WynnViewModelFetchWynnOrdersClosure(private val viewModel: WynnViewModel) : (RequestWrapper<ObjectBaseResponseMeta<WynnOrdersResponse>>) -> Unit {
    override fun invoke(it: RequestWrapper<ObjectBaseResponseMeta<WynnOrdersResponse>>) {
        // Latitude and longitude come from two separate getLatLng calls, and both values are read
        // when the wrapper is configured.
        it.single = RestClient.getInstance().api.fetchWynnOrders(LatLngRequest(LocationHelper.getInstance().getLatLng().latitude, LocationHelper.getInstance().getLatLng().longitude))
        it.onSuccess = WynnViewModelFetchWynnOrdersSuccess(viewModel)
        // This is a shared stateless object, so errors leave deliveryDetailsLiveData unchanged.
        it.onFail = WynnViewModelFetchWynnOrdersFailure
    }
}
