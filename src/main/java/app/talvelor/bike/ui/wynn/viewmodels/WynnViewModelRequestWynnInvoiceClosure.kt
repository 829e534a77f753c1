/*
 * Fills a RequestWrapper for the invoice request, sending the device's current position together
 * with the reservation and sale order ids.
 */
package app.talvelor.bike.ui.wynn.viewmodels

import app.talvelor.bike.baseFactory.RequestWrapper
import app.talvelor.bike.baseFactory.baseResponse.ObjectBaseResponseMeta
import app.talvelor.bike.models.BaseResponse
import app.talvelor.bike.models.requestObjects.LatLngRequest
import app.talvelor.bike.retrofit.RestClient
import app.talvelor.bike.ui.locationService.LocationHelper

class WynnViewModelRequestWynnInvoiceClosure(
    private val reservationId: String,
    private val saleOrderId: String,
    private val model: WynnViewModel
) : Function1<RequestWrapper<ObjectBaseResponseMeta<BaseResponse>>, Unit> {

    override fun invoke(data: RequestWrapper<ObjectBaseResponseMeta<BaseResponse>>) {
        // The coordinates are read from LocationHelper when invoke runs, not when the closure is
        // built, so the request carries the position current at request time.
        data.single = RestClient.getInstance().api.requestWynnInvoice(
            LatLngRequest(
                LocationHelper.getInstance().getLatLng().latitude,
                LocationHelper.getInstance().getLatLng().longitude,
                reservationId = reservationId,
                saleOrderId = saleOrderId
            )
        )
        // Successful responses go to RequestWynnInvokeCallback, which posts only 200 bodies to the
        // view model.
        data.onSuccess = RequestWynnInvokeCallback(model)
    }
}
