/*
 * Success callback for the BLE details fetch that posts the response's data field to
 * menuPageLiveData. Unlike the orders callback, it does not look at the status.
 */
package app.talvelor.bike.ui.wynn.viewmodels

import app.talvelor.bike.baseFactory.baseResponse.ObjectBaseResponseMeta
import app.talvelor.bike.lease.models.BikeBleDetailsResponse

internal class WynnViewModelFetchAttachedBikeBleDetailsSuccess(private val viewModel: WynnViewModel) : (ObjectBaseResponseMeta<BikeBleDetailsResponse>) -> Unit {
    override fun invoke(it: ObjectBaseResponseMeta<BikeBleDetailsResponse>) {
        viewModel.menuPageLiveData.postValue(it.data)
    }
}
