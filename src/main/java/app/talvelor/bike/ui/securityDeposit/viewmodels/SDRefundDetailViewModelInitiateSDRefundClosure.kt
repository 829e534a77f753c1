/*
 * Sets up the refund-initiation request on a RequestWrapper. The repo call is built from the
 * latLngRequest map, and its outcome goes to initiateRefundResult or errorLiveData.
 */
package app.talvelor.bike.ui.securityDeposit.viewmodels

import app.talvelor.bike.baseFactory.RequestWrapper
import app.talvelor.bike.baseFactory.baseResponse.ObjectBaseResponseMeta
import app.talvelor.bike.models.InitiateSDRefundResponse
import java.util.HashMap

internal class SDRefundDetailViewModelInitiateSDRefundClosure(
    private val viewModel: SDRefundDetailViewModel,
    private val latLngRequest: HashMap<String, String>
) : (RequestWrapper<ObjectBaseResponseMeta<InitiateSDRefundResponse?>?>) -> Unit {
    override fun invoke(wrapper: RequestWrapper<ObjectBaseResponseMeta<InitiateSDRefundResponse?>?>) {
        wrapper.single = viewModel.repo.initiateSDRefund(latLngRequest)
        // Both outcomes set initiateRefundLoading to false. A null response or null data is posted
        // as null.
        wrapper.onSuccess = { response: ObjectBaseResponseMeta<InitiateSDRefundResponse?>? ->
            viewModel.initiateRefundLoading.postValue(false)
            viewModel.initiateRefundResult.postValue(response?.data)
        }
        // The error goes to the same errorLiveData that the details closure uses.
        wrapper.onFail = { error: Throwable ->
            viewModel.initiateRefundLoading.postValue(false)
            viewModel.errorLiveData.postValue(error)
        }
    }
}
