/*
 * Applies a swap response to the view model. Only status 200 changes anything. It posts the
 * granted token and, when order details are present, copies the requestId into lastUpdateMillis.
 * It then sets swapStatus and posts the details to a LiveData chosen by payment_required and the
 * redirection flag.
 */
package app.talvelor.bike.ui.ltr.viewModels

import app.talvelor.bike.baseFactory.baseResponse.ObjectBaseResponseMeta
import app.talvelor.bike.models.ltrjouneyModel.swap.SwapGrantResponse

internal class RequestForSwapSuccessHandler(
    private val viewModel: LtrJourneyViewModel,
    private val redirection: Boolean
) : (ObjectBaseResponseMeta<SwapGrantResponse>) -> Unit {
    override fun invoke(swapModal: ObjectBaseResponseMeta<SwapGrantResponse>) {
        // Any other status leaves the view model untouched, including the loading flag.
        if (swapModal.status == 200) {
            viewModel.tokenStatusLiveData.postValue(Pair("RTL-HS_SWAP-VEHICLE-GRANTED_API", null))
            val uiData = swapModal.`data`?.orderDetails
            if (uiData != null) {
                viewModel.lastUpdateMillis = uiData.requestId
                // With payment required, redirection true sends the details to batterySwapLiveData
                // and false sends them to paySwapRequestLiveData; loadingLiveData is cleared only
                // in this branch.
                if (uiData.payment_required) {
                    viewModel.loadingLiveData.postValue(false)
                    viewModel.swapStatus = LtrJourneyViewModel.SwapStatus.PAY_SWAP
                    if (redirection) {
                        viewModel.batterySwapLiveData.postValue(uiData)
                    } else {
                        viewModel.paySwapRequestLiveData.postValue(uiData)
                    }
                } else {
                    viewModel.paySwapRequestLiveData.postValue(uiData)
                    viewModel.swapStatus = LtrJourneyViewModel.SwapStatus.SWAP_GRANTED
                }
            }
        }
    }
}
