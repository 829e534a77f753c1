package app.talvelor.bike.ui.ltr.fragments

import app.talvelor.bike.models.responseobjects.RequestPaymentCompletedResponse

/**
 * A vehicle swap was granted or requested (not a free one). With the server's answer the request
 * is kept and the rider goes on to the QR scan of the new vehicle, paying there when the swap
 * needs it (swapRequestLiveData carries the payment flag); without one the swap waits and the
 * journey is refreshed for it.
 */
internal class LtrJourneyMapFragmentInitObserverClosure8(private val fragment: LtrJourneyMapFragment) : (Any?) -> Unit {
    override fun invoke(data: Any?) {
        fragment.updateSwapState(true)
        val response = data as? RequestPaymentCompletedResponse
        if (response == null) {
            fragment.refreshJourneyUi(true)
            return
        }
        fragment.paymentRequestId = response.requestId
        fragment.viewModel.swapRequestLiveData.postValue(response.payment_required)
    }
}
