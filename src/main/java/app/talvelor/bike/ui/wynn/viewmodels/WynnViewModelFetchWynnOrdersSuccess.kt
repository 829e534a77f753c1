/*
 * Success callback for the orders fetch that posts delivery details only when the body reports
 * success.
 */
package app.talvelor.bike.ui.wynn.viewmodels

import app.talvelor.bike.baseFactory.baseResponse.ObjectBaseResponseMeta
import app.talvelor.bike.models.wynn.orderStatus.WynnOrdersResponse

internal class WynnViewModelFetchWynnOrdersSuccess(private val viewModel: WynnViewModel) : (ObjectBaseResponseMeta<WynnOrdersResponse>) -> Unit {
    override fun invoke(it: ObjectBaseResponseMeta<WynnOrdersResponse>) {
        // A body status of 200 posts its data. Any other status, such as 404, leaves the previous
        // value in place.
        if (it.status == 200) viewModel.deliveryDetailsLiveData.postValue(it.data)
    }
}
