/*
 * Publishes security deposit details from a response to the view model's sdModelLiveData through
 * postValue.
 */
package app.talvelor.bike.ui.dashboard.destinationsearch.viewModel

import app.talvelor.bike.baseFactory.baseResponse.ObjectBaseResponseMeta
import app.talvelor.bike.models.securityDeposit.SecurityDepositDetailsResponse

class SdDetailsSuccessCallback(
    private val viewModel: JourneyWithDestinationSearchViewModel
) : (ObjectBaseResponseMeta<SecurityDepositDetailsResponse>) -> Unit {
    override fun invoke(meta: ObjectBaseResponseMeta<SecurityDepositDetailsResponse>) {
        // Only status 200 publishes data; other statuses leave sdModelLiveData unchanged.
        if (meta.status == 200) {
            // meta.data is posted as it is, so a 200 response whose data is null posts null.
            viewModel.sdModelLiveData.postValue(meta.data)
        }
    }
}
