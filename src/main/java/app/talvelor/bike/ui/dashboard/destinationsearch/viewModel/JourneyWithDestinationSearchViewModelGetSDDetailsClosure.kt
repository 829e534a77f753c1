/*
 * Fills in a RequestWrapper that fetches security deposit details for a given SdModelFRequest. The
 * API call becomes the wrapper's single. A response goes to SdDetailsSuccessCallback, which
 * publishes the data to the view model, and a failure goes to sdDetailsErrorCallback, which does
 * nothing with it.
 */
package app.talvelor.bike.ui.dashboard.destinationsearch.viewModel

import app.talvelor.bike.baseFactory.RequestWrapper
import app.talvelor.bike.baseFactory.baseResponse.ObjectBaseResponseMeta
import app.talvelor.bike.models.sdModels.SdModelFRequest
import app.talvelor.bike.models.securityDeposit.SecurityDepositDetailsResponse
import app.talvelor.bike.retrofit.RestClient
import app.talvelor.bike.ui.dashboard.destinationsearch.fragments.SharedUtils

class JourneyWithDestinationSearchViewModelGetSDDetailsClosure(
    private val viewModel: JourneyWithDestinationSearchViewModel,
    private val sdModelFRequest: SdModelFRequest
) : (RequestWrapper<ObjectBaseResponseMeta<SecurityDepositDetailsResponse>>) -> Unit {
    override fun invoke(requestWrapper: RequestWrapper<ObjectBaseResponseMeta<SecurityDepositDetailsResponse>>) = with(requestWrapper) {
        // Runs with the view model's journeyRepo before RestClient.api is read on the next line.
        SharedUtils.touchRepoAndClient(viewModel.journeyRepo)
        single = RestClient.api.getSDDetails(sdModelFRequest)
        onSuccess = SdDetailsSuccessCallback(viewModel)
        onFail = ::sdDetailsErrorCallback
    }
}
