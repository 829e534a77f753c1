/*
 * Fills in a request wrapper for the menu page. It posts the current coordinates with the
 * reservation ID and, on success, publishes the menu data to the view model's reservation
 * LiveData.
 */
package app.talvelor.bike.ui.wynn.viewmodels

import app.talvelor.bike.baseFactory.RequestWrapper
import app.talvelor.bike.baseFactory.baseResponse.ObjectBaseResponseMeta
import app.talvelor.bike.models.requestObjects.LatLngRequest
import app.talvelor.bike.models.wynn.menupage.WynnMenuModel
import app.talvelor.bike.retrofit.RestClient
import app.talvelor.bike.ui.locationService.LocationHelper

internal class WynnViewModelGetWynnMenuPageClosure(
    private val mReservationID: String,
    private val model: WynnViewModel
) : (RequestWrapper<ObjectBaseResponseMeta<WynnMenuModel>>) -> Unit {
    override fun invoke(wrapper: RequestWrapper<ObjectBaseResponseMeta<WynnMenuModel>>) {
        wrapper.single = RestClient.getInstance().api.wynnMenu(
            LatLngRequest(
                latitude = LocationHelper.getInstance().latLng.latitude,
                longitude = LocationHelper.getInstance().latLng.longitude,
                reservationId = mReservationID
            )
        )
        wrapper.onSuccess = {
            if (it.status == 200) {
                // postValue is used because the callback may run off the main thread.
                model.wynnReservationLiveData.postValue(it.data)
            }
        }
        // Failures leave the LiveData unchanged, so observers keep the last menu posted.
        wrapper.onFail = {}
    }
}
