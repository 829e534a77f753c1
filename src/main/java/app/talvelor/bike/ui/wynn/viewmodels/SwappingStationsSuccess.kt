/*
 * Success handler for the nearest-stations call that maps the response status onto the view
 * model's transactionsLiveData.
 */
package app.talvelor.bike.ui.wynn.viewmodels

import app.talvelor.bike.baseFactory.baseResponse.ObjectBaseResponseMeta
import app.talvelor.bike.lease.models.SwappingStationsResponse

internal class SwappingStationsSuccess(
    private val viewModel: WynnViewModel
) : (ObjectBaseResponseMeta<SwappingStationsResponse>) -> Unit {

    override fun invoke(meta: ObjectBaseResponseMeta<SwappingStationsResponse>) {
        // The status is converted to Int first. Only 200 posts the payload, while 203 and every
        // other code post null.
        when (meta.status.toInt()) {
            200 -> {
                // postValue is used so that this can run off the main thread.
                viewModel.transactionsLiveData
                    .postValue(meta.data as SwappingStationsResponse)
            }

            203 -> {
                viewModel.transactionsLiveData.postValue(null)
            }

            else -> {
                viewModel.transactionsLiveData.postValue(null)
            }
        }
    }
}
