/*
 * Fills in a RequestWrapper for the order status call. The request carries the order id, the order
 * line id and the current coordinates from LocationHelper. Both callbacks clear
 * orderStatusLoading. Only a success whose status field is 200 posts data to wynnHomeLiveData, so
 * other statuses keep the previous value.
 */
package app.talvelor.bike.ui.wynn.viewmodels

import app.talvelor.bike.baseFactory.RequestWrapper
import app.talvelor.bike.baseFactory.baseResponse.ObjectBaseResponseMeta
import app.talvelor.bike.models.wynn.orderStatus.WynnOrderStatusData
import app.talvelor.bike.models.wynn.orderStatus.WynnOrderStatusRequest
import app.talvelor.bike.retrofit.RestClient
import app.talvelor.bike.ui.locationService.LocationHelper

internal class WynnViewModelGetWynnOrderStatusClosure(  private val saleOrderId: String,
                                 private val saleOrderItemId: String,private val wynnViewModel: WynnViewModel):Function1<RequestWrapper<ObjectBaseResponseMeta<WynnOrderStatusData>>, Unit>{
    override fun invoke(requestWrapper: RequestWrapper<ObjectBaseResponseMeta<WynnOrderStatusData>>) {
        RestClient.getInstance()
        // The coordinates are read when invoke runs and are stored in the request object built
        // here.
        requestWrapper.single= RestClient.api.getWynnOrderStatus(
            WynnOrderStatusRequest(
                order_id = saleOrderId,
                order_line_id = saleOrderItemId,
                latitude = LocationHelper.getInstance().latLng.latitude,
                longitude = LocationHelper.getInstance().latLng.longitude,
            )
        )
        requestWrapper.onSuccess={
            wynnViewModel.orderStatusLoading.postValue(false)
            if (it.status == 200) {
                wynnViewModel.wynnHomeLiveData.postValue(it.data)
            }
        }
        requestWrapper.onFail={
            wynnViewModel.orderStatusLoading.postValue(false)
        }
    }
}
