package app.talvelor.bike.ui.wallet.viewmodels

import app.talvelor.bike.baseFactory.baseResponse.ObjectBaseResponseMeta
import app.talvelor.bike.lease.models.LtrNudgeAlertResponse

/*
    Success handler for the pre-SD refund check request.
    It clears the loading flag and posts the received data
    to the matching LiveData in the ViewModel.
 */
internal class PreSdRefundCheckSuccessHandler(
    private val model: YuluMoneyViewModel
) : (ObjectBaseResponseMeta<LtrNudgeAlertResponse?>?) -> Unit {
    override fun invoke(response: ObjectBaseResponseMeta<LtrNudgeAlertResponse?>?) {
        // The loading flag is cleared before the data is posted, so observers see loading end
        // first.
        model.loadingLiveData.postValue(false)
        // The non-null assertion throws if the wrapper passes a null response to this handler.
        val data = response!!.data
        model._sdRefundStatus.postValue(data)
    }
}
