/*
 * Handles a token status response: status 200 posts the data, tagged with whether it came from
 * polling, and any other status posts null.
 */
package app.talvelor.bike.ui.ltr.viewModels

import app.talvelor.bike.baseFactory.baseResponse.ObjectBaseResponseMeta
import app.talvelor.bike.models.yMaxToken.TokenStatusResponse

/**
 * Handler for YMAX token status responses
 */
internal class SwapStationViewModelGetTokenStatusForYMaxClosure1x1(
    private val isThroughPolling: Boolean,
    private val viewModel: SwapStationViewModel
) : (ObjectBaseResponseMeta<TokenStatusResponse>) -> Unit {
    override fun invoke(response: ObjectBaseResponseMeta<TokenStatusResponse>) {
        if (response.status == 200) {
            // A 200 response must carry data; the non-null assertion throws otherwise, and the
            // polling flag is written onto the posted object itself.
            response.data!!.is_through_poll = isThroughPolling
            viewModel.tokenStatusForYMaxLiveData.postValue(response.data)
        } else {
            viewModel.tokenStatusForYMaxLiveData.postValue(null)
        }
    }
}
